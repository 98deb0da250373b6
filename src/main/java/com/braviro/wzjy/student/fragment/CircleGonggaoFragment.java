/*
 * Lists CircleGonggaoItemBean rows. When the view is created, the fragment calls
 * setTitleBarDisEnable and then builds the adapter and attaches it to the bound list view. setDate
 * later hands rows to that adapter, so it only works after onViewCreated.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.zzxx.CircleGonggaoListAdapter;
import com.braviro.wzjy.student.model.zzxx.CircleGonggaoItemBean;
import com.braviro.wzjy.student.model.zzxx.KeShiItemBean;

import java.util.ArrayList;
import java.util.List;

public class CircleGonggaoFragment extends NativeFragment {
    @Bind(R.id.mListview)
    ListView mListview;

    private CircleGonggaoListAdapter mAdapter;
    List<KeShiItemBean> list;
    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_gonggao;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();
        list = new ArrayList<KeShiItemBean>();

        initViews();
    }

    private void initViews() {
        mAdapter = new CircleGonggaoListAdapter(mContext);
        mListview.setAdapter(mAdapter);
    }

    public void setDate(List<CircleGonggaoItemBean> clist){
        // An empty list hides the list view without clearing rows the adapter already holds. A
        // null list throws at size().
        if(clist.size() == 0){
            mListview.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.VISIBLE);
            mAdapter.setData(clist);
        }
    }
}
