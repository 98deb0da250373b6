/*
 * Lists a course's review items, each either an interactive question (its map has questionId) or a
 * test paper, with a button that opens it as a web page through WebTestUtil. isFinished is a
 * course-level flag: the owning adapter sets it true, and setData and each bind set it false when
 * an item has status 0; the owner reads it to show a warning. currId is set by the owner and
 * passed into question pages. For an unfinished test, TkxlApi.startTest runs first and the page
 * opens from its callback.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.webview.WebTestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjFxKjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Map> dataList;
    Context context;

    /**
     * Supplied by the parent row and read only inside the click handler.
     */
    private String currId;
    public static final String[] QUESTION_TYPE = new String[]{"", "选择题", "判断题", "问答题"};

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public GrkjFxKjAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kj, parent , false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Null until setIsFinished runs, so a caller that negates isFinished() needs it set first.
     */
    private Boolean isFinished;

    public Boolean isFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean finished) {
        isFinished = finished;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Map kjBean = dataList.get(position);

        if (kjBean.containsKey("questionId") ) {
            myHolder.tv_type.setText("互动问答");
            // questionType must be a numeric string indexing Constants.QUESTION_TYPES; a
            // non-numeric value throws NumberFormatException.
            myHolder.tv_title.setText(Constants.QUESTION_TYPES[Integer.parseInt((String) kjBean.get("questionType"))] + " " + kjBean.get("content") );
            myHolder.tv_show.setTag(position);
        }else {
            myHolder.tv_type.setText("随堂测试");
            myHolder.tv_title.setText((CharSequence) kjBean.get("content"));
            // status must be an Integer in the map; the cast unboxes it, so a missing key throws
            // NullPointerException.
            if (((int)kjBean.get("status")) == 0){
                //未完成
                myHolder.tv_show.setText("答题");
            }else {
                myHolder.tv_show.setText("查看");
            }

            myHolder.tv_show.setTag(position);

        }

        // Runs for both kinds of item, so a question with status 0 also shows the warning and
        // clears isFinished.
        if (((int)kjBean.get("status")) == 0){
            //未完成
            isFinished = false;
            myHolder.iv_warn.setVisibility(View.VISIBLE);
        }else
            myHolder.iv_warn.setVisibility(View.INVISIBLE);

        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the item through the tagged position at tap time.
                int position = (int) v.getTag();
                Map kjBean = dataList.get(position);

                if (kjBean.containsKey("questionId")) {
                    // Each recognised question type ("1", "2", "3") calls goHDWD with the same
                    // arguments and currId; any other type does nothing.
                    if ("1".equals(kjBean.get("questionType"))) {
                        WebTestUtil.goHDWD(context, "2", (String) kjBean.get("questionId"), "" , currId,"");
                    } else if ("2".equals(kjBean.get("questionType"))){
                        WebTestUtil.goHDWD(context, "2", (String) kjBean.get("questionId"), "", currId,"");
                    } else if ("3".equals(kjBean.get("questionType"))){
                        WebTestUtil.goHDWD(context, "2", (String) kjBean.get("questionId"), "" , currId,"");
                    }
                } else {
                    // Copied into a final local so the anonymous callback can use it.
                    final String paperIdTemp = (String) kjBean.get("paperId");
                    if (((int) kjBean.get("status")) == 0) {
                        //未完成
                        TkxlApi.startTest((String) kjBean.get("paperId"), new NSCallback<String>(context, String.class) {
                            @Override
                            public void onSuccess(String beanresp) {
                                WebTestUtil.goSTCS(context, "1", paperIdTemp, "2");
                            }

                            @Override
                            public void onSuccess(String beanresp, String extra) {
                                WebTestUtil.goZXCS(context, "1", paperIdTemp, "2");

                            }
                        });

                    } else {
                        // A finished test opens goZXCS directly, with "1" as the last argument.
                        WebTestUtil.goZXCS(context, "1", paperIdTemp, "1");
                    }
                }
            }
        });
    }

    /**
     * Only lowers the flag, so callers reset it with setIsFinished(true) first; statuses [1, 0, 1]
     * leave it false, while [1, 1] leave it at whatever it was.
     */
    public void setData(List<Map> ctjBeanList) {
        this.dataList = ctjBeanList;

        for(int i = 0 ; i < dataList.size() ; i++){
            Map kjBean = dataList.get(i);
            if (((int)kjBean.get("status")) == 0){
                //未完成
                isFinished = false;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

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

    /**
     * Sends GrkjApi.preview for a data item; the success callback ignores the response.
     */
    private void preview(String currId,String data_lib_id,String data_type){
        GrkjApi.preview(currId, data_lib_id, data_type, new NSCallback<Map>(context, Map.class) {
            @Override
            public void onSuccess(Map bean) {

            }
        });
    }

}
