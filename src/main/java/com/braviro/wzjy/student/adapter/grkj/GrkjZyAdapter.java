/*
 * Shows a flat list of map-backed resource rows, each with a type label, a name and two actions.
 * The show action opens WebPlay2Activity on the row's dataAddress and then reports a preview
 * through GrkjApi.preview. The upload action is shown only for rows whose "type" is the string
 * "3", and it opens RwdPzdtActivity with the row's currId and dataLibId. Both click handlers find
 * their row through a position stored in the view's tag, so they read dataList as it stands at
 * click time.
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
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjZyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater mInflater;
    /**
     * After setData this is the caller's own list, not a copy, so later edits to that list appear
     * after a notify. It must not be null, because getItemCount reads its size.
     */
    private List<Map> dataList;

    Context context;

    public GrkjZyAdapter(Context context)
    {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kj, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Map kjBean = dataList.get(position);

        myHolder.tv_type.setText((CharSequence)kjBean.get("dataType"));
        myHolder.tv_title.setText((CharSequence)kjBean.get("dataName"));
        // The value is compared to the string "3", so a numeric 3 stored in the map does not match
        // and leaves the upload action hidden.
        if ("3".equals(kjBean.get("type")))
        {
            myHolder.tv_upload.setVisibility(View.VISIBLE);
        }
        else
        {
            // The explicit reset is needed because a recycled holder keeps the visibility from its
            // previous row. GONE also removes the action from the row layout.
            myHolder.tv_upload.setVisibility(View.GONE);
        }
        // Tags carry the bound position, so each click looks up its row when tapped instead of
        // holding a row map captured at bind time.
        myHolder.tv_show.setTag(position);
        myHolder.tv_upload.setTag(position);
        myHolder.tv_upload.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = (int) v.getTag();
                Map kj = dataList.get(position);

                Intent intent = new Intent(context, RwdPzdtActivity.class);
                intent.putExtra("currId", (String) kj.get("currId"));
                intent.putExtra("data_lib_id", (String) kj.get("dataLibId"));
                intent.putExtra("type", 4);
                context.startActivity(intent);
            }
        });
        myHolder.tv_show.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = (int) v.getTag();
                Map kj = dataList.get(position);

                String url = (String) kj.get("dataAddress");
                Intent intent = new Intent(context, WebPlay2Activity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                // The preview call runs after the web activity has been started. Its success
                // callback is empty, so the screen neither waits for nor reacts to the result.
                preview((String) kj.get("currId"), (String) kj.get("dataLibId"), (String) kj.get("type"));
            }
        });
    }

    public void setData(List<Map> ctjBeanList)
    {
        this.dataList = ctjBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_upload;
        private TextView tv_show;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_type);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_title);
            tv_upload = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_upload);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_show);
        }
    }

    private void preview(String currId, String data_lib_id, String data_type)
    {
        GrkjApi.preview(currId, data_lib_id, data_type, new NSCallback<Map>(context, Map.class)
        {
            @Override
            public void onSuccess(Map bean)
            {

            }
        });
    }
}
