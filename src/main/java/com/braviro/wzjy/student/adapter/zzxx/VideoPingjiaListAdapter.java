/*
 * Shows a list of LiveEvalBean evaluations, each row with a time, a creator name, content text and
 * up to three label-and-star pairs. Data comes in through setData, which keeps the caller's list,
 * or addData, which appends to it; cleanData and clear empty it. getView reuses row views through
 * a ViewHolder stored in the tag. It rebinds every field on each call, including the visibility of
 * all six rating views, so a recycled row never shows ratings left over from an earlier item.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.LiveEvalBean;
import com.braviro.wzjy.student.model.zzxx.LiveEvalItemBean;
import com.braviro.wzjy.student.model.zzxx.StarsImage;

import java.util.ArrayList;
import java.util.List;

public class VideoPingjiaListAdapter extends BaseAdapter{

    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getCount and getView work before data arrives; getDatas returns this same
     * list, not a copy.
     */
    private List<LiveEvalBean> datas = new ArrayList<LiveEvalBean>();

    public VideoPingjiaListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from( mContext );
    }

    public void setData(List<LiveEvalBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    public void cleanData(){
        datas.clear();
        notifyDataSetChanged();
    }


    public void addData(List<LiveEvalBean> data) {
        if (datas == null) {
            datas = new ArrayList<LiveEvalBean>();
        }
        if (data != null && data.size() >= 0) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<LiveEvalBean> getDatas(){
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
        return position;
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        final LiveEvalBean bean = datas.get(position);
        if (convertView == null) {
            mHolder = new ViewHolder();
            // Inflated with a null parent, so the row root is built without the list's layout
            // parameters.
            convertView = mInflater.inflate(R.layout.adapter_circle_pingjia_item, null);
            mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_pingjia_time);
            mHolder.tvName = (TextView) convertView.findViewById(R.id.tv_pingjia_name);
            mHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_pingjia_content);

            mHolder.tv1 = (TextView) convertView.findViewById(R.id.tv_pingjia_star1);
            mHolder.iv1 = (StarsImage) convertView.findViewById(R.id.iv_pingjia_star1);

            mHolder.tv2 = (TextView) convertView.findViewById(R.id.tv_pingjia_star2);
            mHolder.iv2 = (StarsImage) convertView.findViewById(R.id.iv_pingjia_star2);

            mHolder.tv3 = (TextView) convertView.findViewById(R.id.tv_pingjia_star3);
            mHolder.iv3 = (StarsImage) convertView.findViewById(R.id.iv_pingjia_star3);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The text fields are set on every bind because a recycled row still holds the previous
        // item's values.
        mHolder.tvTime.setText(bean.getContentCreateTime());
        mHolder.tvName.setText(bean.getCreateName());
        mHolder.tvContent.setText(bean.getContent());

        // The evallevel list decides how many of the three fixed rating slots show, with slot n
        // getting entry n-1. For example, a list of two shows slots one and two with entries 0 and
        // 1 and hides slot three, while a list of five shows only entries 0 to 2.
        List<LiveEvalItemBean> bean2 = bean.getEvallevel();
        // A null or empty list hides every slot. INVISIBLE rather than GONE keeps the space each
        // slot takes up in the layout.
        if (bean2 == null || bean2.size() == 0){
            mHolder.tv1.setVisibility(View.INVISIBLE);
            mHolder.iv1.setVisibility(View.INVISIBLE);
            mHolder.tv2.setVisibility(View.INVISIBLE);
            mHolder.iv2.setVisibility(View.INVISIBLE);
            mHolder.tv3.setVisibility(View.INVISIBLE);
            mHolder.iv3.setVisibility(View.INVISIBLE);
        }else if (bean2.size() == 1){
            mHolder.tv1.setVisibility(View.VISIBLE);
            mHolder.iv1.setVisibility(View.VISIBLE);
            mHolder.tv2.setVisibility(View.INVISIBLE);
            mHolder.iv2.setVisibility(View.INVISIBLE);
            mHolder.tv3.setVisibility(View.INVISIBLE);
            mHolder.iv3.setVisibility(View.INVISIBLE);
            // Prefixing with an empty string turns the values into Strings for setText and
            // setScore; a null value becomes the text "null".
            mHolder.tv1.setText(""+bean2.get(0).getLevelContent());
            mHolder.iv1.setScore(""+bean2.get(0).getLevelNum());
        }else if (bean2.size() == 2){
            mHolder.tv1.setVisibility(View.VISIBLE);
            mHolder.iv1.setVisibility(View.VISIBLE);
            mHolder.tv2.setVisibility(View.VISIBLE);
            mHolder.iv2.setVisibility(View.VISIBLE);
            mHolder.tv3.setVisibility(View.INVISIBLE);
            mHolder.iv3.setVisibility(View.INVISIBLE);
            mHolder.tv1.setText(""+bean2.get(0).getLevelContent());
            mHolder.iv1.setScore(""+bean2.get(0).getLevelNum());
            mHolder.tv2.setText(""+bean2.get(1).getLevelContent());
            mHolder.iv2.setScore(""+bean2.get(1).getLevelNum());
        }else if (bean2.size() >= 3){
            mHolder.tv1.setVisibility(View.VISIBLE);
            mHolder.iv1.setVisibility(View.VISIBLE);
            mHolder.tv2.setVisibility(View.VISIBLE);
            mHolder.iv2.setVisibility(View.VISIBLE);
            mHolder.tv3.setVisibility(View.VISIBLE);
            mHolder.iv3.setVisibility(View.VISIBLE);
            mHolder.tv1.setText(""+bean2.get(0).getLevelContent());
            mHolder.iv1.setScore(""+bean2.get(0).getLevelNum());
            mHolder.tv2.setText(""+bean2.get(1).getLevelContent());
            mHolder.iv2.setScore(""+bean2.get(1).getLevelNum());
            mHolder.tv3.setText(""+bean2.get(2).getLevelContent());
            mHolder.iv3.setScore(""+bean2.get(2).getLevelNum());
        }

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder{
        TextView tvTime ;
        TextView tvContent ;
        TextView tvName ;
        TextView tv1 ;
        TextView tv2 ;
        TextView tv3 ;
        StarsImage iv1;
        StarsImage iv2;
        StarsImage iv3;
    }

}
