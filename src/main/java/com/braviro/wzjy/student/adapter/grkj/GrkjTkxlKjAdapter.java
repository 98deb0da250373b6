/*
 * Shows TkxlBean test entries as rows whose title is built from the course name, creator name and
 * test name. It reuses the same row layout as the other list, with the type label hidden. Whether
 * status is 0 decides both the action label and the warning dot. Clicking a row with status 0
 * first calls TkxlApi.startTest and opens GrkjDatiActivity only after that call succeeds; any
 * other row opens GrkjDatiActivity directly. Both paths send type 3, paperId, currId and the
 * status.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.model.tkxl.TkxlBean;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjTkxlKjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by setData and read by index in both onBindViewHolder and the click
     * handler.
     */
    private List<TkxlBean> dataList;
    private LayoutInflater mInflater;

    Context context;

    public GrkjTkxlKjAdapter(Context context) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        final TkxlBean kjBean = dataList.get(position);

        // GONE rather than INVISIBLE, so the title takes up the space of the hidden type label.
        myHolder.tv_type.setVisibility(View.GONE);
        // String concatenation turns a null course, creator or test name into the text "null".
        myHolder.tv_title.setText("[" + kjBean.getCourseName() + "] " + kjBean.getCreatorName() + " " + kjBean.getTestName());

        // The position is kept in the tag so that the click handler looks up the bean when tapped.
        myHolder.tv_show.setTag(position);
        // Status 0 shows "答题" and any other value shows "查看". Both branches set the text because
        // holders are recycled.
        if (kjBean.getStatus() == 0) {
            myHolder.tv_show.setText("答题");
        } else {
            myHolder.tv_show.setText("查看");
        }

        //红点
        if (Integer.valueOf(kjBean.getStatus()) == 0) {
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        } else {
            myHolder.iv_warn.setVisibility(View.INVISIBLE);
        }

        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();

                final TkxlBean kj = dataList.get(position);

                if (Integer.valueOf(kj.getStatus()) == 0) {

                    // The id, status and course id are copied into finals before the asynchronous
                    // startTest call. The callback therefore uses the values from the moment of
                    // the click, even if setData replaces the list meanwhile.
                    final String paperIdTemp = kj.getId() + "";

                    final int statusTemp = Integer.valueOf(kj.getStatus());

                    final String curridTemp = kj.getCourseId();

                    //开始测试
                    TkxlApi.startTest(kj.getId() + "", new NSCallback<String>(context, String.class) {

                        // Both onSuccess overloads open the same activity, so the test opens
                        // whichever overload NSCallback invokes. The status sent on this path is
                        // always 0.
                        @Override
                        public void onSuccess(String beanresp) {
                            Intent intent = new Intent(context, GrkjDatiActivity.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("paperId", paperIdTemp);
                            intent.putExtra("currId", curridTemp);
                            intent.putExtra("status", statusTemp);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onSuccess(String beanresp, String extra) {
                            Intent intent = new Intent(context, GrkjDatiActivity.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("paperId", paperIdTemp);
                            intent.putExtra("currId", curridTemp);
                            intent.putExtra("status", statusTemp);
                            context.startActivity(intent);
                        }
                    });

                } else {
                    // Rows that are not at status 0 skip startTest. Appending "" turns a null
                    // course id into the string "null".
                    Intent intent = new Intent(context, GrkjDatiActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("status", Integer.valueOf(kj.getStatus()));
                    intent.putExtra("paperId", kj.getId() + "");
                    intent.putExtra("currId", kj.getCourseId() + "");
                    context.startActivity(intent);
                }

            }
        });

    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * only after another refresh.
     */
    public void setData(List<TkxlBean> ctjBeanList) {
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_warn;
        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_show;


        public MyViewHolder(View itemView) {
            super(itemView);

            iv_warn = (ImageView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_warn);
            tv_type = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_type);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_title);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_show);
        }
    }
}
