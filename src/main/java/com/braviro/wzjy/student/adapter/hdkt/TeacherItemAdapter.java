/*
 * Lists teachers in a RecyclerView, each row showing a head image and a name. Tapping a row opens
 * TeacherDetailActivity with that teacher's id. The item list starts empty; setDate replaces it
 * and addDate extends it, each refreshing the whole list. getItemCount caps the rows when type is
 * "1", so onBindViewHolder is only asked for positions below that cap.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.TeacherDetailActivity;
import com.braviro.wzjy.student.model.xxq.TeacherItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<TeacherItemBean> mMyChannelItems;
    Context context;
    String type;//1最多显示5个，其余显示全部

    public TeacherItemAdapter(Context context, String type) {
        mInflater = LayoutInflater.from(context);
        mMyChannelItems = new ArrayList<>();
        this.context = context;
        this.type = type;
    }

    /**
     * A null list becomes an empty one, so mMyChannelItems is never null and getItemCount needs no
     * null check.
     */
    public void setDate(List<TeacherItemBean> list) {
        mMyChannelItems = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so a list the caller handed to setDate grows as well.
     */
    public void addDate(List<TeacherItemBean> list) {
        List<TeacherItemBean> temp = list == null ? new ArrayList<>() : list;
        mMyChannelItems.addAll(temp);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_teacher, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The position is always below getItemCount, which is never larger than the list size, so
        // get stays in range.
        myHolder.setData(mMyChannelItems.get(position));
    }


    @Override
    public int getItemCount() {
        // type must not be null. With 8 items and type "1", 8 is not below 5 and 5 rows show; with
        // 3 items, all 3 show. Any other type shows every item.
        if (type.equals("1")) {
            return mMyChannelItems.size() < 5 ? mMyChannelItems.size() : 5;
        } else {
            return mMyChannelItems.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        View contentView;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.live_icon)
        MyImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentView = itemView;
        }

        /**
         * A null bean leaves the row, and its click listener, as they were last bound.
         */
        public void setData(final TeacherItemBean data) {
            if (data == null)
                return;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent carries the teacher id under the key "teacId", taken from the
                    // bean captured when the row was bound.
                    context.startActivity(new Intent(context, TeacherDetailActivity.class).putExtra("teacId", data.getTeacherId()));
                }
            });
            ImageLoaderUtil.loadImg(data.getHeadImg(), ivIcon);
            tvName.setText(data.getTeacherName());
        }
    }
}
