/*
 * Shows one card per course in the wrong-question set, with the wrong count, the short name, the
 * answer count and a circular progress view for the correct rate. setData swaps in a list of
 * CtjBean and redraws, and onBindViewHolder fills each card from its bean. Tapping a card opens
 * WDCTListActivity for that course, passing the course id taken from the card's tag.
 */
package com.braviro.wzjy.student.adapter.ctj;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.ctj.WDCTListActivity;
import com.braviro.wzjy.student.model.ctj.CtjBean;
import com.braviro.wzjy.student.view.CompletedView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe  错题集的list样式
 */

public class CtjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    //定义一个List用来保存需要传递的数据
    private List<CtjBean> mCtjBeanList;

    Context context;
    public CtjAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // Stays empty until setData is called, so getItemCount starts at 0.
        mCtjBeanList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_ctj, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        CtjBean ctjBean = mCtjBeanList.get(position);

        viewHolder.tv_wrongnum.setText(ctjBean.getWrongCount()+"");
        viewHolder.tv_type.setText(ctjBean.getShortName());
        viewHolder.tv_allwrong.setText("答题次数："+ctjBean.getTotalWrongNum());
        viewHolder.tv_title.setText(ctjBean.getCourseName()+"正确率");

        // The rate arrives as text with a percent sign: "85%" becomes "85" and then 85 for
        // setProgress. The text must therefore be a whole number once the sign is removed, or
        // parseInt throws.
        viewHolder.cv_worng.setProgress(Integer.parseInt(ctjBean.getCorrectRate().replace("%","")));//设置已经完成的进度

        // The course id is stored on the row view, so the click handler reads the id of whatever
        // course that row currently shows.
        viewHolder.llMain.setTag(ctjBean.getCourseId());
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast expects getCourseId to have returned a String at bind time.
                String courseId = (String) view.getTag();

                Intent intent = new Intent(context, WDCTListActivity.class);
                intent.putExtra("courseId",courseId);
                context.startActivity(intent);
            }
        });
    }

    public void setData(List<CtjBean> infos){
        this.mCtjBeanList = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCtjBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_wrongnum,tv_type,tv_allwrong,tv_title;
        private LinearLayout llMain;
        private CompletedView cv_worng;
        public MyViewHolder(View itemView) {
            super(itemView);

            // The inflated root is cast to LinearLayout, so adapter_ctj must have one as its root.
            // That root also serves as the clickable card.
            llMain = (LinearLayout) itemView;
            tv_wrongnum = itemView.findViewById(R.id.adp_ctj_wrongnum);
            tv_type = itemView.findViewById(R.id.adp_ctj_type);
            tv_allwrong = itemView.findViewById(R.id.adp_ctj_allwrong);
            tv_title = itemView.findViewById(R.id.adp_ctj_title);
            cv_worng = itemView.findViewById(R.id.adp_ctj_circle);
        }
    }
}
