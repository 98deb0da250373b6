/*
 * Supplies a list view with rows built from CirclePingjiaItemBean objects: a creation date, a user
 * name, plain-text content and up to three label-and-StarsImage pairs filled from the bean's
 * detail list. The backing list is managed through setData, addData, cleanData and clear, and each
 * of them calls notifyDataSetChanged. getView recycles rows through a tag-held ViewHolder and, on
 * every bind, sets the visibility of all six slot views so a reused row never keeps slots from its
 * previous item.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaItemBean;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaStarItem;
import com.braviro.wzjy.student.model.zzxx.StarsImage;

import java.util.ArrayList;
import java.util.List;

public class CirclePingjiaListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Starts empty so the adapter reports no rows until data is given.
     */
    private List<CirclePingjiaItemBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public CirclePingjiaListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference; clear and addData later act on that same list.
     */
    public void setData(List<CirclePingjiaItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns early on null without a refresh; otherwise appends and refreshes.
     */
    public void addData(List<CirclePingjiaItemBean> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<CirclePingjiaItemBean> getDatas() {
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
        // Ids are positions, not values taken from the bean.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CirclePingjiaItemBean bean = datas.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The six slot views are found once here and cached with the text views in the holder
            // stored as the row's tag.
            convertView = mInflater.inflate(R.layout.adapter_circle_pingjia_item, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_pingjia_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_pingjia_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_pingjia_content);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_pingjia_star1);
            holder.iv1 = (StarsImage) convertView.findViewById(R.id.iv_pingjia_star1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_pingjia_star2);
            holder.iv2 = (StarsImage) convertView.findViewById(R.id.iv_pingjia_star2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv_pingjia_star3);
            holder.iv3 = (StarsImage) convertView.findViewById(R.id.iv_pingjia_star3);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTime.setText(bean.getEvalCreateDate());
        holder.tvName.setText(bean.getUserName());
        // Content is set as plain text, without HTML parsing.
        holder.tvContent.setText(bean.getEvalContent());
        // The size of this list picks one of four branches; each branch sets all three pairs, so
        // the row layout always matches the current item.
        List<CirclePingjiaStarItem> starItems = bean.getEvalDetailsCurr();
        // With no entries every slot is INVISIBLE, which hides it but keeps its space, so rows
        // keep the same height.
        if (starItems == null || starItems.size() == 0) {
            holder.tv1.setVisibility(View.INVISIBLE);
            holder.iv1.setVisibility(View.INVISIBLE);
            holder.tv2.setVisibility(View.INVISIBLE);
            holder.iv2.setVisibility(View.INVISIBLE);
            holder.tv3.setVisibility(View.INVISIBLE);
            holder.iv3.setVisibility(View.INVISIBLE);
        } else if (starItems.size() == 1) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.iv1.setVisibility(View.VISIBLE);
            holder.tv2.setVisibility(View.INVISIBLE);
            holder.iv2.setVisibility(View.INVISIBLE);
            holder.tv3.setVisibility(View.INVISIBLE);
            holder.iv3.setVisibility(View.INVISIBLE);
            holder.tv1.setText(starItems.get(0).getIndex());
            // Appending "" turns the score into its string form, the type setScore is given here.
            holder.iv1.setScore(starItems.get(0).getScore() + "");
        } else if (starItems.size() == 2) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.iv1.setVisibility(View.VISIBLE);
            holder.tv2.setVisibility(View.VISIBLE);
            holder.iv2.setVisibility(View.VISIBLE);
            holder.tv3.setVisibility(View.INVISIBLE);
            holder.iv3.setVisibility(View.INVISIBLE);
            holder.tv1.setText(starItems.get(0).getIndex());
            holder.iv1.setScore(starItems.get(0).getScore() + "");
            holder.tv2.setText(starItems.get(1).getIndex());
            holder.iv2.setScore(starItems.get(1).getScore() + "");
        } else if (starItems.size() >= 3) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.iv1.setVisibility(View.VISIBLE);
            holder.tv2.setVisibility(View.VISIBLE);
            holder.iv2.setVisibility(View.VISIBLE);
            holder.tv3.setVisibility(View.VISIBLE);
            holder.iv3.setVisibility(View.VISIBLE);
            holder.tv1.setText(starItems.get(0).getIndex());
            holder.iv1.setScore(starItems.get(0).getScore() + "");
            holder.tv2.setText(starItems.get(1).getIndex());
            holder.iv2.setScore(starItems.get(1).getScore() + "");
            holder.tv3.setText(starItems.get(2).getIndex());
            holder.iv3.setScore(starItems.get(2).getScore() + "");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvTime;
        TextView tvName;
        TextView tvContent;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        StarsImage iv1;
        StarsImage iv2;
        StarsImage iv3;

    }

}
