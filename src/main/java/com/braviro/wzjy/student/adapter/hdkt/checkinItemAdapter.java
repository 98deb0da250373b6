/*
 * Shows one check-in row per string in the given list, each with a status view that toggles
 * selected on tap. Only the list's size is read. The selected flag for each position lives in a
 * SparseBooleanArray, so a recycled holder gets its own row's state back on bind instead of the
 * previous row's.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

import java.util.List;

public class checkinItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mMyChannelItems;
    private LayoutInflater mInflater;
    /**
     * Holds only positions that were tapped; SparseBooleanArray.get returns false for any position
     * never stored, so untouched rows start unselected.
     */
    private final SparseBooleanArray mSelectedStates = new SparseBooleanArray();

    public checkinItemAdapter(Context context,List<String> homeColumnItemList){
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.mMyChannelItems=homeColumnItemList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = mInflater.inflate(R.layout.item_checkin,viewGroup, false);
        checkinItemAdapter.MyViewHolder holder = new checkinItemAdapter.MyViewHolder(view);
        return holder;
    }
    Context context;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((checkinItemAdapter.MyViewHolder) holder).setData(position,"1");
    }
    @Override
    public int getItemCount() {
        // The list is used as given to the constructor, so it must be non-null here.
        return mMyChannelItems.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.checkin_status)TextView checkin_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this ,itemView);
        }

        /**
         * The data argument is ignored; the position keys the stored selected state.
         */
        public void setData(final int postion, String data) {
            // Restores the stored state before the listener is replaced, so a reused view does not
            // keep the look of the row it showed before.
            checkin_status.setSelected(mSelectedStates.get(postion));
            checkin_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkin_status.isSelected()){
                        checkin_status.setSelected(false);
                    }else {
                        checkin_status.setSelected(true);
                    }
                    // Writes the new state back under this row's position; without it the toggle
                    // would be lost once the view scrolls off and is reused.
                    mSelectedStates.put(postion, checkin_status.isSelected());
                }
            });
        }
    }

}
