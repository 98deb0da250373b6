/*
 * Lists courses as expandable rows, each with a nested GrkjFxKjAdapter showing the course's
 * HdQuesList items followed by its testList items. On bind the child adapter is primed as
 * finished, then its setData lets any item with status 0 clear that flag, and the warning icon
 * shows when the flag was cleared. The course's currId is passed to the child for use when an item
 * is opened. Rows start collapsed on every bind, and the expanded state lives only in the holder
 * until the next bind.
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
import java.util.List;
import java.util.Map;

public class GrkjFxKcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Map> mDataList;
    Context context;

    public GrkjFxKcAdapter(Context context) {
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
        Map currBean = mDataList.get(position);
        myHolder.tv_title.setText("["+currBean.get("subjectName") + "] " +currBean.get("teacherName") + " " +currBean.get("currName"));
        // Either key may be absent; the row then shows only the other list, or no items.
        List kjList = new ArrayList<>();
        if (currBean.containsKey("HdQuesList")) {
            kjList.addAll((List) currBean.get("HdQuesList"));
        }

        if (currBean.containsKey("testList")){
            kjList.addAll((List) currBean.get("testList"));
        }

        // Must run before setData, which only ever sets the flag to false; without this reset, a
        // holder that showed a course with one status-0 test and is rebound to a course whose
        // items all have status 1 would still report unfinished.
        myHolder.adapter.setIsFinished(true);
        myHolder.adapter.setData(kjList);

        // isFinished returns a Boolean; it is non-null here because setIsFinished ran just above.
        if(!myHolder.adapter.isFinished()){
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        }else
            myHolder.iv_warn.setVisibility(View.INVISIBLE);

        // Set after setData; the child reads currId only when an item is tapped, so this order is
        // enough.
        myHolder.adapter.setCurrId((String) currBean.get("currId"));

        // Every bind collapses the row, so scrolling a course away and back closes it.
        myHolder.isShow = false;
        myHolder.rv_child.setVisibility(View.GONE);
        myHolder.iv_down.setImageResource(R.drawable.icon_open);

        // The listener takes the holder from the tag and flips its visibility and arrow icon.
        myHolder.ll_kc.setTag(myHolder);
        myHolder.ll_kc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyViewHolder myHolder = (MyViewHolder) v.getTag();
                if (myHolder.isShow) {
                    myHolder.isShow = false;
                    myHolder.rv_child.setVisibility(View.GONE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open);
                }else {
                    myHolder.isShow = true;
                    myHolder.rv_child.setVisibility(View.VISIBLE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open_blue);
                }
            }
        });
    }

    /**
     * Appends in place to the stored list, which is the caller's list if setData was used.
     */
    public void addData(List<Map> ctjBeanList) {
        this.mDataList.addAll(ctjBeanList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying, so the old rows stay on screen until the next addData
     * or setData.
     */
    public void clearAll() {
        this.mDataList = new ArrayList<>();
    }

    /**
     * Stores the caller's list by reference.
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
        /**
         * Warning icon beside the course title, shown when any child item has status 0.
         */
        private ImageView iv_warn;
        private LinearLayout ll_kc;
        private RecyclerView rv_child;
        private GrkjFxKjAdapter adapter;
        private boolean isShow = false;

        public MyViewHolder(View itemView) {
            super(itemView);

            rv_child = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            adapter = new GrkjFxKjAdapter(context);
            rv_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(adapter);
            rv_child.addItemDecoration(new RecyclerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context,0.6f)));

            ll_kc = (LinearLayout) itemView.findViewById(R.id.adp_grkj_kqyx_kc);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_title);
            iv_down = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_down);
            iv_warn = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_warn);
        }
    }
}
