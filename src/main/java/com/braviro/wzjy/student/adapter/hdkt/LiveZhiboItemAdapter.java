/*
 * Shows a list of LiveWatchNewItem entries as rows with an image, title, teacher name and start
 * time. Tapping a row opens VideoDetailActivity with that item's curriculum id under the "id"
 * extra. setLiveBeans replaces the list and redraws every row. onBindViewHolder passes the
 * position to the holder, and setPostion both fills the views and stores the position that the
 * click listener later reads. The type given to the constructor only changes how many rows are
 * shown.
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
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.braviro.wzjy.student.model.zzxx.LiveWatchNewItem;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveZhiboItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String type;
    private LayoutInflater mInflater;
    private List<LiveWatchNewItem> liveBeans = new ArrayList<>();

    public LiveZhiboItemAdapter(Context context, String type) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_live_zhibo, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.setPostion(position);
    }

    @Override
    public int getItemCount() {
        if (type.equals("1")) {
            // With type "1" the count is capped at five, so seven beans give five rows and three
            // beans give three.
            return liveBeans.size() < 5 ? liveBeans.size() : 5;
        } else {
            return liveBeans.size();
        }
    }

    public List<LiveWatchNewItem> getLiveBeans() {
        return liveBeans;
    }

    public void setLiveBeans(List<LiveWatchNewItem> liveBeans) {
        // A null argument becomes an empty list, so getItemCount and setPostion never call into a
        // null list.
        this.liveBeans = liveBeans == null ? new ArrayList<LiveWatchNewItem>() : liveBeans;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.live_icon)
        MyImageView liveIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_state)
        TextView tvState;
        private int postion;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads postion only when clicked, so a
            // recycled holder opens the item it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("id", liveBeans.get(postion).getCurriculumId());
                    context.startActivity(intent);
                }
            });
        }

        public void setPostion(int postion) {
            this.postion = postion;
            tvTitle.setText(getLiveBeans().get(postion).getTitle());
            tvState.setText("老师:" + getLiveBeans().get(postion).getUserId().getName());
            tvTime.setText("开播时间:" + getLiveBeans().get(postion).getLiveStartTime());
            ImageLoaderUtil.loadImg(getLiveBeans().get(postion).getImageNewAddress(), liveIcon);
        }
    }
}
