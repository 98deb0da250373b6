/*
 * Shows one expandable row per course with a nested GrkjKqyxKjAdapter filled from the course's
 * previewList. On bind the child is told setIsFinisher(true), given the list, then asked
 * isFinished() to choose whether the warning icon shows. mExpanded holds, by identity, the course
 * maps the user has opened, so bind restores the open state and a header tap adds or removes the
 * course.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GrkjKqyxKcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Map> mDataList;
    /**
     * Identity set: maps with equal content are distinct entries, and maps from a new list start
     * closed.
     */
    private Set<Map> mExpanded = Collections.newSetFromMap(new IdentityHashMap<Map, Boolean>());
    Context context;

    public GrkjKqyxKcAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kc, parent , false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final Map currBean = mDataList.get(position);
        // Absent keys appear as "null" in the title.
        myHolder.tv_title.setText("["+currBean.get("subjectName") + "] " +currBean.get("teacherName") + " " +currBean.get("currName"));
        // Primes the child's flag, fills the child with previewList, then reads the flag to set
        // the warning icon; this order matches the prime-then-fill sequence in GrkjFxKcAdapter.
        myHolder.adapter.setIsFinisher(true);
        myHolder.adapter.setData((List) currBean.get("previewList"));

        if(!myHolder.adapter.isFinished()){
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        }else
            myHolder.iv_warn.setVisibility(View.INVISIBLE);

        // The holder is passed through the tag so the listener toggles the row that was tapped.
        // The expanded state stays with the course across rebinds.
        myHolder.isShow = mExpanded.contains(currBean);
        myHolder.rv_child.setVisibility(myHolder.isShow ? View.VISIBLE : View.GONE);
        myHolder.iv_down.setImageResource(myHolder.isShow ? R.drawable.icon_open_blue : R.drawable.icon_open);
        myHolder.ll_kc.setTag(myHolder);
        // The listener captures currBean, so a tap records in mExpanded the course bound at this
        // point.
        myHolder.ll_kc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyViewHolder myHolder = (MyViewHolder) v.getTag();
                if (myHolder.isShow) {
                    myHolder.isShow = false;
                    mExpanded.remove(currBean);
                    myHolder.rv_child.setVisibility(View.GONE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open);
                }else {
                    myHolder.isShow = true;
                    mExpanded.add(currBean);
                    myHolder.rv_child.setVisibility(View.VISIBLE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open_blue);
                }
            }
        });
    }

    /**
     * Appends in place to the stored list.
     */
    public void addData(List<Map> ctjBeanList) {
        this.mDataList.addAll(ctjBeanList);
        notifyDataSetChanged();
    }

    /**
     * Swaps in an empty list without notifying, so the view changes only on the next notify.
     */
    public void clearAll() {
        this.mDataList = new ArrayList<>();
    }

    /**
     * Stores the caller's list; mExpanded keeps entries for maps no longer shown.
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
        private ImageView iv_down;
        private ImageView iv_warn;
        private LinearLayout ll_kc;
        private RecyclerView rv_child;
        /**
         * Created once per holder and refilled on each bind.
         */
        private GrkjKqyxKjAdapter adapter;
        private boolean isShow = false;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_warn = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_warn);
            rv_child = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            adapter = new GrkjKqyxKjAdapter(context);
            rv_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(adapter);
            // Divider thickness of 0.6dp converted to pixels.
            rv_child.addItemDecoration(new RecyclerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context,0.6f)));

            ll_kc = (LinearLayout) itemView.findViewById(R.id.adp_grkj_kqyx_kc);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_title);
            iv_down = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_down);
        }
    }
}
