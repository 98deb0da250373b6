/*
 * Shows a list of courses, each row built from a map with the keys subjectName, teacherName,
 * currName and currId. setData swaps in the caller's list and redraws. Each bound row shows a
 * title line and a clickable view that opens ClassDetailActivity for that row's currId.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over raw maps, one row layout per entry, with no view types.
 */
public class GrkjZzxxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Map> mDataList;
    private LayoutInflater mInflater;
    Context context;

    public GrkjZzxxAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // Starts empty so getItemCount returns 0 until setData supplies rows.
        mDataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_zzxx, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final Map curr2Bean = mDataList.get(position);
        // The title is formatted as "[subject] teacher course"; a missing key prints as "null"
        // through string concatenation.
        myHolder.tv_title.setText("[" + curr2Bean.get("subjectName") + "] " + curr2Bean.get("teacherName") + " " + curr2Bean.get("currName"));
        // The course id travels in the view's tag, so the listener reads the id of the row
        // currently bound and not one captured at creation.
        myHolder.tv_show.setTag(curr2Bean.get("currId"));
        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires currId values to be Strings; any other type throws
                // ClassCastException on click.
                String currId = (String) v.getTag();
                Intent intent = new Intent(context, ClassDetailActivity.class);
                intent.putExtra("id", currId);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the given list itself rather than a copy, so a null argument makes getItemCount throw.
     */
    public void setData(List<Map> ctjBeanList) {
        this.mDataList = ctjBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_show;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_zzxx_title);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_zzxx_show);
        }
    }
}
