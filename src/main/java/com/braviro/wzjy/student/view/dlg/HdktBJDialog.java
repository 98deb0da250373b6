/*
 * Shows a dimmed dialog with two title tabs and a six-column grid of note items, or an empty-state
 * text when there are none. onCreate inflates the layout, binds the views, sizes the window and
 * builds the grid with an HDKTBJItemAdapter; setDate can fill the grid only after that. Tapping a
 * tab recolors the two titles and reports 1 or 2 to the optional onValueSelectListener. The dialog
 * itself does not change the grid on a tab tap.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HdktBJDialog extends Dialog {


    private onValueSelectListener listener;
    @Bind(R.id.recv_container)
    RecyclerView recv_container;
    private Context context;
    @Bind(R.id.tv_null)
    TextView tvNull;
    HDKTBJItemAdapter adapter;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;

    private ArrayList<String> urls = new ArrayList<String>();

    public HdktBJDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }




    public void setListener(onValueSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bj);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Sizes the window to 80% of the screen in each dimension; on a 1080x1920 display that is
        // 864x1536 pixels, with the background dimmed to 0.8.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (outMetrics.widthPixels * 0.8); // 宽度
        lp.dimAmount = 0.8f; // 黑暗度
        lp.height = (int) (outMetrics.heightPixels * 0.8);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView() {
        // Every item spans one of six columns, so each row holds six items.
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        recv_container.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Adds two spacing decorations, sized from 0.6 dp and 4 dp converted to pixels for this
        // screen.
        recv_container.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(context,0.6f)));
        recv_container.addItemDecoration(new RecyclerItemDecoration(0,(int)DensityUtil.dip2px(context,4)));
        adapter = new HDKTBJItemAdapter(context);
        recv_container.setAdapter(adapter);
    }


    /**
     * Type 1 highlights the first title in main_color and sets the second to black text; any other
     * value does the reverse.
     */
    private void setTextColor(int type) {
        if (type == 1) {
            tvTitle1.setTextColor(context.getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(context.getResources().getColor(R.color.color_txt_black));
        } else {
            tvTitle2.setTextColor(context.getResources().getColor(R.color.main_color));
            tvTitle1.setTextColor(context.getResources().getColor(R.color.color_txt_black));
        }
    }



    /**
     * Needs onCreate to have run, because the grid view, the empty-state view and the adapter are
     * created there. A null or empty list hides the grid and shows tvNull without touching the
     * adapter, so earlier items stay in it.
     */
    public void setDate(List<Map> ctjBeanList) {
        if (ctjBeanList==null||ctjBeanList.size()==0){
            recv_container.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
        }else{
            adapter.setData(ctjBeanList);
            recv_container.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.tv_title1, R.id.tv_title2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                setTextColor(1);
                if (listener != null) {
                    listener.onValueSelect(1);
                }
                break;
            case R.id.tv_title2:
                setTextColor(2);
                if (listener != null) {
                    listener.onValueSelect(2);
                }
                break;

        }
    }

    public interface onValueSelectListener {
        void onValueSelect(int type);
    }
}
