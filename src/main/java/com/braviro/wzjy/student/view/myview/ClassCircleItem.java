/*
 * A card for one circle that loads its image through ImageLoaderUtil and shows the name and three
 * counts from a CircleItemBean.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.CircleItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

public class ClassCircleItem extends LinearLayout {
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView Count1, Count2, Count3;

    public ClassCircleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_class_circle_item, this);
        ivImage = (ImageView) findViewById(R.id.iv_class_image);
        tvTitle = (TextView) findViewById(R.id.tv_class_title);
        Count1 = (TextView) findViewById(R.id.tv_item1);
        Count2 = (TextView) findViewById(R.id.tv_item2);
        Count3 = (TextView) findViewById(R.id.tv_item3);
    }

    /**
     * Fills every field on each call, so a reused view shows only the latest bean. The three count
     * views receive getCurrNum, getUserNum and getEvalNum, in that order.
     */
    public void setDate(CircleItemBean bean) {
        ImageLoaderUtil.loadImg(bean.getImageAddress(), ivImage);
        tvTitle.setText(bean.getName());
        Count1.setText(bean.getCurrNum());
        Count2.setText(bean.getUserNum());
        Count3.setText(bean.getEvalNum());
    }
}
