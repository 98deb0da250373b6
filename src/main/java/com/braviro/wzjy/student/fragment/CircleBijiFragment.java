/*
 * Shows a list of CircleBijiItemBean rows. onViewCreated runs initViews, which creates the adapter
 * and attaches it to the bound list view. Callers push rows later through setDate. setDate
 * therefore needs onViewCreated to have run first, because the adapter is null until then.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.zzxx.CircleBijiListAdapter;
import com.braviro.wzjy.student.model.zzxx.CircleBijiItemBean;
import com.braviro.wzjy.student.model.zzxx.KeShiItemBean;

import java.util.ArrayList;
import java.util.List;

public class CircleBijiFragment extends NativeFragment {
    @Bind(R.id.mListview)
    ListView mListview;

    private CircleBijiListAdapter mAdapter;
    List<KeShiItemBean> list;
    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_biji;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        list = new ArrayList<KeShiItemBean>();

        initViews();
    }

    private void initViews() {
        mAdapter = new CircleBijiListAdapter(mContext);
        mListview.setAdapter(mAdapter);
    }

    public void setDate(List<CircleBijiItemBean> clist){
        // An empty list only hides the list view and leaves the adapter's earlier rows in place. A
        // null list throws on size().
        if(clist.size() == 0){
            mListview.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.VISIBLE);
            mAdapter.setData(clist);
        }
    }
}
