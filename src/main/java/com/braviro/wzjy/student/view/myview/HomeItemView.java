/*
 * Builds one home-screen tile, made of a container, an icon and a title inflated from a layout,
 * whose background color, image and text are chosen by an integer index from 1 to 8. When the tile
 * is declared in XML, the index comes from the first attribute of the HomeIndex styleable, and
 * setIndex can restyle the tile later. ButterKnife binds the views inside initView, so setIndex
 * can only run after that call.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HomeItemView extends LinearLayout {
    /**
     * Holds the value read from XML, and stays 0 with the one-argument constructor; setIndex does
     * not update it.
     */
    int index;
    Context context;

    @Bind(R.id.home_parent)
    LinearLayout llContainer;
    @Bind(R.id.home_iv)
    ImageView ivIcon;
    @Bind(R.id.home_title)
    TextView tvTitle;

    public HomeItemView(Context context) {
        super(context);
        initView(context);

    }

    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeIndex);
        // Falls back to 1 when the attribute is not set, so an XML tile without it shows the first
        // entry.
        index = ta.getInteger(0,1);
        ta.recycle();
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;

        // Attaching the layout to this tile puts the @Bind ids under it before ButterKnife.bind
        // searches for them.
        LayoutInflater.from(context).inflate(R.layout.view_home_item, this, true);
        ButterKnife.bind(this);
        // Has to follow binding because setIndex writes to the bound views; from the one-argument
        // constructor the index is still 0.
        setIndex(index);

    }

    /**
     * Each case sets a color, a drawable and a title that belong together; any value outside 1 to
     * 8, including 0, leaves the views as the layout defines them.
     */
    public void setIndex(int index) {
        switch (index) {
            case 1:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_1));
                ivIcon.setImageResource(R.drawable.zhuye_1);
                tvTitle.setText("个人空间");
                break;
            case 2:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_2));
                ivIcon.setImageResource(R.drawable.zhuye_2);
                tvTitle.setText("点播课程");
                break;
            case 3:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_3));
                ivIcon.setImageResource(R.drawable.zhuye_3);
                tvTitle.setText("学习圈");
                break;
            case 4:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_4));
                ivIcon.setImageResource(R.drawable.zhuye_4);
                tvTitle.setText("直播课程");
                break;
            case 5:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_5));
                ivIcon.setImageResource(R.drawable.zhuye_5);
                tvTitle.setText("互动课堂");
                break;
            case 6:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_6));
                ivIcon.setImageResource(R.drawable.zhuye_6);
                tvTitle.setText("错题集");
                break;
            case 7:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_7));
                ivIcon.setImageResource(R.drawable.zhuye_7);
                tvTitle.setText("在线测试");
                break;
            case 8:
                llContainer.setBackgroundColor(getResources().getColor(R.color.home_bg_8));
                ivIcon.setImageResource(R.drawable.zhuye_8);
                tvTitle.setText("学业分析");
                break;
        }

    }

}
