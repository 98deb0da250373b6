/*
 * Lists question maps as rows titled from subjectName, teacherName and title. The show action
 * opens a WdDialog for that row's questionId. Unlike the adapters that store positions, the tag
 * holds the question id itself, so the click handler needs no list lookup and cannot pick the
 * wrong row after the list is replaced.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.dlg.WdDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjWdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Map> mDataList;
    private LayoutInflater mInflater;
    public boolean showButton = false;

    Context context;

    public GrkjWdAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;

        mDataList = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_wd, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;

        final Map wd = mDataList.get(position);

        // Concatenation prints any missing key as the text "null".
        myHolder.tv_title.setText("[" + wd.get("subjectName") + "] " + wd.get("teacherName") + " " + wd.get("title"));
        // questionId must be a String or null, because the click casts the tag to String; any
        // other type throws ClassCastException.
        myHolder.tv_show.setTag(wd.get("questionId"));

        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionId = (String) v.getTag();
                // Each click builds and shows a new dialog for that id.
                WdDialog dialog = new WdDialog(context, questionId);
                dialog.show();
            }
        });

    }

    /**
     * Keeps the given reference and redraws all rows. A null list would make getItemCount throw.
     */
    public void setData(List<Map> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_kc;
        private TextView tv_title;
        private TextView tv_show;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_wd_title);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_wd_show);
        }
    }
}
