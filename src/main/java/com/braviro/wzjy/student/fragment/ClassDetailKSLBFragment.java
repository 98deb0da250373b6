/*
 * Lists ClassKeshiliebiaoItem entries and turns a tap into either the login screen or
 * WebPlayActivity. It relies on its context being a ClassDetailActivity, whose curriculumId and
 * isOpen fields are read on each click. setDate feeds the adapter, which onViewCreated must have
 * set up first.
 */
package com.braviro.wzjy.student.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlayActivity;
import com.braviro.wzjy.student.adapter.zzxx.KSLBListAdapter;
import com.braviro.wzjy.student.model.zzxx.ClassKeshiliebiaoItem;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailKSLBFragment extends NativeFragment {
    @Bind(R.id.mListview)
    ListView mListview;

    private KSLBListAdapter mAdapter;
    List<ClassKeshiliebiaoItem> list;

    @Override
    protected int getContentView() {
        return R.layout.fragment_class_detail_kslb;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        list=new ArrayList<ClassKeshiliebiaoItem>();
        initViews();
    }

    private void initViews() {
        mAdapter=new KSLBListAdapter(mContext);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This cast throws a ClassCastException if the fragment is hosted by any activity
                // other than ClassDetailActivity.
                String curriculumId =((ClassDetailActivity)mContext).curriculumId;
                // Closed courses require a logged-in user
                if(!((ClassDetailActivity)mContext).isOpen&&!SharedPreferencesUtil.isLogin(mContext)){
                    startActivity(new Intent(mContext,LoginActivity2.class));
                }else{
                    // The curriculum id and the tapped row's position are sent as extras, so a tap
                    // on position 2 passes the index of the third row in this list.
                    Intent it=new Intent(mContext,WebPlayActivity.class);
                    it.putExtra("curriculumId",curriculumId);
                    it.putExtra("position",position);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * As in the other detail tabs, an empty list only hides the ListView and leaves the adapter's
     * previous rows in place.
     */
    public void setDate(List<ClassKeshiliebiaoItem> list){
        if(list.size()==0){
            mListview.setVisibility(View.GONE);
        }else{
            mListview.setVisibility(View.VISIBLE);
            mAdapter.setData(list);
        }
    }
}
