/*
 * Backs a list view of ClassKeshiliebiaoItem rows. Each row is drawn as a container whose
 * background marks the playing item, plus an icon that shows completion state. Callers fill the
 * list through setData or addData and empty it through cleanData or clear, and each of these calls
 * notifyDataSetChanged so the view redraws. getView recycles row views by storing a ViewHolder in
 * each view's tag.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ClassKeshiliebiaoItem;

import java.util.ArrayList;
import java.util.List;

public class PlayKSLBListAdapter2 extends BaseAdapter{

    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list so getCount works before any data arrives. setData replaces it with
     * the caller's own list, so a later clear or cleanData empties that same list, and getDatas
     * hands it out without copying.
     */
    private List<ClassKeshiliebiaoItem> datas = new ArrayList<ClassKeshiliebiaoItem>();

    public PlayKSLBListAdapter2(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from( mContext );
    }

    public void setData(List<ClassKeshiliebiaoItem> data) {
        datas = data;
        notifyDataSetChanged();
    }

    public void cleanData(){
        datas.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ClassKeshiliebiaoItem> data) {
        if (datas == null) {
            datas = new ArrayList<ClassKeshiliebiaoItem>();
        }
        if (data != null && data.size() >= 0) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<ClassKeshiliebiaoItem> getDatas(){
        return datas;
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
        // The id is just the index, so it changes when items are added or removed above a row.
        return position;
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        final ClassKeshiliebiaoItem bean = datas.get(position);
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_play_kslb_item2, null);
            mHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_class_kslb_iv);
            mHolder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a color because a recycled row may still carry the blue of an item
        // that was playing earlier. An isPlay of "1" picks common_blue and anything else picks
        // transparent.
        if (bean.getIsPlay().equals("1")){
            mHolder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.common_blue));
        }else {
            mHolder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        // The icon is picked by isComplete: "0", "1" and "2" map in turn to ic_jingdu_1,
        // ic_jingdu_2 and ic_jingdu_3.
        if (bean.getIsComplete().equals("0")){
            mHolder.ivIcon.setImageResource(R.mipmap.ic_jingdu_1);
        }else if (bean.getIsComplete().equals("1")){
            mHolder.ivIcon.setImageResource(R.mipmap.ic_jingdu_2);
        }else if (bean.getIsComplete().equals("2")){
            mHolder.ivIcon.setImageResource(R.mipmap.ic_jingdu_3);
        }
        return convertView;
    }

    public void clearPlay(){
        // Sets isPlay to "0" on every item in place without calling notifyDataSetChanged, so rows
        // repaint only when something else refreshes the list.
        for (int i = 0 ; i < datas.size() ; i++){
            datas.get(i).setIsPlay("0");
        }
    }

    class ViewHolder{
        ImageView ivIcon ;
        LinearLayout llContainer;
    }

}
