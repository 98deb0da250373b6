/*
 * Lists GKKItemBean entries in a RecyclerView. Each row shows an image loaded from the item's
 * address, the curriculum name and its max-person count. Tapping a row opens ClassDetailActivity
 * with the curriculum id. The type string chosen at construction decides whether the list is cut
 * to its first five entries.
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
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GKKItemBean> mMyChannelItems;
    private LayoutInflater mInflater;
    Context context;
    /**
     * Compared with "1" in getItemCount. It must not be null, because equals is called on it.
     */
    String type;


    public LiveItemAdapter(Context context, String type) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }


    /**
     * A null list becomes an empty one, so getItemCount returns 0. The caller's list is kept, and
     * later addDate calls append to it.
     */
    public void setDate(List<GKKItemBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mMyChannelItems = list;
        notifyDataSetChanged();
    }

    public void addDate(List<GKKItemBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mMyChannelItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_live, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.setData(mMyChannelItems.get(position));
    }

    @Override
    public int getItemCount() {
        if (mMyChannelItems == null) {
            return 0;
        }
        if (type.equals("1")) {//1缩减条目
            // With type "1", 8 items show as 5 and 3 items show as 3. onBindViewHolder then only
            // sees positions below that count.
            return mMyChannelItems.size() < 5 ? mMyChannelItems.size() : 5;
        } else {
            return mMyChannelItems.size();
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.live_icon)
        MyImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_persons_num)
        TextView tvNum;
        View contentView;

        public void setData(final GKKItemBean data) {
            if (data == null) {
                return;
            }
            // The listener is replaced on each bind, so a recycled row opens the item it currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ClassDetailActivity.class).putExtra("id", data.getCurriculumId()));
                }
            });
            ImageLoaderUtil.loadImg(data.getImageAddress(), ivIcon);
            tvTitle.setText(data.getCurriculumName());
            // Concatenating with "" passes the count to setText as a String.
            tvNum.setText(data.getMaxPerson() + "");

        }

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentView = itemView;
        }
    }

}
