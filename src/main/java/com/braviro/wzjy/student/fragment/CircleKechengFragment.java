/*
 * Lists CircleKechengItemBean rows. onViewCreated calls initViews, which attaches a new adapter to
 * the bound list view. setDate then feeds rows to that adapter, so it must follow onViewCreated.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.zzxx.CircleKechengListAdapter;
import com.braviro.wzjy.student.model.zzxx.CircleKechengItemBean;
import com.braviro.wzjy.student.model.zzxx.KeShiItemBean;

import java.util.ArrayList;
import java.util.List;

public class CircleKechengFragment extends NativeFragment {
    @Bind(R.id.mListview)
    ListView mListview;

    private CircleKechengListAdapter mAdapter;
    List<KeShiItemBean> list;
    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_kecheng;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        list = new ArrayList<KeShiItemBean>();

        initViews();
    }

    private void initViews() {
        mAdapter = new CircleKechengListAdapter(mContext);
        mListview.setAdapter(mAdapter);
    }

    public void setDate(List<CircleKechengItemBean> clist){
        // An empty list hides the list view but keeps whatever rows the adapter already has. A
        // null argument throws on size().
        if(clist.size() == 0){
            mListview.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.VISIBLE);
            mAdapter.setData(clist);
        }
    }
}
