/*
 * Shows one expandable row per course, titled from subjectName, teacherName and currName, with a
 * nested GrkjBjAdapter listing that course's notes. On bind, the StudentNote list and then the
 * TeacherNote list under noteList are joined and handed to the child adapter. mShown holds the
 * course maps currently expanded; bind reads it to restore the arrow and child visibility, and a
 * header tap adds or removes the course. Because the set compares by identity, a course stays
 * expanded only while the same map object remains in the list.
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

public class GrkjBjTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Map> mDataList;
    /**
     * Identity-based, so two maps with equal content expand independently, and maps from a new
     * setData call start collapsed.
     */
    private Set<Map> mShown = Collections.newSetFromMap(new IdentityHashMap<Map, Boolean>());
    Context context;
    public GrkjBjTitleAdapter(Context context) {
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
        // A missing key prints as "null" through string concatenation.
        myHolder.tv_title.setText("["+currBean.get("subjectName") + "] " +currBean.get("teacherName") + " " +currBean.get("currName"));
        List bjList = new ArrayList();

        // Requires noteList to be a map holding both lists; if either key is absent, addAll
        // receives null and throws.
        List stuList = (List) ((Map)(currBean.get("noteList"))).get("StudentNote");
        List teacherList = (List) ((Map)(currBean.get("noteList"))).get("TeacherNote");

        // Student notes are added first, so the child list shows them before teacher notes.
        bjList .addAll(stuList);
        bjList.addAll(teacherList);
        // Each bind hands the child a new list, which also rebuilds the child's picture URLs.
        myHolder.adapter.setData(bjList);
        myHolder.isShow = mShown.contains(currBean);
        myHolder.rv_child.setVisibility(myHolder.isShow ? View.VISIBLE : View.GONE);
        myHolder.iv_down.setImageResource(myHolder.isShow ? R.drawable.icon_open_blue : R.drawable.icon_open);

        // The listener captures currBean from this bind, so a tap updates mShown for the course
        // currently in the row.
        myHolder.ll_kc.setTag(myHolder);
        myHolder.ll_kc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyViewHolder myHolder = (MyViewHolder) v.getTag();
                // The expanded state is kept per course and restored whenever a course is bound
                // into this holder.
                if (myHolder.isShow) {
                    mShown.remove(currBean);
                    myHolder.isShow = false;
                    myHolder.rv_child.setVisibility(View.GONE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open);
                }else {
                    mShown.add(currBean);
                    myHolder.isShow = true;
                    myHolder.rv_child.setVisibility(View.VISIBLE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open_blue);
                }
            }
        });
    }

    /**
     * Appends in place to the stored list, which is the caller's own list if it came from setData.
     */
    public void addData(List<Map> ctjBeanList) {
        this.mDataList.addAll(ctjBeanList);
        notifyDataSetChanged();
    }

    /**
     * Notifies the view, which then shows the new empty list.
     */
    public void clearAll() {
        this.mDataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself; mShown is not cleared, so entries for maps no longer shown
     * stay in the set.
     */
    public void setData(List<Map> ctjBeanList) {
        this.mDataList = ctjBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Each holder owns its child RecyclerView and adapter, created once and refilled on every
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private ImageView iv_down;
        private LinearLayout ll_kc;
        private RecyclerView rv_child;
        private GrkjBjAdapter adapter;
        /**
         * Mirrors whether the bound course is in mShown.
         */
        private boolean isShow = false;

        public MyViewHolder(View itemView) {
            super(itemView);
            rv_child = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            adapter = new GrkjBjAdapter(context);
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
