/*
 * Lists the questions of an interactive class as numbered rows showing question type and content.
 * Each row has two buttons, only one of them visible. A question with a non-empty push time shows
 * the "成果" button, and any other shows the "发起" button. Clicks go to the listener given to the
 * constructor, with a button code and the row position. The data list can be replaced, appended
 * to, or cleared, and each of these triggers a redraw.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;

import java.util.ArrayList;
import java.util.List;

public class AskListAdapter extends BaseAdapter {
    private List<getHdQuesListBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;
    Context mContext;

    /**
     * Stores the caller's list directly, so clear and cleanData later empty that same list.
     */
    public void setData(List<getHdQuesListBean> list){
        this.datas = list;
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like clear().
     */
    public void cleanData(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list; a null argument is ignored, and a null current list is replaced
     * by an empty one first.
     */
    public void addData(List<getHdQuesListBean> list){
        if(datas==null){
            datas = new ArrayList<>();
        }
        if(list!=null&&list.size()>=0){

            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<getHdQuesListBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public AskListAdapter(Context context, onValueAdapterSelectListener listener ) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    private onValueAdapterSelectListener listener;
    /**
     * Receives 1 for the "发起" button and 2 for the "成果" button, plus the row position.
     */
    public interface onValueAdapterSelectListener {
        void onValueSelect(int type, int id);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so convertView is never reused and each holder
        // belongs to one newly created view.
        getHdQuesListBean bean = datas.get(position);
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.adapter_hdkt_ask_item, null);
        holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
        holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        holder.tv_check.setText("发起");
        holder.tv_delete.setText("成果");
        // A question counts as pushed when its push time is non-null and non-empty; pushed rows
        // offer only tv_delete ("成果").
        if(bean.getPushTime()!=null&&!bean.getPushTime().equals("")){
            holder.tv_check.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else{
            holder.tv_check.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.GONE);
        }
        holder.tvXuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
        holder.tvGrade = (TextView) convertView.findViewById(R.id.tv_grade);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
        // Numbering is 1-based: position 0 displays "1".
        holder.tvXuhao.setText((position + 1) + "");
        // Type "3" shows 问答题, "2" shows 判断题, and any other value falls back to 选择题;
        // getQuestionType must not return null.
        if(bean.getQuestionType().equals("3")){
            holder.tvGrade.setText("问答题");
        }else if(bean.getQuestionType().equals("2")){
            holder.tvGrade.setText("判断题");
        }else{
            holder.tvGrade.setText("选择题");
        }
        holder.tvTitle.setText(bean.getContent());
        holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_bkitem);
        convertView.setTag(holder);
        // Both buttons carry the row position as an Integer tag, which the click listeners unbox.
        holder.tv_check.setTag(position);
        holder.tv_delete.setTag(position);

        // 每隔item之间颜色不同
        if (position % 2 == 1) {
            holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_light));
        } else {
            holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a non-null listener from the constructor, or the click throws.
                listener.onValueSelect(1, (int)v.getTag());
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueSelect(2, (int)v.getTag());
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvXuhao;
        TextView tvTitle;
        TextView tvGrade;
        TextView tv_check;
        TextView tv_delete;
        LinearLayout llContainer;
        LinearLayout llTitle;
        TextView tvTime;
        ImageView ivJiantou;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getCount() {
        return datas.size();
    }
}
