/*
 * Lists HdktCalendarItem rows, each showing a one-based index, subject, course name, teacher and
 * start time on alternating backgrounds. Its commit button opens hdktActivity when the item's
 * currStatus is 2 and KeChenXiangQingActivity otherwise. setDate replaces the rows and addDate
 * appends to them. getItemCount is 0 until setDate runs. MyViewHolder's fields are filled by
 * ButterKnife when the holder is built.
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
import com.braviro.wzjy.student.activity.hdkc.KeChenXiangQingActivity;
import com.braviro.wzjy.student.activity.hdkc.hdktActivity;
import com.braviro.wzjy.student.model.hdkt.HdktCalendarItem;

import java.util.ArrayList;
import java.util.List;

public class HdktMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setDate runs, so addDate needs a prior setDate. It holds the caller's list by
     * reference.
     */
    private List<HdktCalendarItem> mMyChannelItems;
    private LayoutInflater mInflater;
    Context context;

    public HdktMainListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDate(List<HdktCalendarItem> list) {
        // A null list is treated as empty, which clears the rows.
        if (list == null) list = new ArrayList<>();
        mMyChannelItems = list;
        notifyDataSetChanged();
    }
    public void addDate(List<HdktCalendarItem> list) {
        if (list == null) list = new ArrayList<>();
        // This writes into the list object passed to setDate, since the adapter keeps it by
        // reference.
        mMyChannelItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.view_hdkt_week_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        // The position is passed on for the stripe color and the shown index.
        myHolder.setData(mMyChannelItems.get(position),position);
    }

    @Override
    public int getItemCount() {
        if (mMyChannelItems == null) return 0;
        return mMyChannelItems.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View contentView;

        @Bind(R.id.tv_index)
        TextView tvIndex;
        @Bind(R.id.tv_kemu)
        TextView tvKeMu;
        @Bind(R.id.tv_class)
        TextView tvClass;
        @Bind(R.id.tv_teacher)
        TextView tvTeacher;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_commit)
        TextView tvCommit;


        public void setData(final HdktCalendarItem data, int position) {
            if(data==null)return;
            // Even positions get gray_light and odd ones white, so row 0 is gray and row 1 is
            // white.
            contentView.setBackgroundColor(position % 2 == 0 ? context.getResources().getColor(R.color.gray_light) :
                    context.getResources().getColor(R.color.white));
            // Shows a one-based number, so position 0 displays "1".
            tvIndex.setText(""+(position+1));
            tvKeMu.setText(data.getSubjectName());
            tvTeacher.setText(data.getName());
            tvClass.setText(data.getCurrName());
            tvTime.setText(data.getStartTime());
            // Each bind sets a new listener, so a recycled view acts on the item it currently
            // shows.
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 2 opens hdktActivity with the course id under "tthdcb" and the name
                    // under "title". Any other status opens the detail screen with only "currId".
                    if(data.getCurrStatus()==2) {
                        Intent it = new Intent(context, hdktActivity.class).putExtra("tthdcb", data.getCurrId());
                        it.putExtra("title", data.getCurrName());

                        context.startActivity(it);
                    }else {
                        context.startActivity(new Intent(context, KeChenXiangQingActivity.class).
                                putExtra("currId", data.getCurrId()));
                    }
                }
            });
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated ViewBinder. It must run before setData
            // touches those fields.
            ButterKnife.bind(this, itemView);
            this.contentView = itemView;
        }

    }

}
