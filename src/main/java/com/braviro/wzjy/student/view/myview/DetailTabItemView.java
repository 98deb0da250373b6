/*
 * One cell of a tab bar: it inflates its layout and, if it was built with a TabItem, shows that
 * item's name as the title. setItemSelect swaps the background and text colors and toggles the
 * divider line, and setLineGone hides the divider on its own.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.TabItem;

public class DetailTabItemView extends LinearLayout {
    private Context context;
    private TextView tvTitle;
    private LinearLayout ll_container;
    private TabItem tabBean;

    /**
     * Used when building tabs in code; the bean must be stored before initView runs, because
     * initView reads it to set the title.
     */
    public DetailTabItemView(Context context, TabItem bean) {
        super(context);
        this.context = context;
        this.tabBean = bean;
        initView();
    }

    /**
     * Used from XML; tabBean stays null here, so the title keeps whatever text the layout gives
     * it.
     */
    public DetailTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Selected uses the main color as background, white text and no divider; unselected uses white
     * background, black text and a visible divider. This needs initView to have run, because it
     * uses the looked-up views.
     */
    public void setItemSelect(boolean isSelect){
        if (!isSelect){
            ll_container.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.color_txt_black));
            line.setVisibility(View.VISIBLE);
        }else{
            ll_container.setBackgroundColor(getResources().getColor(R.color.main_color));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            line.setVisibility(View.GONE);
        }
    }

    private View line;

    private void initView() {
        View.inflate(context, R.layout.layout_detail_tab_item_view, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        if (tabBean != null) {
            tvTitle.setText(tabBean.getName());
        }
        line = findViewById(R.id.line);
    }

    /**
     * DetailTopTablet calls this on the last tab so that no divider shows after it.
     */
    public void setLineGone(){
        line.setVisibility(View.GONE);
    }
}
