/*
 * Lists practice tests as rows showing paper name, course, creator, status text and start time,
 * plus an action view that reads "答题" for status 0 and "查看" otherwise. setData replaces the
 * backing list and addData appends to it, and each triggers a full redraw. A tap on the action
 * view finds its item through the position stored in the view's tag. For status 0 it first calls
 * TkxlApi.startTest and then opens the web test page through WebTestUtil.goZXCS, on success or
 * failure, with a different last argument for each outcome.
 */
package com.braviro.wzjy.student.adapter.tkxl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.model.tkxl.TkxlBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.webview.WebTestUtil;

import java.util.ArrayList;
import java.util.List;

public class TkxlListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    Context context;
    /**
     * Starts empty so getItemCount works before any data arrives; setData may replace it with
     * whatever list the caller passes.
     */
    private List<TkxlBean> mDataList;//题库练习集合

    public TkxlListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_tkxl_list,viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        TkxlBean tkxlListBean = mDataList.get(position);
        //绑定数据
        myHolder.tv_paper.setText(tkxlListBean.getTestName());
        myHolder.tv_course.setText(tkxlListBean.getCourseName());
        myHolder.tv_creator.setText(tkxlListBean.getCreatorName());
        // The status is used as an index into Constants.TEST_STATUS, so it must lie within that
        // array's bounds; for example, status 0 reads the first entry.
        myHolder.tv_status.setText(Constants.TEST_STATUS[tkxlListBean.getStatus()]);
        myHolder.tv_time.setText(tkxlListBean.getStartTime());
        //存储位置，点击时取出对应的项
        myHolder.tv_show.setTag(position);
        //判断当前界面是显示为“答题”还是“查看”；通过当前状态判断
        if(tkxlListBean.getStatus()==0){
            myHolder.tv_show.setText("答题");
        }else{
            myHolder.tv_show.setText("查看");
        }
        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是未开始则跳到做题界面，否则跳到查看界面.
                int pos = (int) view.getTag();
                TkxlBean tkxlListBean = mDataList.get(pos);
                // Kept in a final local so the asynchronous callbacks below can use it after this
                // click handler returns.
                final String paperIdTemp=tkxlListBean.getId()+"";
                Integer status = Integer.valueOf(tkxlListBean.getStatus());
                //判断status
                if(Integer.valueOf(tkxlListBean.getStatus())==0){
                    //开始测试
                    TkxlApi.startTest(tkxlListBean.getId()+"", new NSCallback<String>(context,String.class) {
                        @Override
                        public void onSuccess(String beanresp) {
                            //成功开始答题
                            WebTestUtil.goZXCS(context,"1",paperIdTemp,"2");
                        }

                        @Override
                        public void onSuccess(String beanresp, String extra) {
                            //成功开始答题
                            WebTestUtil.goZXCS(context,"1",paperIdTemp,"2");
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            //未成功开始答题
                            WebTestUtil.goZXCS(context,"1",paperIdTemp,"1");
                        }
                    });
                }else{
                    // Statuses other than 0 skip the start request and open the page with "1" as
                    // the last argument, the same as a failed start.
                    WebTestUtil.goZXCS(context,"1",tkxlListBean.getId()+"","1");
                }
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<TkxlBean> ctjBeanList){
        mDataList=ctjBeanList;
        notifyDataSetChanged();
    }
    /**
     * 添加数据
     */
    public void addData(List<TkxlBean> ctjBeanList){
        // Guards against a null list left by setData; addAll then appends after the existing rows,
        // so earlier rows keep their positions.
        if(mDataList==null){
            mDataList=new ArrayList<>();
        }
        mDataList.addAll(ctjBeanList);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout parentView;
        private TextView tv_course,tv_paper,tv_creator,tv_time,tv_status,tv_show;
        public MyViewHolder(View itemView) {
            super(itemView);
            parentView= (LinearLayout) itemView;
            tv_course= (TextView) itemView.findViewById(R.id.adp_tkxl_list_course);
            tv_paper= (TextView) itemView.findViewById(R.id.adp_tkxl_list_paper);
            tv_creator= (TextView) itemView.findViewById(R.id.adp_tkxl_list_creator);
            tv_time= (TextView) itemView.findViewById(R.id.adp_tkxl_list_time);
            tv_status= (TextView) itemView.findViewById(R.id.adp_tkxl_list_status);
            tv_show= (TextView) itemView.findViewById(R.id.adp_tkxl_list_show);
        }
    }

}
