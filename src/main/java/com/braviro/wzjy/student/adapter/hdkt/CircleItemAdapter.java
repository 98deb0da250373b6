/*
 * Shows study circles in a RecyclerView. Each row has an icon, a name, and course, member and
 * comment counts. Tapping a row opens CircleDetailActivity with that circle's id. A type of "1"
 * caps the list at five rows, and any other type shows every row. Data is set or appended through
 * setData and addData, and the holder binds its views with ButterKnife before it fills them.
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
import com.braviro.wzjy.student.activity.zzxx.CircleDetailActivity;
import com.braviro.wzjy.student.model.zzxx.CircleItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CircleItemBean> mMyChannelItems;
    private LayoutInflater mInflater;
    Context context;
    /**
     * Compared with "1" in getItemCount; it must be non-null, or counting throws.
     */
    String type;
    public CircleItemAdapter(Context context, String type){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps the caller's list itself, so addData later appends into that same list.
     */
    public void setData(List<CircleItemBean> list){
        this.mMyChannelItems = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a list already in place, set by setData or created by getItemCount; otherwise addAll
     * throws on null.
     */
    public void addData(List<CircleItemBean> list){
        mMyChannelItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_circle, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.setData(mMyChannelItems.get(position));

    }

    @Override
    public int getItemCount() {
        // Creating the list here lets the adapter report 0 rows before setData has been called.
        if(mMyChannelItems==null){
            mMyChannelItems = new ArrayList<>();
        }
        if(type.equals("1")){
            // With type "1", 8 circles give 5 rows and 3 circles give 3 rows.
            return mMyChannelItems.size()<5?mMyChannelItems.size():5;
        }else{
            return mMyChannelItems.size();
        }

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.live_icon)
        MyImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_kecheng)
        TextView tvKecheng;
        @Bind(R.id.tv_join)
        TextView tvJoin;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        View contentView;
        public MyViewHolder( View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
            contentView = itemView;

        }

        public void setData(final CircleItemBean data){
            // A null item returns early, leaving the text and click listener from the previous
            // binding in place.
            if(data==null){
                return;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The circle's id is passed as the "id" extra.
                    context.startActivity(new Intent(context, CircleDetailActivity.class).putExtra("id", data.getStudycircleId()));
                }
            });
            ImageLoaderUtil.loadImg(data.getImageAddress(), ivIcon);
            tvTitle.setText(data.getName());
            // Counts are followed by a label, so 12 courses shows as "12课程".
            tvKecheng.setText(data.getCurrNum()+"课程");
            tvJoin.setText(data.getUserNum()+"加入");
            tvComment.setText(data.getEvalNum()+"评论");
        }
    }
}
