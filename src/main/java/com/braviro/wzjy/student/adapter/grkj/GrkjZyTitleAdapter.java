/*
 * Lists title rows, each with a nested GrkjZyAdapter that shows the row's previewList and can be
 * expanded or collapsed by tapping the header. The set of open rows is stored as adapter positions
 * and read back on every bind, so a recycled view shows the state of the row it now displays.
 * setData replaces the list and empties that set, since the old positions would otherwise point at
 * unrelated rows.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GrkjZyTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater mInflater;
    private List<Map> mDataList;
    /**
     * Holds the positions of rows the user has opened. For example, opening row 2, scrolling it
     * away and scrolling back rebinds it with {2} and shows it open again.
     */
    private Set<Integer> mExpanded = new HashSet<>();

    Context context;

    public GrkjZyTitleAdapter(Context context)
    {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kc, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder myHolder = (MyViewHolder) holder;

        Map curr2Bean = mDataList.get(position);

        myHolder.tv_title.setText("[" + curr2Bean.get("subjectName") + "] " + curr2Bean.get("teacherName") + " " + curr2Bean.get("currName"));

        // previewList is passed on unchanged, so it must be present and non-null for the nested
        // adapter's item count.
        myHolder.adapter.setData((List<Map>) curr2Bean.get("previewList"));

        myHolder.isShow = mExpanded.contains(position);
        myHolder.rv_child.setVisibility(myHolder.isShow ? View.VISIBLE : View.GONE);
        myHolder.iv_down.setImageResource(myHolder.isShow ? R.drawable.icon_open_blue : R.drawable.icon_open);

        // The tag carries the holder, so the click toggles that row's own child list and arrow.
        // The expanded state is kept per position in the adapter and restored on rebinding.
        myHolder.ll_kc.setTag(myHolder);
        myHolder.ll_kc.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyViewHolder myHolder = (MyViewHolder) v.getTag();
                // The position is read at click time because the bound position can change. It is
                // NO_POSITION while the holder has no current adapter position.
                int pos = myHolder.getAdapterPosition();

                if (myHolder.isShow)
                {
                    myHolder.isShow = false;
                    // Set has no remove-by-index, so pos is boxed and removed by value. Removing
                    // NO_POSITION simply finds nothing.
                    mExpanded.remove(pos);

                    myHolder.rv_child.setVisibility(View.GONE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open);
                }
                else
                {
                    myHolder.isShow = true;
                    // Only a real position is stored, so an open state is never recorded against
                    // NO_POSITION.
                    if (pos != RecyclerView.NO_POSITION)
                    {
                        mExpanded.add(pos);
                    }
                    myHolder.rv_child.setVisibility(View.VISIBLE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open_blue);
                }
            }
        });
    }

    public void setData(List<Map> ctjBeanList)
    {
        this.mDataList = ctjBeanList;
        mExpanded.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private boolean isShow = false;
        private RecyclerView rv_child;
        /**
         * Each holder creates its nested adapter, layout manager and divider once, and binding
         * only swaps the nested adapter's data.
         */
        private GrkjZyAdapter adapter;

        private LinearLayout ll_kc;
        private TextView tv_title;
        private ImageView iv_down;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            rv_child = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            adapter = new GrkjZyAdapter(context);
            rv_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(adapter);
            rv_child.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(context, 0.6f)));

            ll_kc = (LinearLayout) itemView.findViewById(R.id.adp_grkj_kqyx_kc);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_title);
            iv_down = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_down);
        }
    }
}
