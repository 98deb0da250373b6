/*
 * Supplies a list view with rows built from CircleBijiItemBean objects, each showing a creation
 * date, a name and HTML-rendered content. Callers fill the backing list with setData or addData
 * and empty it with cleanData or clear, and each of these ends with notifyDataSetChanged so the
 * view asks getCount and getView again. getView reuses recycled rows through a ViewHolder kept in
 * the row's tag.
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
import com.braviro.wzjy.student.model.zzxx.CircleBijiItemBean;

import java.util.ArrayList;
import java.util.List;

public class CircleBijiListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Starts as an empty list so getCount returns 0 before any data has been set.
     */
    private List<CircleBijiItemBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public CircleBijiListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself rather than a copy, so later clear, cleanData and addData
     * change that same list and getDatas hands it back.
     */
    public void setData(List<CircleBijiItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument returns without refreshing the view; otherwise the new items are appended
     * after the current ones and the view is refreshed.
     */
    public void addData(List<CircleBijiItemBean> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<CircleBijiItemBean> getDatas() {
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
        // Ids are positions, so a bean's id shifts when items ahead of it are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CircleBijiItemBean bean = datas.get(position);
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // The three text views are looked up once per inflated row and kept in the tag, so a
            // recycled row skips findViewById.
            convertView = mInflater.inflate(R.layout.adapter_circle_biji_item, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_biji_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_biji_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_biji_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTime.setText(bean.getNoteCreateDate());
        holder.tvName.setText(bean.getNoteName());
        // Content goes through Html.fromHtml so markup in it shows as styled text rather than raw
        // tags.
        holder.tvContent.setText(Html.fromHtml(bean.getNoteContent()));

        return convertView;
    }

    class ViewHolder {
        TextView tvTime;
        TextView tvName;
        TextView tvContent;

    }

}
