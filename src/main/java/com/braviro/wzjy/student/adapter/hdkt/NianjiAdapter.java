/*
 * Shows a single-choice list of NianjiItemBean entries below a fixed header row. setDate inserts a
 * blank bean at index 0 of the list it is given, not a copy, to stand for the header. That keeps
 * adapter positions equal to list indices: position 0 uses the header layout and every later
 * position is an item. Tapping an item clears every select flag, marks that item, redraws the list
 * and passes the item to the OnNianJiSelect listener. That listener is called without a null
 * check, so it has to be set before the first tap.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.NianjiItemBean;

import java.util.ArrayList;
import java.util.List;

public class NianjiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MY = 1;
    public static final int TYPE_MY_CHANNEL_HEADER = 0;

    Context context;
    private LayoutInflater mInflater;
    private List<NianjiItemBean> mMyChannelItems;
    private OnNianJiSelect mChannelItemClickListener;

    public NianjiAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDate(List<NianjiItemBean> datas) {
        mMyChannelItems = datas;
        if (mMyChannelItems == null)
            mMyChannelItems = new ArrayList<>();
        mMyChannelItems.add(0, new NianjiItemBean());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, matching the blank bean that setDate puts at index 0.
        if (position == 0)
            return TYPE_MY_CHANNEL_HEADER;
        else
            return TYPE_MY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                view = mInflater.inflate(R.layout.item_nianji_header, parent, false);
                MyChannelHeaderViewHolder holder = new MyChannelHeaderViewHolder(view);

                return holder;
            case TYPE_MY:
                view = mInflater
                        .inflate(R.layout.item_nianji, parent, false);
                MyViewHolder myHolder = new MyViewHolder(view);

                return myHolder;
        }
        // getItemViewType only yields the two handled types, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tv.setText(mMyChannelItems.get(position).getName());
            if (mMyChannelItems.get(position).isSelect()) {
                myHolder.tv.setSelected(true);
            } else {
                myHolder.tv.setSelected(false);
            }
            myHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps at most one item selected; notifyDataSetChanged then
                    // rebinds each row so setSelected follows the new flags.
                    clearSelect();
                    mMyChannelItems.get(position).setSelect(true);
                    notifyDataSetChanged();
                    mChannelItemClickListener.onItemClick(mMyChannelItems.get(position));
                }
            });

        } else if (holder instanceof MyChannelHeaderViewHolder) {
            MyChannelHeaderViewHolder headerHolder = (MyChannelHeaderViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // Before setDate there is no list, so one row is reported, the header, whose binding never
        // reads the list.
        return mMyChannelItems == null ? 1 : mMyChannelItems.size();
    }


    public void setOnMyChannelItemClickListener(OnNianJiSelect listener) {
        mChannelItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private View mainView;
        private TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;
            tv = (TextView) mainView.findViewById(R.id.tv);
        }
    }

    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBtnEdit;

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnNianJiSelect {
        void onItemClick(NianjiItemBean clickBean);
    }

    /**
     * This also clears the blank header bean; its flag is never read, so that has no visible
     * effect.
     */
    private void clearSelect() {
        for (int i = 0; i < mMyChannelItems.size(); i++) {
            mMyChannelItems.get(i).setSelect(false);
        }
    }
}
