/*
 * Shows a flat list of GKKItemBean entries in a list view with four entries to a row, and each row
 * is drawn by a Classline through setDate. The methods that change the data (setData, addData,
 * clear) update datas and then rebuild the rows in mydatas. That rebuild also tells the view to
 * redraw. The view reads row counts and contents only from mydatas, so datas and mydatas must be
 * kept in step through these methods.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;
import com.braviro.wzjy.student.view.myview.Classline;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行四项的列表适配器
 */
public class GKKListAdapter extends BaseAdapter {
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Flat item list as passed in by callers.
     */
    private List<GKKItemBean> datas = new ArrayList<GKKItemBean>();
    /**
     * Items grouped four to a row, rebuilt on each data change.
     */
    private List<List<GKKItemBean>> mydatas = new ArrayList<List<GKKItemBean>>();

    public GKKListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Builds rows by ceiling division by four. For example, 3 items give 3/4+1 = 1 row of 3, and
     * 12 items give 12/4 = 3 full rows. An empty list gives no rows but still notifies, so the old
     * rows disappear.
     */
    private List<List<GKKItemBean>> getMydatas() {
        mydatas = new ArrayList();
        if (datas.size() == 0) {
            notifyDataSetChanged();
            return mydatas;
        }
        int gettime = 0;
        if (datas.size() % 4 == 0) {
            gettime = datas.size() / 4;
        } else {
            gettime = datas.size() / 4 + 1;
        }
        for (int i = 0; i < gettime; i++) {
            List<GKKItemBean> mList = new ArrayList<GKKItemBean>();
            // The inner loop also checks datas.size(), so the last row takes only the items that
            // remain.
            for (int j = i * 4; j < datas.size() && j < (i * 4 + 4); j++) {
                mList.add(datas.get(j));
            }
            mydatas.add(mList);
        }
        notifyDataSetChanged();
        return mydatas;
    }

    public void setData(List<GKKItemBean> date) {
        // Keeps the passed list object, so clear() later also empties the caller's list.
        datas = date;
        getMydatas();
    }

    public void addData(List<GKKItemBean> date) {
        if (datas == null) {
            datas = new ArrayList<GKKItemBean>();
        }
        if (date == null || date.size() < 0)
            return;
        // New items are added at the end, and the regrouping that follows can extend the previous
        // short last row.
        datas.addAll(date);
        getMydatas();
    }

    public List<GKKItemBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        getMydatas();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position selects a row of up to four items, and the Classline draws the whole row.
        final List<GKKItemBean> bean = mydatas.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_gkk,
                    null);
            viewHolder.classline = (Classline) convertView.findViewById(R.id.class_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.classline.setDate(bean);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return mydatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mydatas.size();
    }

    class ViewHolder {
        Classline classline;
    }
}
