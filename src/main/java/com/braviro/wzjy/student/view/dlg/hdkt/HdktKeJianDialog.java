/*
 * Shows a dialog listing courseware items and hands the tapped item to the caller. onCreate binds
 * the views, sizes the window to 60% of the screen each way and runs initView, which attaches the
 * adapter and sets the title. Data arrives through setDate, which stores the list and gives it to
 * the adapter. A tap looks up its position in that list, calls the listener and closes the dialog.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.hdkt.KeJianListAdapter;
import com.braviro.wzjy.student.model.hdkt.getHdCurrPreviewListBean;

import java.util.List;

// 课件 Dialog框
public class HdktKeJianDialog extends Dialog {
    @Bind(R.id.lvkejianpop)
    ListView lvkejianpop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_null)
    TextView tvNull;

    private KeJianListAdapter mAdapter;
    private Context context;
    private String title = "";
    private onValueSelectListener listener;
    /**
     * This stays null until setDate receives a non-empty list, because initView does not create
     * it.
     */
    List<getHdCurrPreviewListBean> list;//课件列表

    public HdktKeJianDialog(Context context, String title, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_kejian);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = (int) (((double) outMetrics.widthPixels) * 0.6);
        lp.dimAmount = 0.6f;
        lp.height = (int) (((double) outMetrics.heightPixels) * 0.6);
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();

    }

    /**
     * Unlike the question dialog, initView does not call setDate, so the layout decides whether
     * the list or tvNull shows first.
     */
    private void initView() {
        mAdapter = new KeJianListAdapter(context, new KeJianListAdapter.onValueAdapterSelectListener() {
            @Override
            public void onValueSelect(int flag, int selectedIndex) {
                // The item is taken from the list that setDate also passed to the adapter, so the
                // adapter's position maps to the same entry.
                listener.onValueSelect(flag, selectedIndex, list.get(selectedIndex));
                HdktKeJianDialog.this.dismiss();
            }
        });
        lvkejianpop.setAdapter(mAdapter);
        tv_title.setText(title);
    }

    /**
     * This needs the views bound in onCreate, so call it after show. A null or empty list hides
     * the list and shows tvNull without changing the stored list.
     */
    public void setDate(List<getHdCurrPreviewListBean> list) {
        if (list == null || list.size() == 0) {
            lvkejianpop.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);

        } else {
            this.list = list;
            mAdapter.setData(list);
            lvkejianpop.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);

        }
    }

    public interface onValueSelectListener {
        void onValueSelect(int flag, int selectedIndex, getHdCurrPreviewListBean itemData);
    }

}
