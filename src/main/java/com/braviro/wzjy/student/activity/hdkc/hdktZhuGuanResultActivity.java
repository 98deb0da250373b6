/*
 * Fills an eight-column grid, handled by HDKTZhuGuanResultItemAdapter, with 18 empty strings. It
 * also adds 50 HdktHeadView tabs named "课件资源" to sll_container, with every other tab selected. All
 * content is built in initView once the view is ready, nothing is loaded from elsewhere, and
 * display is the static way to open the activity.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.HDKTZhuGuanResultItemAdapter;
import com.braviro.wzjy.student.model.zzxx.TabItem;
import com.braviro.wzjy.student.view.myview.HdktHeadView;

import java.util.ArrayList;
import java.util.List;

public class hdktZhuGuanResultActivity extends CommonActivity {

    @Bind(R.id.recv_container)
    RecyclerView recv_container;
    @Bind(R.id.sll_container)
    LinearLayout sll_container;
    HDKTZhuGuanResultItemAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_hdkt_zgresult;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onClickRight() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Eight spans per row with each item one span wide, so the 18 items from setDate lay out
        // as rows of 8, 8 and 2.
        GridLayoutManager manager=new GridLayoutManager(mActivity,8);
        recv_container.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recv_container.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
        recv_container.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity,4)));
        recv_container.setAdapter(adapter=new HDKTZhuGuanResultItemAdapter(mActivity));
        // Must follow the setAdapter line above, because setDate hands its list to the adapter
        // field assigned there.
        setDate();
        List<TabItem> leftList=new ArrayList<>();
        for (int i = 0; i <50 ; i++) {
            TabItem tabItem=new TabItem();
            tabItem.setName("课件资源");
            leftList.add(tabItem);
        }
        for (int i = 0; i < leftList.size(); i++) {
            HdktHeadView tabView=new HdktHeadView(mActivity,leftList.get(i));
            // Even indexes are selected, so tabs 0, 2, 4 and so on, 25 of the 50, start selected.
            tabView.SetStatusSelected(i%2==0?true:false);
            // Each tab is 100 raw pixels wide, not converted from dp as the decorations are, and
            // as tall as its container.
            LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(100,ViewGroup.LayoutParams.MATCH_PARENT);
            tabView.setLayoutParams(lp);
            sll_container.addView(tabView);
        }
    }
    private void setDate(){
        List<String> list=new ArrayList<>();
        list.add("");list.add("");list.add("");list.add("");
        list.add("");list.add("");list.add("");list.add("");
        list.add("");list.add("");list.add("");list.add("");
        list.add("");list.add("");list.add("");list.add("");
        list.add("");list.add("");
        adapter.setData(list);
    }


    /**
     * Starts the activity with a plain intent that carries no extras.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, hdktZhuGuanResultActivity.class));
    }
}
