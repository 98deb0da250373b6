/*
 * Shows a titled list of ClassTestBean entries in a dimmed popup and hands the tapped entry back
 * through onValueSelectListener. The constructor only stores the title, context and listener. The
 * views and the adapter exist only after onCreate runs, which binds the views, sizes the window,
 * fills a placeholder list and shows it. setDate then swaps in real data, or for an empty list
 * shows the empty message in place of the list.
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
import com.braviro.wzjy.student.activity.hdkc.ClassTestBean;
import com.braviro.wzjy.student.adapter.hdkt.TestListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HdktTestDialog extends Dialog {
    private Context        context;
    @Bind(R.id.lvkejianpop)
    ListView               lvkejianpop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_timev)
    TextView tv_timev;
    @Bind(R.id.tv_null)
    TextView               tvNull;
    private String         title     = "";

    List<ClassTestBean> list;
    private TestListAdapter       mAdapter;
    private onValueSelectListener listener;

    public HdktTestDialog(Context context, String title, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_test);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 60% of each screen dimension; on a 1080x1920 display that gives 648 by
        // 1152 pixels.
        lp.width = (int) (outMetrics.widthPixels*0.6);
        lp.dimAmount = 0.6f;
        lp.height = (int) ((double) outMetrics.heightPixels*(double)0.6);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView() {
        // 20 empty placeholder entries until real data is set
        list = new ArrayList<>();
        for (int j = 0; j < 20; j++) {
            ClassTestBean mode = new ClassTestBean();
            list.add(mode);
        }

        // The adapter reports a flag and a row position. The entry is read from the adapter's own
        // data at that position and passed on with both values, and then the dialog closes.
        mAdapter = new TestListAdapter(context, new TestListAdapter.onValueAdapterSelectListener() {
            @Override
            public void onValueSelect(int flag, int position) {
                listener.onValueSelect(flag, position, (ClassTestBean) mAdapter.getDatas().get(position));
                dismiss();
            }
        });
        lvkejianpop.setAdapter(mAdapter);
        setDate(list);
        tv_title.setText(title);
    }


    /**
     * Needs onCreate to have run, since the list view, the empty label and the adapter are set
     * there. A null or empty list leaves the previous data in this.list and in the adapter, and
     * only switches which view is visible.
     */
    public void setDate(List<ClassTestBean> list) {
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
        public void onValueSelect(int flag, int position , ClassTestBean test);
    }
}
