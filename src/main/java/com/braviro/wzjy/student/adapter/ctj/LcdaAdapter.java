/*
 * Shows the learning-record entries of the wrong-question set: number, source name, creation time,
 * and either the answer text or a button to view the answer. When mark is 1 the answer is shown
 * inline. Otherwise the row shows a label for the answer way plus a show button. That button opens
 * TkxlBbdtActivity with the stored text when the answer way is 1, or RwdPzdtActivity with the
 * photo URLs for any other way, and both are started with type 3 and answerType "1".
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
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.grkj.TkxlBbdtActivity;
import com.braviro.wzjy.student.model.QuestionAnswerItemBean;
import com.braviro.wzjy.student.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Describe  学习档案(错题集里)的样式
 */

public class LcdaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    //定义一个List用来保存需要传递的数据
    private List<QuestionAnswerItemBean> mCtjBeanList;

    Context context;
    public LcdaAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // Stays empty until setData is called, so nothing is bound before data arrives.
        mCtjBeanList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_ctj_lcda, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final QuestionAnswerItemBean ctjListBean = mCtjBeanList.get(position);

        viewHolder.tv_num.setText((position+1)+"");
        // With mark 1 the answer text is shown directly and the show button is hidden. Any
        // listener left on it by a recycled holder can then no longer be reached.
        if(ctjListBean.getMark()==1){
            viewHolder.tv_answer.setText(ctjListBean.getAnswer());
            viewHolder.tv_show.setVisibility(View.GONE);
        }else{
            viewHolder.tv_show.setVisibility(View.VISIBLE);
            // Any answerWay other than 1 is labelled as a photo answer.
            if(ctjListBean.getAnswerWay()==1){
                viewHolder.tv_answer.setText("文本答题");
            }else{
                viewHolder.tv_answer.setText("拍照答题");
            }
            // The listener captures this row's bean and is set again on each bind of a row whose
            // mark is not 1, so a click always uses the bean last bound here.
            viewHolder.tv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ctjListBean.getAnswerWay()==1){
                    Intent intent = new Intent(context, TkxlBbdtActivity.class);
                    intent.putExtra("studentAnswer",ctjListBean.getAnswer());
                    intent.putExtra("type",3);
                    intent.putExtra("answerType","1");
                    context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, RwdPzdtActivity.class);
                        intent.putExtra("type",3);
                        intent.putExtra("answerType","1");
                        // The urls extra is added only for a non-empty list, so with no pictures
                        // the activity starts without it. The cast requires the bean's list to be
                        // an ArrayList.
                        if (ctjListBean.getPiclist() != null && ctjListBean.getPiclist().size() > 0) {
                            intent.putStringArrayListExtra("urls", (ArrayList<String>) ctjListBean.getPiclist());
                        }

                        context.startActivity(intent);
                    }
                }
            });
        }


        viewHolder.tv_title.setText(ctjListBean.getSourceName());
        // new Date reads the creation time as milliseconds since the epoch before DateUtils
        // formats it.
        viewHolder.tv_time.setText(DateUtils.getDate2String(new Date(ctjListBean.getCreateTime())));
    }

    public void setData(List<QuestionAnswerItemBean> infos){
        // Keeps the caller's list itself rather than a copy.
        this.mCtjBeanList = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCtjBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_num,tv_title,tv_answer,tv_time,tv_show;
        private LinearLayout parentView;
        public MyViewHolder(View itemView) {
            super(itemView);

            parentView = (LinearLayout) itemView;
            tv_num = itemView.findViewById(R.id.adp_ctj_lcda_num);
            tv_answer = itemView.findViewById(R.id.adp_ctj_lcda_answer);
            tv_time = itemView.findViewById(R.id.adp_ctj_lcda_time);
            tv_title = itemView.findViewById(R.id.adp_ctj_lcda_title);
            tv_show = itemView.findViewById(R.id.adp_ctj_lcda_show);
        }
    }
}
