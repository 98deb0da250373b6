/*
 * Lists getHdQuesListBean questions in a ListView, and shows a text view instead when there are
 * none. onViewCreated builds the adapter with a selection callback, and setDate then stores currid
 * and the list. A selection looks up the item by its position in that stored list and opens it
 * through WebTestUtil.goHDWD, passing the bean id and currid.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.AskListAdapter2;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;
import com.braviro.wzjy.student.webview.WebTestUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailKCCSFragment extends NativeFragment {

    @Bind(R.id.lvkejianpop)
    ListView lvkejianpop;
    @Bind(R.id.tv_null)
    TextView tvNull;
    private AskListAdapter2 mAdapter;
    String currid;
    List<getHdQuesListBean>  list;


    @Override
    protected int getContentView() {
        return R.layout.fragment_class_detail_kccs;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        // Starts empty so that the click callback has a list to index before setDate supplies
        // data.
        list=new ArrayList<getHdQuesListBean>();
        mAdapter = new AskListAdapter2(getActivity(), new AskListAdapter2.onValueAdapterSelectListener() {
            @Override
            public void onValueSelect(int flag, int position) {
                // The position indexes the list last stored by setDate, which is the same list the
                // adapter was given.
                getHdQuesListBean bean=  list.get(position);
                if(bean.getQuestionType().equals("3")){
                    WebTestUtil.goHDWD(mContext,"1",bean.getId()+"",currid,currid,"");
                }else{
                    WebTestUtil.goHDWD(mContext,"1",bean.getId()+"",currid,currid,"");
                }

            }
        });
        lvkejianpop.setAdapter(mAdapter);
    }

    public void setDate(List<getHdQuesListBean> list,String currid){
        this.currid=currid;
        // Null and empty input are handled alike: the list is hidden and tv_null is shown. The
        // previously stored list and the adapter data are kept, while currid is still replaced.
        if(list==null||list.size()==0){
            lvkejianpop.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
        }else{
            this.list=list;
            mAdapter.setData(list);
            lvkejianpop.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
        }
    }


}
