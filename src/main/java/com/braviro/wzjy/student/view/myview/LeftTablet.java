/*
 * Fills a vertical column with LeftTabItemView entries built from a list of TabItem, highlights
 * one at a time, and reports selection changes to a BottomTableItemClick listener. setDate
 * rebuilds the column and highlights the first entry. Clicks reach setSelected through the
 * position stored as each entry's tag.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.TabItem;

import java.util.ArrayList;
import java.util.List;

public class LeftTablet extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private LinearLayout llParent;
    private List<TabItem> tabList;
    private List<LeftTabItemView> viewList;
    /**
     * Position of the highlighted entry; setSelected compares against it, so clicking the current
     * entry again does nothing.
     */
    private int mPrevIndex = 0;
    private BottomTableItemClick listener;

    public LeftTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View.inflate(context, R.layout.layout_left_tab, this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        viewList = new ArrayList<>();
    }

    public void setListener(BottomTableItemClick listener) {
        this.listener = listener;
    }

    public void setDate(List<TabItem> list) {
        this.tabList = list;
        // A null or empty list returns before anything is cleared, so the previous entries stay on
        // screen.
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        /**重置*/
        llParent.removeAllViews();
        viewList.clear();

        for (int i = 0; i < tabList.size(); i++) {
            LeftTabItemView itemView = new LeftTabItemView(mContext, tabList.get(i),tabList.size());
            llParent.addView(itemView);
            viewList.add(itemView);
            itemView.setTag(i);
            itemView.setOnClickListener(this);
        }


        // Highlights entry 0 without calling the listener, unlike a click.
        setItemSelected(0, true);
        mPrevIndex = 0;
    }

    public void setSelected(int index) {
        // A negative index or the current one changes nothing; e.g. with mPrevIndex 0,
        // setSelected(2) unhighlights 0, highlights 2, notifies the listener with 2 and stores 2.
        if (index >= 0 && mPrevIndex != index){
            setItemSelected(mPrevIndex, false);
            setItemSelected(index, true);
            listener.onItemClick(index);
            mPrevIndex = index;
        }
    }

    public void setItemSelected(int index, boolean isSelected) {
        viewList.get(index).setItemSelect(isSelected);
    }

    @Override
    public void onClick(View v) {
        int id = (int) v.getTag();
        setSelected(id);
    }
}
