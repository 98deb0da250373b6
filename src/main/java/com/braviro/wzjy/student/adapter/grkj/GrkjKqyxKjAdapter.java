/*
 * Binds a list of untyped maps into rows that show a type label, a title, an upload action and a
 * show action, and tracks whether any row still has status 0. Data enters through setData, which
 * replaces the list and scans its statuses. onBindViewHolder fills each row and attaches click
 * listeners that read the row back through the position stored in the view tag. The upload action
 * either opens RwdPzdtActivity at once or first fetches the submitted images through
 * GrkjApi.answerinfo. The show action opens WebPlay2Activity and, for some rows, reports the
 * preview so that listeners reload through a ReflushEvent. Within this class isFinished only moves
 * from true to false; only setIsFinisher can set it back.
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

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GrkjKqyxKjAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each map is read for dataType, dataName, type, status, currId, dataLibId and dataAddress.
     * status must hold an Integer, because it is cast to int; a missing key throws on unboxing.
     */
    private List<Map> dataList;
    private LayoutInflater mInflater;

    Context context;
    
    /**
     * Starts true and is cleared by setData or by a bind that meets a row with status 0.
     */
    private boolean isFinished = true;//资料是否全部完成

    /**
     * Because setData scans the whole list, the flag is already false after setData if any row has
     * status 0, even before those rows are bound.
     */
    public boolean isFinished() {
        return isFinished;
    }

    /**
     * This is the only way to set the flag back to true, for example before handing a new list to
     * setData, which can only clear it.
     */
    public void setIsFinisher(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public GrkjKqyxKjAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;

        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kj, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        // The map is untyped, so every value read below is cast. The text casts expect
        // CharSequence values such as String.
        Map kjBean = dataList.get(position);

        myHolder.tv_type.setText((CharSequence) kjBean.get("dataType"));
        myHolder.tv_title.setText((CharSequence) kjBean.get("dataName"));

        // The upload action is shown only when type equals the string "3". Both branches set
        // visibility because recycled holders keep the state of the previous row. INVISIBLE keeps
        // the row width stable.
        if ("3".equals(kjBean.get("type"))) {
            myHolder.tv_upload.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_upload.setVisibility(View.INVISIBLE);
        }
        
        // For example, status 0 shows the warning icon and clears isFinished, while status 1 hides
        // the icon and leaves the flag as it was.
        if ((int) kjBean.get("status") == 0) {
            isFinished = false;
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        } else {
            myHolder.iv_warn.setVisibility(View.INVISIBLE);
        }

        // The positions are stored in tags so that the listeners look up the row when clicked. The
        // listeners are replaced on every bind.
        myHolder.tv_show.setTag(position);
        myHolder.tv_upload.setTag(position);

        myHolder.tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();

                Map kj = dataList.get(position);
                
                // Status 1 fetches the earlier answers before opening RwdPzdtActivity. Any other
                // value, including 0, opens RwdPzdtActivity at once with currId, data_lib_id and
                // type 4, but with no image list and no score.
                if ((int)kj.get("status") == 1) {//如果已经做题
                    getPicList((String) kj.get("currId"), (String) kj.get("dataLibId"));
                } else {//如果未做题
                    Intent intent = new Intent(context, RwdPzdtActivity.class);
                    intent.putExtra("currId", (String) kj.get("currId"));
                    intent.putExtra("data_lib_id", (String) kj.get("dataLibId"));
                    intent.putExtra("type", 4);
                    context.startActivity(intent);
                }

            }
        });

        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                Map kj = dataList.get(position);

                // dataAddress is passed through unchanged as the url extra.
                String url = (String) kj.get("dataAddress");
                Intent intent = new Intent(context, WebPlay2Activity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                
                // The page opens first. Rows whose type is "3" open the page without calling
                // preview.
                if (!"3".equals(kj.get("type"))) {
                    preview((String) kj.get("currId"), (String) kj.get("dataLibId"),
                            (String) kj.get("type"));
                }
            }
        });

    }

    /**
     * Calls answerinfo and starts RwdPzdtActivity only inside onSuccess. It sends the same three
     * extras as the unanswered path, plus the collected urls and, when present, the score.
     */
    private void getPicList(final String currId, final String data_lib_id) {
        GrkjApi.answerinfo(currId, data_lib_id, new NSCallback<Map>(context, Map.class) {
            @Override
            public void onSuccess(Map bean) {
                // The response's imageAddress must be a list of maps, each with its own
                // imageAddress string. The loop below collects them in the order given.
                List<Map> beans = (List<Map>) bean.get("imageAddress");

                // An absent key or an empty score leaves the score extra out, so the receiver sees
                // no score at all rather than an empty one.
                String scors = "";

                if (bean.containsKey("score")) {
                    scors = (String) bean.get("score");
                }

                ArrayList<String> urls = new ArrayList<String>();

                for (Map img : beans) {
                    urls.add((String) img.get("imageAddress"));
                }

                Intent intent = new Intent(context, RwdPzdtActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("currId", currId);
                intent.putExtra("data_lib_id", data_lib_id);

                if (!TextUtils.isEmpty(scors)) {
                    intent.putExtra("score", scors);
                }

                intent.putStringArrayListExtra("urls", urls);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the caller's list reference and scans every status. For example, statuses 1, 0, 1 set
     * isFinished to false, while statuses 1, 1 leave it unchanged.
     */
    public void setData(List<Map> ctjBeanList) {
        dataList = ctjBeanList;
        for (int i = 0; i < dataList.size(); i++) {
            if ((int) dataList.get(i).get("status") == 0) {
                isFinished = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * On success, posts a ReflushEvent for Constants.FRAGMENT_KQYX on the default EventBus so that
     * subscribers reload their data.
     */
    private void preview(String currId, String data_lib_id, String data_type){
        GrkjApi.preview(currId, data_lib_id, data_type, new NSCallback<Map>(context,Map.class) {
            @Override
            public void onSuccess(Map bean) {
                EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_KQYX)); // 刷新请求接口
            }
        });
    }

    /**
     * Looks up the five row views once per inflated row so that binding does no further
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_warn;
        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_upload;
        private TextView tv_show;


        public MyViewHolder(View itemView) {
            super(itemView);

            iv_warn = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_warn);
            tv_type = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_type);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_title);
            tv_upload = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_upload);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_show);
        }
    }
}
