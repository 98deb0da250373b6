/*
 * Shows each string of a list given at construction as one grid tile's name.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import java.util.List;

/**
 * Grid tiles of the study-circle page, one per text.
 */
public class XXQItemAdapter extends RecyclerView.Adapter<XXQItemAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    /**
     * This is the constructor's list itself, with no setter to replace it. Changes to it appear
     * only after a notify call on this adapter, and a null list makes getItemCount throw.
     */
    private List<String> mItems;

    public XXQItemAdapter(Context context, List<String> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_xxq, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // The tile count follows the list's current size.
        return mItems.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_xxq_name);
        }
    }
}
