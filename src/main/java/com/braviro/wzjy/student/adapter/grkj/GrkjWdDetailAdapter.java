/*
 * Shows maps as rows of two TextViews whose text is built from userName and questionName and
 * passed through Html.fromHtml. This renders any markup in those values instead of showing it as
 * raw tags. The list comes in only through setData, which keeps the given reference and redraws
 * every row.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjWdDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Map> mDataList;
    private LayoutInflater mInflater;

    Context context;

    public GrkjWdDetailAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;

        mDataList = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_wd_detail, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;

        final Map kjBean = mDataList.get(position);

        // The two values are joined with ": " before parsing. For example, userName "A" and
        // questionName "<b>Q</b>" display as "A: Q", with Q in bold.
        myHolder.tv_title.setText(Html.fromHtml(kjBean.get("userName") + ": " + kjBean.get("questionName")));

        myHolder.tv_answer.setText(Html.fromHtml(kjBean.get("userName") + ": " + kjBean.get("questionName")));
    }

    /**
     * Replaces the list reference and refreshes every row, without diffing.
     */
    public void setData(List<Map> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Caches the title and answer views of each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_answer;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_wd_detail_title);
            tv_answer = (TextView) itemView.findViewById(R.id.adp_grkj_wd_detail_answer);
        }
    }
}
