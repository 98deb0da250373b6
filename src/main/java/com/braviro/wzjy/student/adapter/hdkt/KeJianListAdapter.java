/*
 * Backs an AdapterView list of getHdCurrPreviewListBean entries, one row per entry showing its
 * data name on an alternating background. Taps are not handled here. The check and delete labels
 * forward an action code and the row position to the onValueAdapterSelectListener given to the
 * constructor, which decides what to do. setData replaces the list, addData appends, and cleanData
 * or clear empty it, each followed by a redraw.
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
import com.braviro.wzjy.student.model.hdkt.getHdCurrPreviewListBean;

import java.util.ArrayList;
import java.util.List;

public class KeJianListAdapter extends BaseAdapter {

    Context mContext;
    private LayoutInflater mInflater;
    private onValueAdapterSelectListener listener;

    /**
     * Starts as an empty list so cleanData and clear work before any data arrives. setData
     * replaces it with the caller's list itself.
     */
    private List<getHdCurrPreviewListBean> datas;

    private int currentIndex;

    public KeJianListAdapter(Context context,  onValueAdapterSelectListener listener) {
        super();
        datas = new ArrayList<>();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
      this.listener=listener;
    }

    public void setData(List<getHdCurrPreviewListBean> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }


    public void addData(List<getHdCurrPreviewListBean> list) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        // A null list is ignored without a redraw, while a null datas field is first replaced by
        // an empty list.
        if (list == null || list.size() < 0) {
            return;
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public List<getHdCurrPreviewListBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getHdCurrPreviewListBean node = (getHdCurrPreviewListBean) datas.get(position);
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.adapter_hdkt_kejian_item, null);
        holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
        holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_bkitem);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
        holder.tvTitle.setText(node.getDataName());

        convertView.setTag(holder);
        // Each action label carries its row position as a tag, so the shared click handlers can
        // report which row was tapped.
        holder.tv_check.setTag(position);
        holder.tv_delete.setTag(position);
        // The delete label is always hidden, so taps reach the listener with code 1 from the check
        // label.
        holder.tv_delete.setVisibility(View.GONE);
        // Rows alternate colours by position: 0, 2 and 4 use gray_light, while 1, 3 and 5 use
        // white.
        holder.llContainer
                .setBackgroundColor(position % 2 == 0 ?
                        mContext.getResources().getColor(R.color.gray_light)
                        : mContext.getResources().getColor(R.color.white));
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueSelect(1, (Integer) v.getTag());
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueSelect(2, (Integer) v.getTag());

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
        return position;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder {
        LinearLayout llTitle;
        LinearLayout llContainer;
        ImageView ivJiantou;
        TextView tvTitle;
        TextView tv_check, tv_delete;
    }


    public interface onValueAdapterSelectListener {
        /**
         * num is 1 for the check label and 2 for the delete label. position is the row index in
         * datas.
         */
        void onValueSelect(int num, int position);
    }

}
