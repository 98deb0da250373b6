/*
 * Lists ZhiboItemBean entries in a RecyclerView with the item_live layout; each row shows an
 * image, a title and a person count. Tapping a row opens VideoDetailActivity with the entry's id.
 * The list stays null until setDate replaces it, so getItemCount reports zero before then, and
 * addDate needs setDate to have run first. When type is "1", at most five rows are shown.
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
import com.braviro.wzjy.student.model.xxq.ZhiboItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class ZZXXZhiboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Null until setDate runs, because the constructor does not create it.
     */
    private List<ZhiboItemBean> mMyChannelItems;
    Context context;
    String type;//1最多显示5个，其余显示全部

    public ZZXXZhiboAdapter(Context context, String type) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    /**
     * A null list becomes an empty one, so the field is never null after the first setDate.
     */
    public void setDate(List<ZhiboItemBean> list) {
        mMyChannelItems = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list set by setDate, so that list must already exist and the
     * caller's own list grows as well.
     */
    public void addDate(List<ZhiboItemBean> list) {
        List<ZhiboItemBean> temp = list == null ? new ArrayList<>() : list;
        mMyChannelItems.addAll(temp);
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
        // Covers the time before setDate, when there is nothing to show.
        if (mMyChannelItems == null)
            return 0;
        // type must not be null. With 6 items and type "1", 6 is not below 5 and 5 rows show; with
        // 4 items, all 4 show.
        if (type.equals("1")) {
            return mMyChannelItems.size() < 5 ? mMyChannelItems.size() : 5;
        } else {
            return mMyChannelItems.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        View contentView;

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.tv_persons_num)
        TextView tvNum;

        @Bind(R.id.live_icon)
        MyImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentView = itemView;
        }

        /**
         * A null bean leaves the row and its click listener as they were last bound.
         */
        public void setData(final ZhiboItemBean data) {
            if (data == null)
                return;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes getCurrId of the bean captured at bind time under the key "id".
                    context.startActivity(new Intent(context,VideoDetailActivity.class).putExtra("id",data.getCurrId()));
                }
            });
            ImageLoaderUtil.loadImg(data.getImageAddress(), ivIcon);
            // The title comes from getTitle, not from a name getter as in the course adapter.
            tvTitle.setText(data.getTitle());
            tvNum.setText(data.getMaxPerson());
        }
    }
}
