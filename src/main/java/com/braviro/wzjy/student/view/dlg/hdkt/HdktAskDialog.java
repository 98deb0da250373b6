/*
 * Shows a dimmed dialog listing questions and reports which one the user taps. The constructor
 * only stores the title and listener. onCreate binds the views, sizes the window and calls
 * initView, which builds the adapter, shows the empty state and sets the title. Callers then pass
 * data with setDate, which gives one list to both the adapter and the dialog, so a tapped position
 * maps back to its item. A tap calls the listener and then dismisses the dialog.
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
import com.braviro.wzjy.student.adapter.hdkt.AskListAdapter;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;

import java.util.ArrayList;
import java.util.List;

// 试题选择 Dialog框
public class HdktAskDialog extends Dialog {

    @Bind(R.id.lvkejianpop)
    ListView lvkejianpop;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_null)
    TextView tvNull;

    private Context context;
    private String title = "";
    private onValueSelectListener listener;
    private AskListAdapter mAdapter;
    /**
     * setDate replaces this only when given a non-empty list; the click callback reads items from
     * it by position.
     */
    List<getHdQuesListBean> list;//试题列表

    public HdktAskDialog(Context context, String title, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;

    }

    // 当Dialog创建时执行以下内容
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_ask);       // 设置内容视图
        ButterKnife.bind(this);                    // 绑定所有控件
        setCanceledOnTouchOutside(true);                 // 触摸外部取消

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The window is 60% of the screen each way, truncated to int: a 1366-pixel-wide screen
        // gives (int) 819.6 = 819.
        lp.width = (int) (((double) outMetrics.widthPixels) * 0.6);
        lp.dimAmount = 0.6f;
        lp.height = (int) (((double) outMetrics.heightPixels) * 0.6);
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();

    }
    // 初始化视图
    private void initView() {
        list = new ArrayList<>();        // 列表集合实体化
        // 列表适配器AskListAdapter实体化
        mAdapter = new AskListAdapter(context, new AskListAdapter.onValueAdapterSelectListener() {
            @Override
            public void onValueSelect(int flag, int selectedIndex) {
                // selectedIndex is applied to this.list, which setDate sets to the same list it
                // gives the adapter, so the positions line up.
                listener.onValueSelect(flag, selectedIndex, list.get(selectedIndex));
                HdktAskDialog.this.dismiss();
            }
        });
        // 设置列表适配器
        lvkejianpop.setAdapter(mAdapter);
        // This runs with the new empty list, so the dialog opens on tvNull until setDate is called
        // with data.
        setDate(list);
        tv_title.setText(title);        // 标题设置
    }
    // 设置数据源
    public void setDate(List<getHdQuesListBean> list) {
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
        void onValueSelect(int flag, int selectedIndex, getHdQuesListBean itemData);
    }

}
