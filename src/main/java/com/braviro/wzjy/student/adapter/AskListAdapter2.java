/*
 * Feeds a list view with question rows built from getHdQuesListBean items, each row showing its
 * 1-based number, the question type and the question content. The adapter holds one list. setData
 * replaces it, addData appends to it, and cleanData or clear empties it, and each of these then
 * calls notifyDataSetChanged so the list redraws. Each row shows only its "答题" button, and clicks
 * on it go back through onValueAdapterSelectListener with a flag and the row position, so the
 * listener passed to the constructor is what receives every tap.
 */
package com.braviro.wzjy.student.adapter;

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

public class AskListAdapter2 extends BaseAdapter {

    /**上下文对象*/
    Context mContext;
    /**LayoutInflater对象，将xml实例化成view*/
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount is 0 and clear works before any data arrives.
     */
    private List<getHdQuesListBean> datas=new ArrayList<getHdQuesListBean>();

    /**
     * 数据绑定
     * @param mContext 上下文
     * @param listener 按钮点击回调
     */
    public AskListAdapter2(Context mContext,onValueAdapterSelectListener listener) {
        this.mContext=mContext;
        mInflater=LayoutInflater.from(mContext);
        this.listener=listener;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list appear at the next redraw.
     */
    public void setData(List<getHdQuesListBean>  list){
     this.datas=list;
        notifyDataSetChanged();
    }

    public void cleanData(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list is current; after setData that is the caller's own list. A null
     * argument is ignored and no redraw happens.
     */
    public void addData(List<getHdQuesListBean>  list){
        if(this.datas==null){
            this.datas = new ArrayList<getHdQuesListBean>();
        }
        if(list!=null&&list.size()>=0){
            datas.addAll(list);
            notifyDataSetChanged();
        }

    }

  public List<getHdQuesListBean> getDatas(){
      return this.datas;
  }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public interface onValueAdapterSelectListener {
        //flag 1为tv_check点击，2为tv_delete点击；value为行号
        /**点击事件的回调*/
        void onValueSelect(int flag, int value);
    }
    private onValueAdapterSelectListener listener;


    /**
     * Inflates a fresh row on every call and ignores convertView, so nothing from a previously
     * shown row carries over. Rows alternate background colours: position 3 shows "4" and, being
     * odd, gets gray_light, while position 2 stays white.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        getHdQuesListBean entityDb = datas.get(position);
        final ViewHolder holder;
        holder=new ViewHolder();
        convertView = mInflater.inflate(R.layout.adapter_hdkt_ask_item, null);
        holder.tv_check= (TextView) convertView.findViewById(R.id.tv_check);
        holder.tv_delete= (TextView) convertView.findViewById(R.id.tv_delete);
        holder.tv_check.setText("发起");
        holder.tv_delete.setText("答题");
        holder.tv_check.setVisibility(View.GONE);
        holder.tv_delete.setVisibility(View.VISIBLE);
        holder.tvXuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
        holder.tvGrade = (TextView) convertView.findViewById(R.id.tv_grade);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);


       // Position 0 is shown as "1".
       holder.tvXuhao.setText((position+1)+"");
        holder.tvGrade.setText(entityDb.getQuestionType());
        holder.tvTitle.setText(entityDb.getQuestionContent());

        holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_bkitem);

        convertView.setTag(holder);
        // Both buttons carry their row position as a tag, and the click handlers read it back as
        // the value passed to onValueSelect.
        holder.tv_check.setTag(position);
        holder.tv_delete.setTag(position);
        //奇数行背景为浅灰色
            holder.llContainer.setBackgroundColor(position %2==1?mContext.getResources().getColor(R.color.gray_light):mContext.getResources().getColor(R.color.white));

            holder.tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onValueSelect(1,(int)v.getTag());
                }
            });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueSelect(2,(int)v.getTag());
            }
        });

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; no field of the bean is used.
        return position;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    class ViewHolder {

        TextView tvXuhao, tvGrade, tvTitle, tvTime;
        ImageView ivJiantou;
        LinearLayout llTitle, llContainer;
        TextView tv_check,tv_delete;
    }
}
