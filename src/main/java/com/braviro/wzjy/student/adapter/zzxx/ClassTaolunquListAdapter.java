/*
 * Supplies a list view with discussion rows built from ClassTaolunquItem objects: an HTML title, a
 * summary line, HTML body text and a container with one ClassHuifuItem per reply. Data is managed
 * with setData, addData, cleanData and clear, each followed by notifyDataSetChanged. getView
 * recycles rows through a tag-held ViewHolder, so it clears text fields and reply views from any
 * earlier item before filling them with the current one.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ClassTaolunquAnswerItem;
import com.braviro.wzjy.student.model.zzxx.ClassTaolunquItem;
import com.braviro.wzjy.student.view.myview.ClassHuifuItem;

import java.util.ArrayList;
import java.util.List;

public class ClassTaolunquListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Starts as an empty list so the adapter has no rows at first.
     */
    private List<ClassTaolunquItem> datas = new ArrayList<>();
    private LayoutInflater mInflater;


    public ClassTaolunquListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list by reference; later clear and addData calls change it.
     */
    public void setData(List<ClassTaolunquItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument returns without changing the list or refreshing the view.
     */
    public void addData(List<ClassTaolunquItem> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        if (datas == null || datas.size() < 0) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<ClassTaolunquItem> getDatas() {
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
        // Positions double as ids, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ClassTaolunquItem bean = datas.get(position);
        final ViewHolder holder;

        // A new row is inflated only when none is offered for recycling; its views are then cached
        // in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_class_taolunqu_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_class_tlq_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_class_tlq_content);
            holder.tvContent2 = (TextView) convertView.findViewById(R.id.tv_class_tlq_content2);
            holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_class_tlq_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // TextUtils.isEmpty covers both null and empty titles; setting "" in that case stops a
        // recycled row from showing the previous item's title.
        if (!TextUtils.isEmpty(bean.getQuestionTitle())) {
            holder.tvTitle.setText(Html.fromHtml(bean.getQuestionTitle()));
        } else {
            holder.tvTitle.setText("");
        }
        // The summary concatenates date, a fixed label, user name, reply count and a second fixed
        // label with no separators, in that order.
        holder.tvContent.setText(bean.getQuestionCreateDate() + "发表于" + bean.getUserName() + bean.getReplyNum() + "回复");
        if (!TextUtils.isEmpty(bean.getQuestionName())) {
            holder.tvContent2.setText(Html.fromHtml(bean.getQuestionName()));
        } else {
            holder.tvContent2.setText("");
        }
        // A recycled row's container still holds the previous item's reply views; without this
        // call the new replies would be added after them.
        holder.llContainer.removeAllViews();
        // One ClassHuifuItem is created per reply, each cast to ClassTaolunquAnswerItem, and added
        // in list order; an item with two replies ends up with exactly two child views.
        for (int i = 0; i < bean.getReplyAnswers().size(); i++) {
            ClassHuifuItem item = new ClassHuifuItem(mContext);
            item.setDate((ClassTaolunquAnswerItem) bean.getReplyAnswers().get(i));
            holder.llContainer.addView(item);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvContent2;
        LinearLayout llContainer;
    }

}
