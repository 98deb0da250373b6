/*
 * Supplies a list view with rows built from CircleShiziItemBean objects: an image loaded through
 * ImageLoaderUtil, a name and HTML-rendered text from the bean's school field. setData, addData,
 * cleanData and clear manage the backing list and each calls notifyDataSetChanged. getView reuses
 * recycled rows via a ViewHolder kept in the row's tag and rebinds all three views on every call.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.CircleShiziItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleShiziListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Initialised empty so getCount is 0 before any data is set.
     */
    private List<CircleShiziItemBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public CircleShiziListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list itself; edits through this adapter also change the caller's list.
     */
    public void setData(List<CircleShiziItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument returns without touching the list or the view.
     */
    public void addData(List<CircleShiziItemBean> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<CircleShiziItemBean> getDatas() {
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
    public CircleShiziItemBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it changes when items shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CircleShiziItemBean bean = datas.get(position);
        final ViewHolder holder;

        // No recycled row is offered, so a new one is inflated and its views are cached in the
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_circle_shizi_item, null);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_shizi_iv);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_shizi_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_shizi_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image value and the icon view are both passed to ImageLoaderUtil on each bind, so a
        // recycled row is given the current item's image.
        ImageLoaderUtil.loadImg(bean.getTeacImg(),holder.ivIcon);
        holder.tvName.setText(bean.getTeacName());
        // The school field is parsed as HTML before display.
        holder.tvContent.setText(Html.fromHtml(bean.getTeacSchool()));

        return convertView;
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvContent;
    }

}
