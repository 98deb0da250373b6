/*
 * Shows up to eight photo cells from a list of LocalImageItem, plus a camera cell after the photos
 * while fewer than eight are held. Each bind goes through MViewHolder.setData. The camera cell
 * calls onTakePhoto. A photo cell loads its image and reports taps through onViewImg. Photos
 * flagged as new also get a close button that removes the item and reports onRemove. The
 * onTakePhoto listener is called without a null check, so it must be set before any tap.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.LocalImageItem;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class PaizhaoItemAdapter extends RecyclerView.Adapter<PaizhaoItemAdapter.MViewHolder> {

    private List<LocalImageItem> list;
    private Context context;
    private onTakePhoto listener;

    public void setTakePhotoLis(onTakePhoto lis) {
        this.listener = lis;
    }

    public PaizhaoItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LocalImageItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LocalImageItem> getData() {
        return list;
    }

    public void addData(List<LocalImageItem> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder = new MViewHolder(LayoutInflater.from(context).inflate(R.layout.view_paizhao_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // Creating an empty list here means setData in the holder, which runs after the count is
        // read, never calls size on null.
        if (list == null) {
            list = new ArrayList<>();
        }
        // An empty list gives one cell (the camera), three photos give four cells, and eight or
        // more give exactly eight with no camera cell.
        return list.size() == 0 ? 1 : list.size() >= 8 ? 8 : list.size() + 1;
    }

    public Object getItem(int position) {
        // Indexes at or past the end, such as the camera cell, yield null.
        if (position >= this.list.size()) {
            return null;
        }
        return list == null || list.size() == 0 ? null : list.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mImageView)
        MyImageView ivIcon;
        @Bind(R.id.ivClose)
        ImageView ivClose;

        View contentView;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.contentView = view;
        }

        public void setData(final int postion) {
            // The camera cell sits at index list.size(), which is only within the count while
            // fewer than eight photos are held.
            if (postion == list.size() && list.size() < 8) {
                ivClose.setVisibility(View.GONE);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTakePhoto();
                    }
                });
                ivIcon.setImageResource(R.drawable.cam);
            } else {
                if (list.get(postion).getImagepath().startsWith("http")) {
                    ImageLoaderUtil.loadImg(list.get(postion).getImagepath(), ivIcon);
                } else {
                    ImageLoaderUtil.loadImg("file:///" + list.get(postion).getImagepath(), ivIcon);
                }

                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onViewImg(postion);
                    }
                });
                // Only items flagged as new show the close button, so older images cannot be
                // removed from this cell.
                if (list.get(postion).isIsnew()) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This removes from the list the adapter holds, which is the caller's own
                        // list when it came through setData. It then reports the removed index and
                        // redraws every cell so the positions shift down.
                        list.remove(postion);
                        listener.onRemove(postion);
                        notifyDataSetChanged();
                    }
                });
            }

        }
    }

    public interface onTakePhoto {
        void onTakePhoto();

        void onViewImg(int postion);

        void onRemove(int postion);
    }
}
