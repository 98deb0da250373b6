/*
 * Horizontal tab bar that builds one DetailTabItemView per TabItem and tracks which one is
 * selected. setDate rebuilds the tabs, gives each an equal width and its list index as a tag, and
 * selects index 0. A click reads the tag and goes through setSelected, which deselects mPrevIndex,
 * selects the new index, calls the listener and records the new index. setListener must be called
 * before the first click on an unselected tab, because setSelected calls the listener without a
 * null check.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.TabItem;

import java.util.ArrayList;
import java.util.List;

public class DetailTopTablet extends LinearLayout implements View.OnClickListener {
    private List<TabItem> tabList; /* 所有tab */
    private LinearLayout llParent;

    /**
     * Index of the selected tab; setDate resets it to 0 and setSelected updates it.
     */
    private int mPrevIndex = 0;
    private Context mContext;

    /**
     * The tabs in display order; a tab's index here equals its tag and its position in tabList.
     */
    private List<DetailTabItemView> viewList;

    private BottomTableItemClick listener;

    public DetailTopTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View.inflate(context, R.layout.layout_detail_top_tab, this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        viewList = new ArrayList<>();
    }


    public void setListener(BottomTableItemClick listener){
        this.listener = listener;
    }

    /**
     * The reference is stored before the empty check, so a null or empty list replaces tabList but
     * keeps the old tab views. Rebuilding selects tab 0 directly without calling the listener.
     */
    public void setDate(List<TabItem> list) {
        this.tabList = list;
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        llParent.removeAllViews();
        viewList.clear();
        for (int i = 0; i < this.tabList.size(); i++) {
            DetailTabItemView view = new DetailTabItemView(mContext, tabList.get(i));
            // Width 0 with weight 1 shares the bar equally; with four tabs, each one gets a
            // quarter of the width.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            llParent.addView(view);
            viewList.add(view);
            // The index tag is what onClick reads back to learn which tab was pressed.
            view.setTag(i);
            view.setOnClickListener(this);
            if (i==this.tabList.size()-1){
                view.setLineGone();
            }
        }
        setItemSelected(0, true);
        mPrevIndex = 0;
    }

    public void setSelected(int index) {
        // A negative index, or the tab that is already selected, does nothing, so the listener
        // does not fire again for repeat clicks. An index at or above the tab count throws inside
        // viewList.get.
        if (index >= 0 && mPrevIndex != index) {
            setItemSelected(mPrevIndex, false);
            setItemSelected(index, true);
            listener.onItemClick(index);
            mPrevIndex = index;
        }
    }

    /**
     * Changes only how the tab looks; it does not update mPrevIndex or notify the listener.
     */
    public void setItemSelected(int index, boolean isSelected) {
        viewList.get(index).setItemSelect(isSelected);
    }

    @Override
    public void onClick(View v) {
        // The tag set in setDate is an Integer, so the cast unboxes it back to the tab index.
        int id = (int)v.getTag();
        setSelected(id);
    }

    /**
     *
     * @param ishide 是否隐藏
     */
    public void hideOther(boolean ishide){
        if(ishide){
            // Loops start at index 2, so only the first two tabs stay visible. INVISIBLE keeps
            // each hidden tab's weighted width, so the first two tabs do not widen; with five
            // tabs, tabs 2 to 4 are hidden.
            for (int i = 2; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }
        }else{
            for (int i = 2; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.VISIBLE);
            }
        }
    }
}
