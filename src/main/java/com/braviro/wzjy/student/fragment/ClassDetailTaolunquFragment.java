/*
 * Shows a class's discussion list with two filter tabs, keeping the chosen tab in eval ("0" for
 * the all tab, "1" for the other) and asking the hosting ClassDetailActivity to reload through
 * getDate whenever it changes. Results come back through setDate, which hands them to the list
 * adapter. The ask button opens AskDialog and forwards the entered title and content to the
 * activity.
 */
package com.braviro.wzjy.student.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.adapter.zzxx.ClassTaolunquListAdapter;
import com.braviro.wzjy.student.model.zzxx.ClassTaolunquItem;
import com.braviro.wzjy.student.view.dlg.AskDialog;

import java.util.List;

/**
 * 班级详情 讨论区
 */
public class ClassDetailTaolunquFragment extends NativeFragment {

    private ClassTaolunquListAdapter mAdapter;
    private String eval = "0";

    @Bind(R.id.tv_class_detail_jh)
    TextView tvJH;
    @Bind(R.id.tv_class_detail_all)
    TextView tvAll;
    @Bind(R.id.tv_class_detail_ask)
    TextView tvAsk;
    @Bind(R.id.mListview)
    ListView mListview;

    @Override
    protected int getContentView() {
        return R.layout.fragment_class_detail_tlq;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();
        initViews();
    }

    public String getEval() {
        return eval;
    }

    private void initViews() {
        mAdapter = new ClassTaolunquListAdapter(mContext);
        mListview.setAdapter(mAdapter);
    }

    /**
     * Returns early when this tab is already selected, so repeated taps neither repaint the tabs
     * nor trigger another load.
     */
    @OnClick(R.id.tv_class_detail_all)
    void detailClick() {
        if (eval.equals("0")) {
            return;
        }
        tvAll.setTextColor(getResources().getColor(R.color.color_orange));
        tvJH.setTextColor(getResources().getColor(R.color.color_txt_grey));
        eval = "0";
        // The colours and eval are updated first. The reload is skipped when the fragment is not
        // attached, because getActivity would then have no activity to cast.
        if (isAdded()) {
            ((ClassDetailActivity) getActivity()).getDate();
        }
    }

    @OnClick(R.id.tv_class_detail_jh)
    void detailJH() {
        if (eval.equals("1")) {
            return;
        }
        tvJH.setTextColor(getResources().getColor(R.color.color_orange));
        tvAll.setTextColor(getResources().getColor(R.color.color_txt_grey));
        eval = "1";
        if (isAdded()) {
            ((ClassDetailActivity) getActivity()).getDate();
        }
    }

    @OnClick(R.id.tv_class_detail_ask)
    void showAsk() {
        new AskDialog(mContext, new AskDialog.OnAskCommitListener() {
            @Override
            public void onCommit(String title, String content) {
                ((ClassDetailActivity) getActivity()).ask(title, content);
            }
        }).show();

    }

    /**
     * Must be called after onViewCreated has run, since mAdapter is only created in initViews.
     */
    public void setDate(List<ClassTaolunquItem> mList) {
        mAdapter.setData(mList);
    }

}
