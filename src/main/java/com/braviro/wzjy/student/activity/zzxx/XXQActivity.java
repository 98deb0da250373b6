/*
 * Sets up four five-column grids from the activity_xxq layout. Only the first two receive an
 * adapter, and both share one adapter over five empty strings.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.zzxx.XXQItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class XXQActivity extends CommonActivity {

    @Bind(R.id.recyclerview)
    RecyclerView mRecy;

    @Bind(R.id.recyclerview2)
    RecyclerView mRecy2;
    @Bind(R.id.recyclerview3)
    RecyclerView mRecy3;
    @Bind(R.id.recyclerview4)
    RecyclerView mRecy4;
    XXQItemAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_xxq;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        // Five empty strings, which fill exactly one row of a five-column grid.
        List<String> items = new ArrayList<>();
        for (int i=0;i<5;i++){
            String entity = new String();
            items.add(entity);
        }
        GridLayoutManager manager = new GridLayoutManager(this,5);
        mRecy.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(this,5);
        mRecy2.setLayoutManager(manager2);
        GridLayoutManager manager3 = new GridLayoutManager(this,5);
        mRecy3.setLayoutManager(manager3);
        GridLayoutManager manager4 = new GridLayoutManager(this,5);
        mRecy4.setLayoutManager(manager4);
        adapter = new XXQItemAdapter(this,items);
        // Each item spans one of the five columns, the same result as the default lookup.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // The same adapter instance backs both mRecy and mRecy2, so a change to its list appears
        // in both grids.
        mRecy.setAdapter(adapter);
        mRecy2.setAdapter(adapter);
        // Two decorations with the same 0.6dp spacing, converted to pixels, that differ only in
        // their first argument; both go on mRecy alone.
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
        mRecy.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity,0.6f)));
    }
}
