/*
 * Builds a selection panel from three data feeds: a grade list shown in a drop-down popup, up to
 * two textbook tabs, and a stack of chapter tables whose section clicks are passed to an
 * onItemSelectListener. Callers push data through setNianjiList, setJiaocaiList and
 * setZhangjieList, and each setter updates only its own part of the layout. The popup and its row
 * container are built once in initViews and refilled by setPopView whenever the grade list
 * changes. Chapter tables are rebuilt from scratch on each setZhangjieList call. tableList keeps
 * them so that clearAll can reset every table before a section click is forwarded.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lib.utils.DensityUtil;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.JiaocaiItemBean;
import com.braviro.wzjy.student.model.zzxx.NianjiItemBean;
import com.braviro.wzjy.student.model.zzxx.NianjiListResp;
import com.braviro.wzjy.student.model.zzxx.TabItem;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节选择表格（包含教材、年级以及章节选择）
 */

public class CenterSelectTable extends LinearLayout implements View.OnClickListener {
    private List<TabItem> tabList;
    /**
     * Chapter tables created by the latest setZhangjieDate, in display order. clearAll walks this
     * list, and it stays null until chapters have been set once.
     */
    private List<CenterTable> tableList;
    private LinearLayout llParent;
    private List<NianjiItemBean> nianjiList;
    private List<JiaocaiItemBean> jiaocaiList;
    private List<ZhangjieItemBean> zhangjieList;
    /**
     * The two textbook tabs. Only the first two textbook entries are shown, and onClick moves the
     * selection between these two tabs.
     */
    private CenterSelectTextView cstv1, cstv2;
    private BottomTableItemClick listener;
    private Context mContext;
    private TextView tvNianji;
    private LinearLayout ll_popView;
    /**
     * Grade drop-down, created once with a fixed width of 180 dp and a wrapping height. Its rows
     * live in ll_popView.
     */
    private PopupWindow pop;
    private String subjId;
    private onItemSelectListener itemSelectListener;
    private TextView tvNodata;
    /**
     * The layout's own scroll view around the textbook tabs, hidden by setJiaocaiList when there
     * are no textbooks.
     */
    ScrollView sv;

    public void setItemSelectListener(onItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setListener(BottomTableItemClick listener) {
        this.listener = listener;
    }

    public CenterSelectTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.layout_center_select_tab, this);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        initViews();
    }

    private void initViews() {
        cstv1 = (CenterSelectTextView) findViewById(R.id.cstv_1);
        cstv2 = (CenterSelectTextView) findViewById(R.id.cstv_2);

        // The first textbook tab starts selected, so a tab is highlighted before any data arrives.
        cstv1.setItemSelect(true);

        cstv1.setOnClickListener(this);
        cstv2.setOnClickListener(this);

        tvNianji = (TextView) findViewById(R.id.tv_center_nianji);
        tvNianji.setOnClickListener(this);
        tvNodata = (TextView) findViewById(R.id.tvNodata);
        sv = (ScrollView) findViewById(R.id.sv);
        ll_popView = new LinearLayout(mContext);
        ll_popView.setOrientation(LinearLayout.VERTICAL);
        ll_popView.setBackgroundColor(getResources().getColor(R.color.common_deepblue));
        // This local ScrollView wraps the popup rows. It is separate from the sv field, which is
        // the layout's scroll view.
        ScrollView sv = new ScrollView(mContext);
        sv.addView(ll_popView);
        pop = new PopupWindow(sv, DensityUtil.dip2px(mContext, 180), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it. Focusable lets the popup receive key events such as Back.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

    }

    /**
     * Rebuilds the popup rows from nianjiList: one centered 18sp TextView per grade, each followed
     * by a 1 dp divider, so n grades produce 2n children. Each row carries its NianjiItemBean as
     * the view tag. Tapping a row copies that grade's name into tvNianji and closes the popup.
     */
    public void setPopView() {
        // Cleared first so repeated calls do not append duplicate rows. A null list leaves the
        // popup empty.
        ll_popView.removeAllViews();
        if (nianjiList == null) return;
        for (NianjiItemBean nianji : nianjiList) {
            TextView newTv = new TextView(mContext);
            newTv.setText(nianji.getName());
            newTv.setTextColor(getResources().getColor(R.color.black));
            newTv.setTextSize(18);
            newTv.setPadding(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10),
                    DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10));
            newTv.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            newTv.setTag(nianji);
            newTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NianjiItemBean item = (NianjiItemBean) view.getTag();
                    tvNianji.setText(item.getName());
                    pop.dismiss();
                }
            });
            ll_popView.addView(newTv);
            View line = new View(mContext);
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 1)));
            line.setBackgroundColor(getResources().getColor(R.color.main_bg));
            ll_popView.addView(line);
        }
    }

    /**
     * With no chapters, the whole container is hidden and the earlier tables are left in it,
     * invisible. Otherwise one CenterTable per chapter is created and added in list order,
     * replacing the old ones.
     */
    public void setZhangjieDate() {
        if (zhangjieList == null || zhangjieList.size() == 0) {
            llParent.setVisibility(GONE);
            return;
        }
        llParent.setVisibility(VISIBLE);
        tableList = new ArrayList<>();
        llParent.removeAllViews();
        for (int i = 0; i < zhangjieList.size(); i++) {
            CenterTable tab = new CenterTable(mContext);
            tab.setDate(zhangjieList.get(i));
            // A click in any table first clears the selection in every table, then passes the item
            // to itemSelectListener if one is set.
            tab.setListener(new CenterTable.onZJTableItemSelect() {
                @Override
                public void onZJItemClick(ZhangjieItem item) {
                    clearAll();
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemClick(item);
                    }
                }
            });
            llParent.addView(tab);
            tableList.add(tab);
        }
        // The list is non-empty at this point, so the first chapter table is asked to mark its
        // default item.
        tableList.get(0).setDefault();
    }

    public void clearAll() {
        for (int i = 0; i < tableList.size(); i++) {
            tableList.get(i).clearAll();
        }
    }

    /**
     * Stores the grade list and shows the no-data label when the list is null or empty. Otherwise
     * the label is hidden and tvNianji shows the name of the grade whose id matches getDeSgId. The
     * popup is rebuilt in both cases.
     */
    public void setNianjiList(NianjiListResp bean) {
        this.nianjiList = bean.getStageGradeJson();
        if (nianjiList == null || nianjiList.size() <= 0) {
            tvNodata.setVisibility(VISIBLE);
        } else {
            tvNodata.setVisibility(GONE);
            tvNianji.setText(getNianjiName(bean.getDeSgId()));
        }
        setPopView();
    }

    /**
     * Linear search by id that returns an empty string when no grade matches, so a default id that
     * is not in the list leaves the label blank.
     */
    private String getNianjiName(String id) {
        String name = "";
        for (int i = 0; i < nianjiList.size(); i++) {
            if (nianjiList.get(i).getSgId().equals(id)) {
                name = nianjiList.get(i).getName();
                break;
            }
        }
        return name;
    }

    /**
     * Hides the textbook scroll area for an empty list. Otherwise item 0 fills the first tab, and
     * the second tab is shown only when a second item exists: one textbook hides cstv2, and three
     * textbooks show only the first two. The selection is reset to the first tab on each call.
     */
    public void setJiaocaiList(List<JiaocaiItemBean> list) {
        jiaocaiList = list;
        if (jiaocaiList.size() <= 0) {
            sv.setVisibility(GONE);
        } else {
            if (jiaocaiList.size() == 1) {
                cstv2.setVisibility(GONE);
            }
            sv.setVisibility(VISIBLE);
            cstv1.setDate(list.get(0));
            if (list.size() > 1) {
                cstv2.setVisibility(VISIBLE);
                cstv2.setDate(list.get(1));
            }
            cstv1.setItemSelect(true);
            cstv2.setItemSelect(false);
        }
    }

    public void setZhangjieList(List<ZhangjieItemBean> list) {
        zhangjieList = list;
        setZhangjieDate();
    }

    public void setSubjId(String id) {
        this.subjId = id;
    }

    /**
     * A tab click is ignored when that tab is already selected; otherwise the selection moves to
     * it. The grade label opens the popup below itself only when there are grades to pick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cstv_1:
                if (cstv1.isSelected()) return;
                cstv1.setItemSelect(true);
                cstv2.setItemSelect(false);
                break;
            case R.id.cstv_2:
                if (cstv2.isSelected()) return;
                cstv2.setItemSelect(true);
                cstv1.setItemSelect(false);
                break;
            case R.id.tv_center_nianji:
                if (nianjiList == null || nianjiList.size() == 0) return;
                pop.showAsDropDown(v);
                break;
        }
    }

    public interface onItemSelectListener {
        void onItemClick(ZhangjieItem item);
    }
}
