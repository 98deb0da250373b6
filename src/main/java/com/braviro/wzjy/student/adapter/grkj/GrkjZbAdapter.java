/*
 * Lists live-broadcast maps. brodcastCondition picks the status label and decides whether the
 * action is shown, and playBack "1" turns on replay for broadcasts that have ended. Binding sets
 * the label, the action text and visibility, and the title built from subjectName, name and
 * subject. Clicking the action opens VideoDetailActivity with currId as the "id" extra, but only
 * for broadcasts that are live or have ended. Any other state does nothing when clicked.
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
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播的列表
 */

public class GrkjZbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Map> dataList;
    private LayoutInflater mInflater;

    /**
     * These are compared with equals against the map's brodcastCondition, so the value must be a
     * String. An Integer 1 would match none of them and fall into the final branch.
     */
    public static final String BRODCASTCONDITION_TYPE_HAVENOT_LIVE = "1";//未直播
    public static final String BRODCASTCONDITION_TYPE_LIVEING = "2";//直播中
    public static final String BRODCASTCONDITION_TYPE_LIVEED = "3";//直播结束

    Context context;

    public GrkjZbAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;

        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kj, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        Map kjBean = dataList.get(position);

        // Each branch sets the label and the action's visibility because holders are recycled.
        // Not-yet-live rows hide the action but keep its space.
        if (BRODCASTCONDITION_TYPE_HAVENOT_LIVE.equals(kjBean.get("brodcastCondition"))) {//如果未直播
            myHolder.tv_type.setText("未直播");

            myHolder.tv_show.setVisibility(View.INVISIBLE);

        } else if (BRODCASTCONDITION_TYPE_LIVEING.equals(kjBean.get("brodcastCondition"))) {//如果直播中
            myHolder.tv_type.setText("直播中");
            myHolder.tv_show.setText("查看");

            myHolder.tv_show.setVisibility(View.VISIBLE);
        } else if (BRODCASTCONDITION_TYPE_LIVEED.equals(kjBean.get("brodcastCondition"))) {//如果直播结束

            myHolder.tv_type.setText("直播结束");

            // For an ended broadcast, playBack "1" shows "回看". Any other value, or a missing key,
            // hides the action.
            if ("1".equals(kjBean.get("playBack"))) {//如果设置了可以回放
                myHolder.tv_show.setText("回看");

                myHolder.tv_show.setVisibility(View.VISIBLE);
            } else {//如果没有设置
                myHolder.tv_show.setVisibility(View.INVISIBLE);
            }
        } else {//不存在
            // A missing or unknown condition gives an empty label and an empty but visible action.
            // Clicking it matches neither branch of the click handler, so nothing opens.
            myHolder.tv_type.setText("");
            myHolder.tv_show.setText("");
            myHolder.tv_show.setVisibility(View.VISIBLE);
        }

        myHolder.tv_title.setText("[" + kjBean.get("subjectName") + "] " + kjBean.get("name") + " " + kjBean.get("subject"));

        // The position is kept in the tag, and the click handler re-reads the row's condition when
        // tapped rather than using the value from binding.
        myHolder.tv_show.setTag(position);

        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                Map kjBean = dataList.get(position);

                // Live and ended broadcasts both open the same detail screen, keyed by currId.
                // Ended rows without replay cannot get here, because an invisible view receives no
                // touches.
                if (BRODCASTCONDITION_TYPE_LIVEING.equals(kjBean.get("brodcastCondition"))) {//如果直播中
                    String currId = (String) kjBean.get("currId");

                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("id", currId);
                    context.startActivity(intent);

                } else if (BRODCASTCONDITION_TYPE_LIVEED.equals(kjBean.get("brodcastCondition"))) {//如果直播结束
                    String currId = (String) kjBean.get("currId");

                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("id", currId);
                    context.startActivity(intent);
                }

            }
        });

    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<Map> ctjBeanList) {
        dataList = ctjBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private void preview(String currId, String data_lib_id, String data_type) {
        GrkjApi.preview(currId, data_lib_id, data_type, new NSCallback<Map>(context, Map.class) {
            @Override
            public void onSuccess(Map bean) {
            }
        });
    }

    /**
     * Unlike the other rows built from this layout, this holder looks up no warning icon and no
     * upload view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_show;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_type = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_type);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_title);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_show);
        }
    }
}
