/*
 * Lists the wrong questions under one subject, with each row built from an untyped Map of fields
 * keyed by name, such as "courseName" and "answersTime". onBindViewHolder copies those values into
 * text views and keeps the term text hidden. A tap on a row looks the Map up again by position and
 * opens the wrong-question page through WebTestUtil.goCTJ, using that row's paper id and question
 * id.
 */
package com.braviro.wzjy.student.adapter.ctj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.webview.WebTestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Describe  错题集试题（科目下）的list样式
 */

public class CtjListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    //定义一个List用来保存需要传递的数据
    private List<Map> mDataList;

    Context context;
    public CtjListAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // Stays empty until setData is called, so getItemCount starts at 0.
        mDataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_ctj_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final Map ctjListBean = mDataList.get(position);

        // Each text value is cast to String, so these keys must hold a String or null.
        viewHolder.tv_term.setText((String) ctjListBean.get("term"));
        viewHolder.tv_term.setVisibility(View.GONE);
        viewHolder.tv_course.setText((String) ctjListBean.get("courseName"));
        viewHolder.tv_type.setText((String) ctjListBean.get("questionTypeName"));
        viewHolder.tv_title.setText((String) ctjListBean.get("questionTitles"));
        viewHolder.tv_time.setText((String) ctjListBean.get("answersTime"));
        // String concatenation accepts any value type here: a number such as 3 shows as "3", and a
        // missing key shows as "null".
        viewHolder.tv_wrongnum.setText(ctjListBean.get("answerWrongNum")+"");
       // Storing the position lets the click handler fetch the Map from mDataList at the moment of
       // the tap.
       viewHolder.parentView.setTag(position);
        viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer position = (Integer) view.getTag();
                Map ctj = mDataList.get(position);
                // Both ids must be Integer values in the Map. They are turned into strings before
                // goCTJ, so a missing id is passed as "null".
                Integer qId = (Integer) ctj.get("id");
                Integer pId = (Integer) ctj.get("paperPunishId");
                WebTestUtil.goCTJ(context,"1",pId+"",qId+"");
            }
        });
    }

    public void setData(List<Map> infos){
        // Keeps the caller's list itself, so later edits to it show after the next notify.
        this.mDataList = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_term,tv_course,tv_type,tv_title,tv_time,tv_wrongnum;
        private LinearLayout parentView;
        public MyViewHolder(View itemView) {
            super(itemView);

            // The row root must be a LinearLayout, and it is the view that receives the click.
            parentView = (LinearLayout) itemView;
            tv_term = itemView.findViewById(R.id.adp_ctj_list_term);
            tv_course = itemView.findViewById(R.id.adp_ctj_list_course);
            tv_type = itemView.findViewById(R.id.adp_ctj_list_type);
            tv_title = itemView.findViewById(R.id.adp_ctj_list_title);
            tv_time = itemView.findViewById(R.id.adp_ctj_list_time);
            tv_wrongnum = itemView.findViewById(R.id.adp_ctj_list_wrongnum);
        }
    }
}
