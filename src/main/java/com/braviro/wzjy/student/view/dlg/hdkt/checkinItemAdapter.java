/*
 * Lists one toggleable check-in tile per string in the given list, keeping each tile's on/off
 * state by position in a map shared by all row holders. Only the list's size is used. Each bound
 * row restores its selected state from the map, then toggles that state and stores it back when
 * tapped.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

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
    private LayoutInflater         mInflater;
    Context context;

    private List<String> mMyChannelItems;

    /**
     * Positions that were never toggled read as false, so every row starts unselected.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkin_status)
        TextView checkin_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * data is not read. The selected state is restored from the state stored for postion, so a
         * recycled view shows the state of its current entry.
         */
        public void setData(int postion, String data) {
            checkin_status.setSelected(mSelected.get(postion));
            // Each bind installs a fresh listener that replaces the one from the holder's previous
            // position.
            checkin_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkin_status.isSelected()) {
                        checkin_status.setSelected(false);
                    } else {
                        checkin_status.setSelected(true);
                    }
                    // The state is keyed by getAdapterPosition, the holder's current place in the
                    // adapter, which is the same key setData reads on the next bind.
                    mSelected.put(getAdapterPosition(), checkin_status.isSelected());
                }
            });
        }
    }


    public checkinItemAdapter(Context context, List<String> mMyChannelItems) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mMyChannelItems = mMyChannelItems;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_checkin, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder messageHolder = (MyViewHolder) holder;
        // The second argument is a constant; the row's string from mMyChannelItems is never
        // passed.
        messageHolder.setData(position, "1");
    }

    @Override
    public int getItemCount() {
        return mMyChannelItems.size();
    }

}
