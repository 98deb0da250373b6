/*
 * Shows discussion questions from LiveDiscussBean items, each row with a title, a header line, a
 * body and a nested list of answers. The title and body are parsed as HTML, and the answers are
 * rebuilt as VideoHuifuItem child views on every bind. The list is replaced by setData, appended
 * to by addData and emptied by cleanData or clear, each followed by notifyDataSetChanged.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.LiveDiscussBean;
import com.braviro.wzjy.student.view.myview.VideoHuifuItem;

import java.util.ArrayList;
import java.util.List;

public class VideoTaolunquListAdapter extends BaseAdapter{

    Context mContext;
    private LayoutInflater mInflater;
    private List<LiveDiscussBean> datas = new ArrayList<LiveDiscussBean>();

    public VideoTaolunquListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from( mContext );
    }

    public void setData(List<LiveDiscussBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    public void cleanData(){
        datas.clear();
        notifyDataSetChanged();
    }


    public void addData(List<LiveDiscussBean> data) {
        if (datas == null) {
            datas = new ArrayList<LiveDiscussBean>();
        }
        if (data != null && data.size() >= 0) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<LiveDiscussBean> getDatas(){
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
        final LiveDiscussBean bean = datas.get(position);
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_class_taolunqu_item, null);
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_class_tlq_title);
            mHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_class_tlq_content);
            mHolder.tvContent2 = (TextView) convertView.findViewById(R.id.tv_class_tlq_content2);
            mHolder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_class_tlq_container);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Html.fromHtml turns markup in the title and body into styled text instead of showing the
        // raw tags.
        mHolder.tvTitle.setText(Html.fromHtml(bean.getQuestionTitle()));
        // The header joins the creator name, a fixed literal and the question time, with no
        // separators added between them.
        mHolder.tvContent.setText(bean.getCreateName() + "发表于" + bean.getQuestionTime());
        mHolder.tvContent2.setText(Html.fromHtml(bean.getQuestionContent()));

        // Clearing first is needed because a recycled row still holds the answer views of the item
        // it last showed; without this step, answers would pile up across items.
        mHolder.llContainer.removeAllViews();
        // One new VideoHuifuItem is built per answer on every bind, so a question with three
        // answers adds three child views each time the row is drawn.
        for (int i = 0 ; i < bean.getAnswer().size() ; i++){
            VideoHuifuItem item = new VideoHuifuItem(mContext);
            item.setDate(bean.getAnswer().get(i));
            mHolder.llContainer.addView(item);
        }

        return convertView;
    }

    class ViewHolder{
        TextView tvContent ;
        TextView tvTitle ;
        TextView tvContent2 ;
        LinearLayout llContainer;
    }

}
