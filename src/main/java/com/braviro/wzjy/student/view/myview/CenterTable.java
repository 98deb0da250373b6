/*
 * Shows one chapter as a title plus its sections laid out three per row, each row being a
 * CenterSelectItemLine. setDate splits the section list into rows through getMydatas, creates the
 * rows, and forwards any row click to the onZJTableItemSelect listener. clearAll and setDefault
 * act on the rows kept in lineList, so both do nothing until setDate has built rows.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中间 table view
 */

public class CenterTable extends LinearLayout {
    /**
     * Sections grouped into rows of at most three. getMydatas rebuilds this list.
     */
    private List<List<ZhangjieItem>> mydatas = new ArrayList<>();
    private List<ZhangjieItem> datas = new ArrayList<>();

    private LinearLayout llParent;
    private List<CenterSelectItemLine> viewList;
    private List<CenterSelectItemLine> lineList;
    private onZJTableItemSelect listener;
    private TextView tvTitle;

    private Context mContext;


    public CenterTable(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.layout_center_table, this);
        llParent = (LinearLayout) findViewById(R.id.ll_center_parent);
        viewList = new ArrayList<>();
        tvTitle = (TextView) findViewById(R.id.tv_center_title);
    }

    public void setListener(onZJTableItemSelect listener) {
        this.listener = listener;
    }

    public CenterTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.layout_center_table, this);
        llParent = (LinearLayout) findViewById(R.id.ll_center_parent);
        viewList = new ArrayList<>();
        tvTitle = (TextView) findViewById(R.id.tv_center_title);
    }

    /**
     * Returns early for a null bean. It also returns early, after setting the title, when the
     * chapter has no sections, so any rows built earlier stay in place in that case.
     */
    public void setDate(ZhangjieItemBean bean) {
        if (bean == null) return;
        tvTitle.setText(bean.getName());
        datas = bean.getSectionJson();
        if (datas == null || datas.size() == 0) return;
        llParent.removeAllViews();
        viewList.clear();
        getMydatas();
        lineList = new ArrayList<>();
        for (int i = 0; i < mydatas.size(); i++) {
            CenterSelectItemLine line = new CenterSelectItemLine(mContext);
            line.setDate(mydatas.get(i));
            // The listener field is read at click time, so setListener may be called before or
            // after setDate.
            line.setListener(new CenterSelectItemLine.onLineItemClick() {
                @Override
                public void onLineItemClick(ZhangjieItem bean) {
                    if (listener != null) {
                        listener.onZJItemClick(bean);
                    }
                }
            });
            llParent.addView(line);
            lineList.add(line);
        }
    }

    public void clearAll() {
        if (lineList == null) return;
        for (int i = 0; i < lineList.size(); i++) {
            lineList.get(i).clearAll();
        }
    }


    public void setDefault() {
        if (lineList == null || lineList.size() == 0) return;
        lineList.get(0).setDefault();
    }

    /**
     * The row count is the section count divided by three, rounded up: 7 sections give 7/3 + 1 = 3
     * rows holding 3, 3 and 1 items. The inner loop bound stops the last row at the end of the
     * list.
     */
    private List<List<ZhangjieItem>> getMydatas() {
        mydatas = new ArrayList<>();
        if (datas.size() == 0) return mydatas;
        int lines;
        if (datas.size() % 3 == 0) {
            lines = datas.size() / 3;
        } else {
            lines = datas.size() / 3 + 1;
        }
        for (int i = 0; i < lines; i++) {
            List<ZhangjieItem> list = new ArrayList<>();
            for (int j = i * 3; (j < datas.size()) && (j < (i * 3 + 3)); j++) {
                list.add(datas.get(j));
            }
            mydatas.add(list);
        }
        return mydatas;
    }

    public interface onZJTableItemSelect {
        void onZJItemClick(ZhangjieItem bean);
    }
}
