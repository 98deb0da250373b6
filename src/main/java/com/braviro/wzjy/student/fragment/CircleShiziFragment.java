/*
 * Lists CircleShiziItemBean entries and opens a detail screen on tap. onViewCreated calls
 * setTitleBarDisEnable, then attaches the adapter and registers this fragment as the item click
 * listener. setDate feeds the rows, and onItemClick starts TeacherDetailActivity for the tapped
 * row.
 */
package com.braviro.wzjy.student.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.TeacherDetailActivity;
import com.braviro.wzjy.student.adapter.zzxx.CircleShiziListAdapter;
import com.braviro.wzjy.student.model.zzxx.CircleShiziItemBean;

import java.util.ArrayList;
import java.util.List;

public class CircleShiziFragment extends NativeFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.mListview)
    ListView mListview;

    private CircleShiziListAdapter mAdapter;
    List<CircleShiziItemBean> list;
    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_shizi;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();

        list = new ArrayList<CircleShiziItemBean>();

        initViews();
    }

    private void initViews() {
        mAdapter = new CircleShiziListAdapter(mContext);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(this);
    }

    public void setDate(List<CircleShiziItemBean> clist){
        // An empty list hides the view and leaves both list and the adapter's data as they were.
        // Otherwise list keeps the same reference passed in.
        if(clist.size() == 0){
            mListview.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.VISIBLE);
            list = clist;
            mAdapter.setData(clist);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row is read from the adapter at the clicked position, and its teacId goes out as the
        // "teacId" extra.
        Intent it = new Intent(mContext, TeacherDetailActivity.class);
        it.putExtra("teacId", mAdapter.getItem(i).getTeacId());
        mContext.startActivity(it);
    }
}
