/*
 * Draws one entry of a tab column, with a title taken from a TabItem, a container and a line view.
 * It switches between a selected and an unselected look when asked. setItemSelect always changes
 * the background color, the line's visibility and the text color together.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.TabItem;

public class LeftTabItemView extends LinearLayout {

    private Context context;
    private TextView tvTitle;
    private TabItem tabBean;
    private RelativeLayout ll_container;
    private View line;
    private int mSize;

    /**
     * LeftTablet uses this constructor, passing the item and the total number of tabs.
     */
    public LeftTabItemView(Context context, TabItem bean, int size) {
        super(context);
        this.context = context;
        this.tabBean = bean;
        mSize = size;
        initView();
    }

    /**
     * Inflated from XML, the view has no TabItem, so the title keeps the layout's text.
     */
    public LeftTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setItemSelect(boolean isSelect) {
        if (!isSelect) {
            ll_container.setBackgroundColor(getResources().getColor(R.color.tabitem_noselected));
            // INVISIBLE rather than GONE keeps the line's space, so the entry does not change size
            // when its selection changes.
            line.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(getResources().getColor(R.color.color_txt_grey));
        } else {
            ll_container.setBackgroundColor(getResources().getColor(R.color.tabitem_selected));
            line.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getResources().getColor(R.color.tabitem_selected_text));
        }
    }

    private void initView() {
        View.inflate(context, R.layout.layout_left_tab_item_view, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ll_container = (RelativeLayout) findViewById(R.id.ll_container);
        // The title comes from tabBean, which only the three-argument constructor assigns before
        // initView runs.
        if (tabBean != null) {
            tvTitle.setText(tabBean.getName());
        }
        line = findViewById(R.id.view_line);
    }
}
