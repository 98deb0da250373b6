/*
 * Shows a list of ClassBijiItem rows in one ListView inside a NativeFragment. onViewCreated
 * creates the adapter and attaches it, and the host later pushes data through setDate, which
 * therefore must only be called after the view has been created.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.zzxx.ClassBijiListAdapter;
import com.braviro.wzjy.student.model.zzxx.ClassBijiItem;

import java.util.List;

public class ClassDetailBijiFragment extends NativeFragment {

    @Bind(R.id.mListview)
    ListView mListview;

    private String eval = "0";
    private ClassBijiListAdapter mAdapter;


    @Override
    protected int getContentView() {
        return R.layout.fragment_class_detail_biji;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        mAdapter=new ClassBijiListAdapter(mContext);
        mListview.setAdapter(mAdapter);
    }

    /**
     * An empty list hides the ListView without touching the adapter, so rows given earlier stay in
     * the adapter; a non-empty list shows the ListView and hands the items to the adapter.
     */
    public void setDate(List<ClassBijiItem> list){
        if(list.size()==0){
            mListview.setVisibility(View.GONE);
        }else{
            mListview.setVisibility(View.VISIBLE);
            mAdapter.setData(list);
        }
    }


}
