/*
 * Supplies a list view with expandable rows, one per CircleKechengItemBean: a clickable title bar
 * and a container holding one KeshiItem per entry of the bean's class-hour list. getView inflates
 * a fresh row on every call and ignores convertView, so each row is built collapsed with its title
 * tag at "0". Tapping the title bar flips that tag between "0" and "1", showing or hiding the
 * container and swapping the arrow image. Data arrives through setData or addData, each followed
 * by notifyDataSetChanged.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.CircleKechengClassItemBean;
import com.braviro.wzjy.student.model.zzxx.CircleKechengItemBean;
import com.braviro.wzjy.student.model.zzxx.KeshiItem;

import java.util.ArrayList;
import java.util.List;

public class CircleKechengListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Empty until data is supplied, so getCount starts at 0.
     */
    private List<CircleKechengItemBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public CircleKechengListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is kept by reference and mutated by later clear, cleanData and addData
     * calls.
     */
    public void setData(List<CircleKechengItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the list and the view untouched.
     */
    public void addData(List<CircleKechengItemBean> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<CircleKechengItemBean> getDatas() {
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
        // Ids equal positions and change whenever earlier items change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CircleKechengItemBean bean = datas.get(position);
        final ViewHolder holder;

        // Because a new row is inflated each time, the container never carries KeshiItem views
        // from another bean and needs no clearing; the tag set below is never read back here.
        holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.adapter_circle_kecheng_item, null);
        holder.ivJiantou = (ImageView) convertView.findViewById(R.id.iv_kecheng_jiantou);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_kecheng_title);
        holder.llTitle = (LinearLayout) convertView.findViewById(R.id.ll_kecheng_title);
        holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_kecheng_container);
        convertView.setTag(holder);

        // Tag "0" is the collapsed state the click listener checks; together with GONE the row
        // first shows only its title.
        holder.llTitle.setTag("0");
        holder.llContainer.setVisibility(View.GONE);
        holder.tvTitle.setText(bean.getCurriculumName());
        // Each child receives its class-hour entry (cast to CircleKechengClassItemBean), the
        // bean's curriculum id and its index; for three entries the children get indexes 0, 1 and
        // 2 in list order.
        for (int i = 0; i < bean.getClassHour().size(); i++) {
            KeshiItem keshiItem = new KeshiItem(mContext);
            keshiItem.setDate((CircleKechengClassItemBean) bean.getClassHour().get(i));
            keshiItem.setID(bean.getCurriculumId());
            keshiItem.setIndex(i);
            holder.llContainer.addView(keshiItem);
        }

        // The listener captures this row's holder, so each title bar toggles only its own
        // container and arrow.
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" means currently expanded, so this branch collapses: container GONE,
                // ic_jiantou_you image, tag back to "0"; the else branch does the reverse with
                // ic_jiantou_down and "1".
                if (v.getTag().equals("1")) {
                    holder.llContainer.setVisibility(View.GONE);
                    holder.ivJiantou.setImageResource(R.mipmap.ic_jiantou_you);
                    v.setTag("0");
                } else {
                    holder.llContainer.setVisibility(View.VISIBLE);
                    holder.ivJiantou.setImageResource(R.mipmap.ic_jiantou_down);
                    v.setTag("1");
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView ivJiantou;
        TextView tvTitle;
        LinearLayout llTitle;
        LinearLayout llContainer;
    }

}
