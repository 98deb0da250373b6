/*
 * Shows the lesson entries of a course in a list view. Each row has a title, a length line, a
 * completion icon and a cover image loaded through ImageLoaderUtil. datas is the only list behind
 * the rows. setData replaces it, addData appends to it, and clear and cleanData empty it, each
 * followed by a notify so the list redraws. Rows reuse views through a ViewHolder stored as the
 * view's tag.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ClassKeshiliebiaoItem;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课时列表适配器
 */
public class KSLBListAdapter extends BaseAdapter {

    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Items shown one per row, and the caller's list object after setData.
     */
    private List<ClassKeshiliebiaoItem> datas = new ArrayList<ClassKeshiliebiaoItem>();


    public KSLBListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<ClassKeshiliebiaoItem> date) {
        // Keeps the caller's list itself, so the clear methods later empty that caller-owned list.
        datas = date;
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, the same as clear().
     */
    public void cleanData(){
        datas.clear();
        notifyDataSetChanged();
    }
    public void addData(List<ClassKeshiliebiaoItem> date) {
        // Creates an empty list first if setData left it null, so addData can be the first call
        // after a null.
        if (datas == null) {
            datas = new ArrayList<ClassKeshiliebiaoItem>();
        }
        if (date == null || date.size() < 0)
            return;
        // New items go after the existing ones, so paging keeps the earlier rows in place.
        datas.addAll(date);
        notifyDataSetChanged();
    }

    public List<ClassKeshiliebiaoItem> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ClassKeshiliebiaoItem bean = datas.get(position);
        ViewHolder viewHolder = null;
        // Looks up all four child views once per new row and keeps them in the holder. Reused rows
        // take them from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_kslb_item,
                    null);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_class_kslb_iv);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_class_kslb_img);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_class_kslb_title);
            viewHolder.tvShichang = (TextView) convertView.findViewById(R.id.tv_class_kslb_shichang);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The video length is shown as given, after the "时长：" label, with no unit conversion.
        viewHolder.tvShichang.setText("时长：" + bean.getVideoLength());
        viewHolder.tvTitle.setText(bean.getTitle());
        // The values "0", "1" and "2" map to the three progress icons ic_jingdu_1 to ic_jingdu_3.
        // Any other value sets no icon in this call.
        if (bean.getIsComplete().equals("0")) {
            viewHolder.ivIcon.setImageResource(R.mipmap.ic_jingdu_1);
        } else if (bean.getIsComplete().equals("1")) {
            viewHolder.ivIcon.setImageResource(R.mipmap.ic_jingdu_2);
        } else if (bean.getIsComplete().equals("2")) {
            viewHolder.ivIcon.setImageResource(R.mipmap.ic_jingdu_3);
        }

        // Every bind starts a new image load, because a reused row may still show another lesson's
        // cover.
        ImageLoaderUtil.loadImg(bean.getCourseFileImg(),viewHolder.ivImage);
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
        return datas.size();
    }

    class ViewHolder {
        ImageView ivIcon,ivImage;
        TextView tvTitle, tvShichang;
    }
}
