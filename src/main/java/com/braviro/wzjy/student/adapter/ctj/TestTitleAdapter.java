/*
 * Lays out question entries as either header rows or index rows, chosen by each item's isTitle
 * flag. Index rows can be toggled selected by tapping. The adapter records that state in a
 * SparseBooleanArray keyed by position and reapplies it whenever a row is bound. It then reports
 * the tap to the listener set with setOnMyChannelItemClickListener. Header rows are inflated but
 * get no data and no click handling.
 */
package com.braviro.wzjy.student.adapter.ctj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.hdkt.QuestionItem;

import java.util.List;

public class TestTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are returned by getItemViewType and matched in onCreateViewHolder; title
     * items use 0 and all other items use 1.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;

    private List<QuestionItem> mMyChannelItems;
    /**
     * Positions that were never tapped read as false, so every row starts unselected.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();

    private LayoutInflater mInflater;
    Context context;
    public TestTitleAdapter(Context context,List<QuestionItem> mMyChannelItems) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // Keeps the caller's list, so view types and the item count follow any changes made to it
        // once the adapter is notified.
        this.mMyChannelItems = mMyChannelItems;
    }


    @Override
    public int getItemViewType(int position) {
        // 头部
        if (mMyChannelItems.get(position).isTitle()) {
            return TYPE_MY_CHANNEL_HEADER;
        }
        return TYPE_MY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        // getItemViewType only ever yields these two types, so holder is never left null here.
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                itemView = mInflater.inflate(R.layout.item_question_header, parent, false);
                holder = new MyChannelHeaderViewHolder(itemView);
                break;
            case TYPE_MY:
                itemView = mInflater.inflate(R.layout.item_question_index, parent, false);
                holder = new MyViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // 设置条目点击，切换选中状态
        if (holder instanceof MyViewHolder) {
            MyViewHolder myChannelHolder = (MyViewHolder) holder;
            // Restoring from mSelected at bind time keeps a recycled view from showing the
            // selection of the row it showed before. For example, after position 4 is tapped, a
            // view rebound to position 9 is set to unselected.
            myChannelHolder.mainView.setSelected(mSelected.get(position));
            myChannelHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping toggles the row's selected state. That state is kept per position
                    // in the adapter, not in the items.
                    if(v.isSelected()){
                        v.setSelected(false);
                    }else{
                        v.setSelected(true);
                    }
                    // Saves the new state for this position: one tap stores true and a second tap
                    // stores false.
                    mSelected.put(position, v.isSelected());
                    // The listener is called after the state is saved, so it can read the new
                    // selection from the view it receives.
                    mChannelItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof MyChannelHeaderViewHolder) {
            MyChannelHeaderViewHolder headerHolder = (MyChannelHeaderViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return mMyChannelItems.size();
    }


    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnMyChannelItemClickListener mChannelItemClickListener;

    /**
     * This must be set before any index row is tapped, because the click handler calls the
     * listener directly.
     */
    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        mChannelItemClickListener = listener;
    }


    // 标题holder
    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBtnEdit;

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }




    // 试题条目holder
    class   MyViewHolder extends RecyclerView.ViewHolder {
        private View mainView;
        public MyViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;
        }
    }
}
