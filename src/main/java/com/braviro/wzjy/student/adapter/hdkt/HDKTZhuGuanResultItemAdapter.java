/*
 * Binds a list of strings to grid cells, each showing its 1-based number and the string at that
 * position. setData swaps in a new list and redraws every cell.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a subjective question's results: one numbered cell per entry, with the entry's text.
 */
public class HDKTZhuGuanResultItemAdapter extends RecyclerView.Adapter<HDKTZhuGuanResultItemAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Starts empty, so the grid shows no cells until setData is called.
     */
    private List<String> mItems = new ArrayList<>();

    public HDKTZhuGuanResultItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show after the
     * next notify; null would make getItemCount throw.
     */
    public void setData(List<String> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_hdkt_zhuguan_result, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Numbers come from the position: the first cell shows 1.
        holder.tvIndex.setText(String.valueOf(position + 1));
        holder.tvContent.setText(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;
        TextView tvContent;

        MyViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_zhuguan_result_index);
            tvContent = (TextView) itemView.findViewById(R.id.tv_zhuguan_result_content);
        }
    }
}
