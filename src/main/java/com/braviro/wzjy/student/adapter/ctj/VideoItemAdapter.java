/*
 * Shows a list of video address strings as tiles. onBindViewHolder labels each tile by its 1-based
 * position and sets a tap listener that opens WebPlay2Activity with that address as the "url"
 * extra.
 */
package com.braviro.wzjy.student.adapter.ctj;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Micro-lesson grid of an answer's explanation: one tile per video address; a tap plays it.
 */
public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<String> mVideos = new ArrayList<>();
    /**
     * The constructor's context, kept to start WebPlay2Activity on a tap.
     */
    Context context;

    public VideoItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and redraws all tiles; passing null would make getItemCount
     * throw.
     */
    public void setData(List<String> videos) {
        mVideos = videos;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String url = mVideos.get(position);
        // The label is built from the position, not the address: position 0 shows 微课1.
        holder.tvName.setText("微课" + (position + 1));
        // The listener is set on every bind with the address captured here, so a recycled tile
        // opens its current item's video.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebPlay2Activity.class).putExtra("url", url));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_video_name);
        }
    }
}
