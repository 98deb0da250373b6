/*
 * Lists KemuItem subjects in a RecyclerView and highlights one selected entry. Each holder gets
 * its views through ButterKnife and shows the item's name. On a tap it reports the item to the
 * OnXueKeSelect listener, clears the select flag on every item, marks the tapped item, and redraws
 * all rows. Only the marked item's parent layout then shows as selected. The selection is kept in
 * the KemuItem objects, not in the adapter.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.kcxx.KemuItem;

import java.util.List;

public class LeftItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private LayoutInflater mInflater;
    /**
     * Stays null after the one-argument constructor until setDate runs. getItemCount treats null
     * as zero rows.
     */
    private List<KemuItem> mMyChannelItems;

    /**
     * Tap listener, set through setOnMyChannelItemClickListener and called on every tap of a name.
     */
    private OnXueKeSelect mOnXueKeSelect;

    public LeftItemAdapter(Context context, List<KemuItem> mMyChannelItems) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mMyChannelItems = mMyChannelItems;
    }

    public LeftItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDate(List<KemuItem> leftItem) {
        this.mMyChannelItems = leftItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding the row to it.
        View view = mInflater.inflate(R.layout.item_left_xueke, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.setData(position, mMyChannelItems.get(position));

    }

    @Override
    public int getItemCount() {
        return mMyChannelItems == null ? 0 : mMyChannelItems.size();
    }

    public interface OnXueKeSelect {
        void onItemClick(KemuItem bean);
    }

    public void setOnMyChannelItemClickListener(OnXueKeSelect listener) {
        this.mOnXueKeSelect = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvName;
        @Bind(R.id.ll_parent)
        LinearLayout llParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on each bind, and the postion argument is not read here.
         */
        public void setData(int postion, final KemuItem data) {
            tvName.setText(data.getName());
            // A new listener is set on every bind because a reused holder may now show a different
            // item, which the listener captures.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the flags change, so during the callback the old
                    // item still reads as selected.
                    mOnXueKeSelect.onItemClick(data);
                    clearSelect();
                    data.setSelect(true);
                    // Redraws every row, so the old selection loses its highlight as well as the
                    // new one gaining it.
                    notifyDataSetChanged();
                }
            });
            // Both states are set explicitly because a reused holder may still show the selected
            // state of its previous item.
            if (data.isSelect()) {
                llParent.setSelected(true);
            } else {
                llParent.setSelected(false);
            }
        }
    }
    /**
     * Clears the flag on every item so that only one item is selected after a tap.
     */
    private void clearSelect(){
        for (int i=0;i<mMyChannelItems.size();i++){
            mMyChannelItems.get(i).setSelect(false);
        }
    }
}
