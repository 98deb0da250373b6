/*
 * Supplies a list view with rows built from ClassBijiItem objects: a title, HTML-rendered content
 * and a time line with a fixed label placed in front of the creation date. The backing list is
 * replaced, extended or emptied through setData, addData, cleanData and clear, each of which calls
 * notifyDataSetChanged. getView reuses recycled rows by taking the ViewHolder stored in the row's
 * tag.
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
import com.braviro.wzjy.student.model.zzxx.ClassBijiItem;

import java.util.ArrayList;
import java.util.List;

public class ClassBijiListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Empty by default so the adapter has zero rows before data is set.
     */
    private List<ClassBijiItem> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public ClassBijiListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is kept as is, not copied, and later edits act on it.
     */
    public void setData(List<ClassBijiItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Null input returns early and skips notifyDataSetChanged.
     */
    public void addData(List<ClassBijiItem> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<ClassBijiItem> getDatas() {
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
        // Ids equal positions and are not tied to the item itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ClassBijiItem bean = datas.get(position);
        final ViewHolder holder;

        // Views are looked up only when a row is inflated; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_class_biji_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_class_biji_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_class_biji_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_class_biji_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(bean.getNoteName());
        // The content string is rendered as HTML.
        holder.tvContent.setText(Html.fromHtml(bean.getNoteContent()));
        // The fixed label is joined to the date by plain string concatenation, so the date is
        // shown exactly as the bean supplies it.
        holder.tvTime.setText("最后更新于 " + bean.getNoteCreateDate());

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

    }

}
