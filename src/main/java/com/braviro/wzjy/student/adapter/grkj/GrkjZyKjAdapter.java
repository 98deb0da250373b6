/*
 * Lists a course's homework entries, where type 1 is courseware and type 2 is a test, and sends
 * taps to the matching screen. Courseware opens in WebPlay2Activity for viewing, or in
 * RwdPzdtActivity either for uploading or with its uploaded images first fetched through
 * GrkjApi.answerinfo. An unanswered test first goes through TkxlApi.startTest, while an answered
 * one opens GrkjDatiActivity directly. An isFinished flag is cleared by setData and by each bind
 * of a status-0 row, and only setIsFinished sets it back to true, so the caller resets it before
 * loading new data.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjZyKjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater mInflater;
    private List<Map> dataList;

    Context context;

    public boolean isFinished()
    {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished)
    {
        this.isFinished = isFinished;
    }

    private boolean isFinished;

    public GrkjZyKjAdapter(Context context)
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

        // The type label is hidden because entries are titled by textName alone. The trailing
        // space is part of the displayed title.
        myHolder.tv_type.setVisibility(View.GONE);
        myHolder.tv_title.setText(kjBean.get("textName") + " ");

        // type and status must be stored as Integer values, because these casts unbox them and
        // fail on a missing or differently typed value.
        myHolder.type = (Integer) kjBean.get("type");

        if (myHolder.type == 1) //课件
        {
            myHolder.tv_upload.setVisibility(View.VISIBLE);
            myHolder.tv_upload.setTag(position);
            // This listener is set only for courseware rows. A recycled holder later bound to a
            // test keeps the listener, but the view is then INVISIBLE and takes no taps.
            myHolder.tv_upload.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int position = (int) v.getTag();
                    Map kj = dataList.get(position);

                    // Status 1 fetches the uploaded images before opening the upload screen. Any
                    // other status opens that screen directly, with no urls.
                    if ((int) kj.get("status") == 1) //获取上传成功的图片
                    {
                        getPicList((String) kj.get("currId"), (String) kj.get("dataLibId"));
                    }
                    else
                    {
                        Intent intent = new Intent(context, RwdPzdtActivity.class);
                        intent.putExtra("currId", (String) kj.get("currId"));
                        intent.putExtra("data_lib_id", (String) kj.get("dataLibId"));
                        intent.putExtra("type", 4);
                        context.startActivity(intent);
                    }
                }
            });
            myHolder.tv_show.setText("查看");
        }
        else if (myHolder.type == 2) //题目
        {
            // INVISIBLE keeps the slot's space in the layout and also blocks taps on any listener
            // left over from a courseware binding.
            myHolder.tv_upload.setVisibility(View.INVISIBLE);

            if ((int) kjBean.get("status") == 0 ) //没答
            {
                myHolder.tv_show.setText("答题");
            }
            else
            {
                myHolder.tv_show.setText("查看");
            }
        }

        if ((int) kjBean.get("status") == 0) //没答完
        {
            // Clearing the flag here as well as in setData means rows bound later still mark the
            // adapter unfinished.
            isFinished = false;
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        }
        else
        {
            myHolder.iv_warn.setVisibility(View.INVISIBLE);
        }


        // The tap reads its row back through the tagged position, so it acts on dataList as it
        // stands at click time.
        myHolder.tv_show.setTag(position);
        myHolder.tv_show.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = (int) v.getTag();
                Map kj = dataList.get(position);

                if (1 == (int) kj.get("type")) //课件
                {
                    String url = (String) kj.get("dataAddress");
                    Intent intent = new Intent(context, WebPlay2Activity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
                else if (2 == (int) kj.get("type")) //题目
                {
                    String paperId = (String)kj.get("paperId");
                    // The values are copied into final locals because the anonymous callback can
                    // capture only final values. mCurrId, by contrast, is read from the field when
                    // the callback runs.
                    final String paperIdTemp = (String)kj.get("paperId");
                    final int statusTemp = (int)kj.get("status");

                    if((int)kj.get("status") == 0)
                    {
                        // The answer screen opens only after startTest succeeds. Both onSuccess
                        // overloads open it in the same way, whichever one NSCallback invokes.
                        TkxlApi.startTest((String)kj.get("paperId"), new NSCallback<String>(context, String.class)
                        {
                            @Override
                            public void onSuccess(String beanresp, String message)
                            {
                                Intent intent = new Intent(context, GrkjDatiActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("paperId", paperIdTemp);
                                intent.putExtra("currId", mCurrId);
                                intent.putExtra("status", statusTemp);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onSuccess(String beanresp)
                            {
                                Intent intent = new Intent(context, GrkjDatiActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("paperId", paperIdTemp);
                                intent.putExtra("currId", mCurrId);
                                intent.putExtra("status", statusTemp);
                                context.startActivity(intent);
                            }
                        });
                    }
                    else
                    {
                        // Tests that are no longer status 0 skip startTest and open the same
                        // screen, passing their current status.
                        Intent intent = new Intent(context, GrkjDatiActivity.class);
                        intent.putExtra("paperId", paperId);
                        intent.putExtra("type", 2);
                        intent.putExtra("currId", mCurrId);
                        intent.putExtra("status", (int)kj.get("status"));
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds the upload screen's extras from the answerinfo response. Each map in imageAddress
     * adds its own imageAddress string, so [{imageAddress: a}, {imageAddress: b}] gives urls [a,
     * b]. score is passed only when it is present and non-empty.
     */
    private void getPicList(final String currId, final String data_lib_id)
    {
        GrkjApi.answerinfo(currId, data_lib_id, new NSCallback<Map>(context, Map.class)
        {
            @Override
            public void onSuccess(Map bean)
            {
                List<Map> beans = (List<Map>) bean.get("imageAddress");
                String scors = "";
                if(bean.containsKey("score")){
                    scors = (String) bean.get("score");
                }
                final ArrayList<String> urls = new ArrayList<>();
                for(Map img : beans)
                {
                    urls.add((String)img.get("imageAddress"));
                }
                Intent intent = new Intent(context, RwdPzdtActivity.class);
                intent.putExtra("type", 4);
                if(!TextUtils.isEmpty(scors)){
                    intent.putExtra("score", scors);
                }
                intent.putExtra("currId", currId);
                intent.putExtra("data_lib_id", data_lib_id);
                intent.putStringArrayListExtra("urls", urls);
                context.startActivity(intent);
            }
        });
    }

    public void setmCurrId(String mCurrId)
    {
        this.mCurrId = mCurrId;
    }

    /**
     * Set by the parent row, and sent as currId when a test is opened, in place of the currId
     * stored on each entry.
     */
    private String mCurrId;

    public void setData(List<Map> ctjBeanList)
    {
        this.dataList = ctjBeanList;
        // The loop can only clear the flag. Statuses [1, 0, 1] turn it false, while [1, 1] leave
        // it as it was, which is true only if the caller reset it.
        for (int i = 0; i < dataList.size(); i++)
        {
            if ((int) dataList.get(i).get("status") == 0)
            {
                isFinished = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private int type;

        private ImageView iv_warn;

        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_upload;
        private TextView tv_show;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            iv_warn = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_warn);
            tv_type = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_type);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_title);
            tv_upload = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_upload);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_show);
        }
    }
}
