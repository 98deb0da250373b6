/*
 * Shows a grid of questions with header rows, choosing the row type from each item's isTitle flag.
 * Only ordinary rows react to taps: a tap flips the row's selected state, records the new state by
 * adapter position in a SparseBooleanArray, and reports the tap to the registered listener.
 * Rebinding restores the selected state from that array, so it follows positions rather than
 * question items.
 */
package com.braviro.wzjy.student.adapter.hdkt;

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

public class DatiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_MY = 1;
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    private OnMyChannelItemClickListener mChannelItemClickListener;
    private List<QuestionItem> mMyChannelItems;
    private LayoutInflater mInflater;
    /**
     * Maps adapter position to selected state; positions never tapped read as false.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();
    Context context;
    /**
     * Holds the given list by reference, so later changes to it show up after a notify call.
     */
    public DatiAdapter(Context context, List<QuestionItem> channelItems){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mMyChannelItems = channelItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Title items become headers (type 0) and all others become question rows (type 1), so the
        // default branch below is never reached.
        return mMyChannelItems.get(position).isTitle()?TYPE_MY_CHANNEL_HEADER:TYPE_MY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case TYPE_MY:
                view = mInflater.inflate(R.layout.item_question_index, parent, false);
                MyViewHolder myHolder = new MyViewHolder(view);
                return myHolder;
            case TYPE_MY_CHANNEL_HEADER:
                view = mInflater.inflate(R.layout.item_question_header, parent, false);
                MyChannelHeaderViewHolder headerViewHolder = new MyChannelHeaderViewHolder(view);
                return headerViewHolder;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Restores the state for this position, because a recycled view still carries the
            // selection of the row it showed before.
            myHolder.mainView.setSelected(mSelected.get(position));
            myHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.isSelected()){
                        v.setSelected(false);
                    }else{
                        v.setSelected(true);
                    }

                    // Records the state after the toggle; false to true on the first tap, back to
                    // false on the second.
                    mSelected.put(position, v.isSelected());
                    // Requires setOnMyChannelItemClickListener to have been called before any tap,
                    // or this throws.
                    mChannelItemClickListener.onItemClick(v, position);
                }
            });

        }else if (holder instanceof MyChannelHeaderViewHolder){
            // Header rows are left as inflated; nothing is bound to them.
            MyChannelHeaderViewHolder holder1 = (MyChannelHeaderViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        return mMyChannelItems.size();
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener){
        this.mChannelItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private View mainView;
        public MyViewHolder( View itemView) {
            super(itemView);
            mainView = itemView;
        }

    }

    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBtnEdit;
        public MyChannelHeaderViewHolder( View itemView) {
            super(itemView);
        }
    }

    public interface OnMyChannelItemClickListener{
        public void onItemClick(View itemView, int position);
    }
}
