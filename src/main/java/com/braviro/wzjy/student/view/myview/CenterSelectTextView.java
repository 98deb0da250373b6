/*
 * A selectable tab that shows a textbook name and switches its background and text color with its
 * selection state. The state is kept in its own field rather than View's selected flag, and
 * CenterSelectTable reads it before changing tabs.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.JiaocaiItemBean;

/**
 * 选择教材的地方
 */

public class CenterSelectTextView extends LinearLayout {
    private boolean isSelected = false;

    private LinearLayout ll_container;
    private TextView tvTitle;

    private JiaocaiItemBean tabBean;

    private Context context;
    private int mSize;

    public CenterSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Programmatic constructor. The bean and size are stored, and the name is shown only when the
     * bean is non-null.
     */
    public CenterSelectTextView(Context context, JiaocaiItemBean bean, int size) {
        super(context);
        this.context = context;
        tabBean = bean;
        mSize = size;
        initView();
        if (bean != null) {
            tvTitle.setText(bean.getName());
        }
    }


    /**
     * Changes only this view's own look and flag. Keeping the sibling tab in the opposite state is
     * up to the caller.
     */
    public void setItemSelect(boolean isSelect) {
        isSelected = isSelect;
        if (!isSelect) {
            ll_container.setBackgroundResource(R.drawable.shape_select_item_notselect);
            tvTitle.setTextColor(getResources().getColor(R.color.color_txt_black));
        } else {
            ll_container.setBackgroundResource(R.drawable.shape_select_item_select);
            tvTitle.setTextColor(getResources().getColor(R.color.common_blue));
        }
    }

    public void setDate(JiaocaiItemBean bean) {
        tabBean = bean;
        tvTitle.setText(tabBean.getName());
    }

    /**
     * Overrides View.isSelected to report the flag set by setItemSelect instead of the framework's
     * selected state.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Reads from the bean set by the constructor or by setDate.
     */
    public String getTmId() {
        return tabBean.getTmId();
    }

    private void initView() {
        inflate(context, R.layout.layout_select_text_view, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);


    }


}
