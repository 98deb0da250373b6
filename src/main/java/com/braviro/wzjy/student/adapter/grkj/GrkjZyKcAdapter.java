/*
 * Lists courses as expandable rows, each titled from subject, teacher and course name, with an
 * optional start time. On every bind it merges the course's homework tasks and test papers into
 * one list, stamps each entry with a kind and the course id, and hands the list to that row's
 * nested GrkjZyKjAdapter. The nested adapter then reports whether any entry has status 0, and that
 * result drives the row's warning icon. A tap on the row header toggles the nested list and the
 * arrow icon.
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
import com.braviro.wzjy.student.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjZyKcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater mInflater;
    private List<Map> mDataList;

    Context context;

    public GrkjZyKcAdapter(Context context)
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
        final MyViewHolder myHolder = (MyViewHolder) holder;

        Map curr2Bean = mDataList.get(position);

        // Missing keys come back as null, and string concatenation prints null as "null". For
        // example, subjectName "Math", no teacherName and currName "Unit 1" give "[Math] null Unit
        // 1".
        myHolder.tv_title.setText("[" + curr2Bean.get("subjectName") + "] "
                + curr2Bean.get("teacherName") + " "
                + curr2Bean.get("currName"));

        // An absent or empty startTime clears the text, so a recycled row does not keep a time
        // from an earlier course.
        if(curr2Bean.containsKey("startTime")&&!StringUtils.isEmpty((String) curr2Bean.get("startTime")))
        {
            myHolder.tv_time.setText((String) curr2Bean.get("startTime"));
        }
        else
        {
            myHolder.tv_time.setText("");
        }

        // Each course map is expected to carry a homework map, because it is read below without a
        // null check.
        Map homework = (Map) curr2Bean.get("homework");

        List<Map> homeworkList = new ArrayList<>();

        // Tasks are marked type 1 and test papers type 2, the two kinds GrkjZyKjAdapter branches
        // on. The maps are changed in place, so these stamps stay in the source data. For example,
        // TastList [a, b] and TestPaperId [c] give [a(1), b(1), c(2)].
        if (homework.containsKey("TastList") && homework.get("TastList") != null)
        {
            List<Map> tastList = (List<Map>) homework.get("TastList");
            for (Map tast : tastList)
            {
                tast.put("type", 1);
                tast.put("currId", curr2Bean.get("currId"));
                homeworkList.add(tast);
            }
        }
        if (homework.containsKey("TestPaperId") && homework.get("TestPaperId") != null)
        {
            List<Map> tastList = (List<Map>) homework.get("TestPaperId");
            for (Map tast : tastList)
            {
                tast.put("type", 2);
                tast.put("currId", curr2Bean.get("currId"));
                homeworkList.add(tast);
            }
        }

        myHolder.adapter.setmCurrId((String) curr2Bean.get("currId"));
        // The reset must come before setData. setData only clears the flag, when it finds an entry
        // with status 0, so the check below reflects this course's entries alone.
        myHolder.adapter.setIsFinished(true);

        myHolder.adapter.setData(homeworkList);

        if(!myHolder.adapter.isFinished())
        {
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        }
        else
        {
            myHolder.iv_warn.setVisibility(View.INVISIBLE);
        }

        // Expansion is not kept per position. Each bind, including recycling and every
        // notifyDataSetChanged, collapses the row again.
        myHolder.isShow = false;
        myHolder.rv_child.setVisibility(View.GONE);
        myHolder.iv_down.setImageResource(R.drawable.icon_open);

        // The tag carries the holder, so one listener toggles the isShow flag and nested list of
        // the row that was tapped.
        myHolder.ll_kc.setTag(myHolder);
        myHolder.ll_kc.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyViewHolder myHolder = (MyViewHolder) v.getTag();

                if (myHolder.isShow)
                {
                    myHolder.isShow = false;

                    myHolder.rv_child.setVisibility(View.GONE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open);
                }
                else
                {
                    myHolder.isShow = true;
                    myHolder.rv_child.setVisibility(View.VISIBLE);
                    myHolder.iv_down.setImageResource(R.drawable.icon_open_blue);
                }
            }
        });
    }

    /**
     * Appends to the current list. After a setData call, the items are therefore added to the list
     * the caller passed in.
     */
    public void addData(List<Map> ctjBeanList)
    {
        mDataList.addAll(ctjBeanList);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list without a notify, so the view changes only on the next addData or
     * setData.
     */
    public void clearAll()
    {
        mDataList = new ArrayList<>();
    }

    public void setData(List<Map> ctjBeanList)
    {
        mDataList = ctjBeanList;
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
         * Each holder creates one nested adapter with the holder and reuses it for every course
         * bound to it. The divider decoration is added here for the same reason, since adding it
         * on each bind would stack dividers.
         */
        private GrkjZyKjAdapter adapter;

        private LinearLayout ll_kc;
        private TextView tv_title;
        private TextView tv_time;
        private ImageView iv_down;
        private ImageView iv_warn;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            rv_child = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            adapter = new GrkjZyKjAdapter(context);
            rv_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(adapter);
            rv_child.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(context, 0.6f)));

            ll_kc = (LinearLayout) itemView.findViewById(R.id.adp_grkj_kqyx_kc);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_title);
            tv_time = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_time);
            iv_down = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_down);
            iv_warn = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kc_warn);
        }
    }
}
