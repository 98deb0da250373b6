/*
 * Sizes an ImageView so that height equals width times a ratio, taken from the first attribute of
 * the MyImageViewwq styleable or from setRatio; the other dimension is derived whenever only one
 * of the two is exact.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.braviro.wzjy.student.R;

public class MyImageView extends ImageView {

	private float ratio;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyImageViewwq);
		// Defaults to 0, which turns the ratio logic off and keeps the sizes the parent gives.
		ratio = ta.getFloat(0, 0);
		ta.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);//宽度精确值
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);//测量模式

		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);//高度精确值
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);//测量模式

		int width = widthSpecSize, height = heightSpecSize;
		if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY && ratio != 0) {
			// Only width is exact: width 300 with ratio 0.75 gives (int)(225 + 0.5) = 225, the 0.5
			// rounding to nearest.
			height = (int) (width * ratio + 0.5f);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		} else if (widthSpecMode != MeasureSpec.EXACTLY && (heightSpecMode == MeasureSpec.EXACTLY) & ratio != 0) {
			// Only height is exact: height 225 with ratio 0.75 gives width (int)(300 + 0.5) = 300.
			width = (int) (height / ratio + 0.5f);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		}



		// When both dimensions or neither are exact, the spec sizes are used unchanged.
		setMeasuredDimension(width, height);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}
}
