/*
 * Shows class tests in a ListView with one striped row per ClassTestBean, giving its index,
 * content, stage, subject and push time. Taps on a row's check and delete views go to the
 * onValueAdapterSelectListener passed to the constructor, as type 1 or 2 with the row position,
 * and the caller handles them. setData replaces the data list, addData extends it, and cleanData
 * or clear empties it; each then redraws the list.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.hdkc.ClassTestBean;

import java.util.ArrayList;
import java.util.List;

public class TestListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount works before any setData call.
     */
    private List<ClassTestBean> datas = new ArrayList<ClassTestBean>();

    private int currentIndex;

    Context mContext;
    private LayoutInflater mInflater;
    private onValueAdapterSelectListener listener;


    class ViewHolder {
        TextView tv_check, tv_delete, tvTime;
        TextView tvIndex, tvTitle, tvXueke, tvNianji;
        LinearLayout llContainer;

    }

    /**
     * Callback for row actions: type is 1 for check and 2 for delete, and position indexes into
     * getDatas().
     */
    public interface onValueAdapterSelectListener {
        void onValueSelect(int type, int position);
    }

    public TestListAdapter(Context mContext, onValueAdapterSelectListener listener) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    /**
     * Stores the given list itself, not a copy. addData makes a new list if this one is null.
     */
    public void setData(List<ClassTestBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * Does the same as clear: it empties the current list in place, which also empties a list the
     * caller passed to setData.
     */
    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ClassTestBean> items) {
        if (datas == null) {
            datas = new ArrayList<ClassTestBean>();
        }

        // A null items list is ignored, and the data and view stay unchanged.
        if (items == null || items.size() < 0)
            return;
        datas.addAll(items);
        this.notifyDataSetChanged();
    }

    public List<ClassTestBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ClassTestBean bean = datas.get(position);
        final ViewHolder holder = new ViewHolder();
        // Each call inflates and looks up a new row instead of reusing convertView, so no holder
        // state carries over between positions.
        convertView = mInflater.inflate(R.layout.adapter_hdkt_test_item, null);
        holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
        holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_bkitem);
        holder.tvIndex = (TextView) convertView.findViewById(R.id.tv_xuhao);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
        holder.tvNianji = (TextView) convertView.findViewById(R.id.tv_grade);
        holder.tvXueke = (TextView) convertView.findViewById(R.id.tv_class);
        convertView.setTag(holder);
        // The position is kept as each view's tag and read back in onClick, where the Integer is
        // unboxed to int.
        holder.tv_check.setTag(position);
        holder.tv_delete.setTag(position);
        // The delete view is set GONE on every row, so users cannot tap it in this list.
        holder.tv_delete.setVisibility(View.GONE);
        // Odd positions get gray_light and even ones white: position 0 is white, 1 is gray, 2 is
        // white.
        holder.llContainer.setBackgroundColor((position % 2 == 1) ? mContext.getResources().getColor(R.color.gray_light) : mContext.getResources().getColor(R.color.white));
        // Shows a 1-based number, so position 0 reads "1".
        holder.tvIndex.setText("" + (position + 1));
        holder.tvTitle.setText(bean.getContent());
        holder.tvNianji.setText(bean.getStage());
        holder.tvXueke.setText(bean.getSubject());
        holder.tvTime.setText(bean.getPushTime());
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports type 1 for the check view. listener must not be null, or the tap throws.
                listener.onValueSelect(1, (int) v.getTag());
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueSelect(2, (int) v.getTag());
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
        // The position doubles as the id, so an item's id changes when the data shifts.
        return position;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

}
