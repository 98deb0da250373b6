/*
 * Shows a check-in dialog with a grid of 40 blank cells and reports whether the user confirmed or
 * cancelled. onCreate binds the views, sizes the window to 60% of the screen and builds the grid
 * in initView. Each button passes a result code to the listener and then dismisses. Outside
 * touches are ignored, so tapping past the dialog does not close it.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.hdkt.checkinItemAdapter;

import java.util.ArrayList;
import java.util.List;

// 签到 Dialog框
public class HdktCheckInDialog extends Dialog {

    @Bind(R.id.recyclerheadview)
    RecyclerView recyclerheadview;

    checkinItemAdapter adapter;            // 签到Adapter

    private Context context;            // 上下文Context
    private String title = "";            // 标题title
    private onValueSelectListener listener;    // Dialog监听器

    public HdktCheckInDialog(Context context, String title, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;

    }
    // 当Dialog创建时执行以下内容
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hdkt_checkin_dlg);        // 设置内容视图
        ButterKnife.bind(this);                    // 绑定所有控件
        // Tapping outside does not close the dialog, unlike the question dialog; the back key is
        // not blocked here.
        setCanceledOnTouchOutside(false);                 // 不可触摸外部取消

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
    // 初始化视图
    private void initView() {
        List<String> items = new ArrayList<String>();     // 集合items实体化
        // 填充 40 个空项
        for (int i = 0; i < 40; i++) {
            String te = new String();
            items.add(te);
        }
        //设置 recyclerheadview
        GridLayoutManager manager1 = new GridLayoutManager(context, 10);
        recyclerheadview.setLayoutManager(manager1);
        // checkinItemAdapter适配器
        adapter = new checkinItemAdapter(context, items);
        recyclerheadview.setAdapter(adapter);
        // Two decorations are added, built with arguments 1 and 0. Each takes a 0.6 dp size
        // converted to pixels by DensityUtil.dip2px.
        recyclerheadview.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(context, 0.6f)));
        recyclerheadview.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(context, 0.6f)));
    }
    @OnClick(R.id.btn_ok)
    void btnOK_Click() {
        // 1 means confirmed and btnCancel_Click sends 2. The listener runs before dismiss, so it
        // is called while the dialog is still showing.
        listener.onValueSelect(1);
        dismiss();
    }
    @OnClick(R.id.btn_cancel)
    void btnCancel_Click() {
        listener.onValueSelect(2);
        dismiss();
    }
    /**
     * Receives 1 from the OK button or 2 from the cancel button.
     */
    public interface onValueSelectListener {
        void onValueSelect(int result);
    }

}
