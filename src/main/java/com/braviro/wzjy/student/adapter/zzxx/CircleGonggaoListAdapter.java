/*
 * Supplies a list view with rows built from CircleGonggaoItemBean objects: a creation date, a name
 * and HTML-rendered content. The backing list is replaced by setData, extended by addData and
 * emptied by cleanData or clear, and every one of these calls notifyDataSetChanged afterwards.
 * getView inflates a row only when no recycled one is offered and otherwise takes the cached
 * ViewHolder from the row's tag.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.CircleGonggaoItemBean;

import java.util.ArrayList;
import java.util.List;

public class CircleGonggaoListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Initialised empty so the adapter can be attached before data arrives without getCount
     * failing.
     */
    private List<CircleGonggaoItemBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public CircleGonggaoListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the passed list by reference; later edits made through this adapter also change the
     * caller's list.
     */
    public void setData(List<CircleGonggaoItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Does nothing for a null argument and skips the refresh; a non-null list is appended in
     * order.
     */
    public void addData(List<CircleGonggaoItemBean> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<CircleGonggaoItemBean> getDatas() {
        return datas;
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CircleGonggaoItemBean bean = datas.get(position);
        final ViewHolder holder;

        // A null convertView means the list has no row to recycle, so one is inflated and its
        // views are cached in a new holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_circle_gonggao_item, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_gonggao_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_gonggao_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_gonggao_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three fields are rewritten on every bind so a recycled row shows none of its
        // previous item's text.
        holder.tvTime.setText(bean.getNoticeCreateDate());
        holder.tvName.setText(bean.getName());
        // The content string is parsed as HTML before display.
        holder.tvContent.setText(Html.fromHtml(bean.getNoticeContent()));

        return convertView;
    }

    class ViewHolder {
        TextView tvTime;
        TextView tvName;
        TextView tvContent;
    }

}
