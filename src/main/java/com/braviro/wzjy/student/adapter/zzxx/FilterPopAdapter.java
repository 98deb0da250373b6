/*
 * Supplies the rows of a list of NianjiItemBean entries, showing each entry's name in one text
 * view. Callers pass a list through the two-argument constructor or setData, and the adapter keeps
 * that same list object, not a copy. So later edits the caller makes to it appear at the next
 * redraw. getView reuses row views by keeping a ViewHolder as the row's tag.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.NianjiItemBean;

import java.util.ArrayList;

/**
 * 筛选pop内容
 */
public class FilterPopAdapter extends BaseAdapter {
    /**
     * Public and replaced wholesale by setData or the two-argument constructor. It can become null
     * if null is passed in.
     */
    public ArrayList<NianjiItemBean> mDatas = new ArrayList<NianjiItemBean>();
    private Context context;

    public FilterPopAdapter(Context context) {
        this.context = context;
    }

    public FilterPopAdapter(Context context,
                            ArrayList<NianjiItemBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    public void setData(ArrayList<NianjiItemBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or a position outside 0..size-1 returns null instead of throwing.
        if (mDatas != null && mDatas.size() > position && position >= 0) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, a new row is inflated and its holder is stored as the tag.
        // Otherwise the tagged holder is reused, so findViewById is not repeated for every row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_layout_address_item, null);
            viewHolder.tvAddress = (TextView) convertView
                    .findViewById(R.id.tvAddress);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvAddress.setText(mDatas.get(position).getName());
        // The name is also stored as the text view's tag, so code that holds only the view can
        // read the name back.
        viewHolder.tvAddress.setTag(mDatas.get(position).getName());

        return convertView;
    }

    static class ViewHolder {
        TextView tvAddress;
    }
}
