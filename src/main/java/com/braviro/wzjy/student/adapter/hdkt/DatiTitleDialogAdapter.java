/*
 * Shows one cell per QuestionItem, labelled with its question index and drawn as selected when the
 * item is finished. Taps go to the registered listener with the bound position minus the item's
 * getFrontTitles() and the question id. The adapter also keeps a map from question id to the last
 * view bound for it, so setSelected can mark a cell without a rebind. setData replaces the list
 * and empties that map, and setQuestionFinished flips one item's flag and redraws. The listener
 * must be set before any cell is tapped.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.hdkt.QuestionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatiTitleDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before setData; setData later replaces it with the
     * caller's own list, and getData returns that same list.
     */
    private List<QuestionItem> mMyChannelItems = new ArrayList<QuestionItem>();
    Context context;
    /**
     * Filled only in onBindViewHolder, so it holds ids bound since the last setData, each mapped
     * to the most recent view that showed it.
     */
    private Map<String,View> views = new HashMap<String,View>();

    public static final int TYPE_MY = 1;

    public DatiTitleDialogAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder always takes its inflate branch.
        return TYPE_MY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MY) {
            View view = mInflater.inflate(R.layout.item_question_index, parent, false);
            final MyViewHolder myHolder = new MyViewHolder(view);
            return myHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final QuestionItem questionItem = mMyChannelItems.get(position);
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // The tag carries the question id, which onClick reads back from the clicked view.
            myHolder.mainView.setTag(questionItem.getQuestionId());
            myHolder.mainView.setSelected(questionItem.isFinished());
            // For example, position 5 with getFrontTitles() of 2 reports 3 to the listener.
            final int realPostion = position - questionItem.getFrontTitles();
            myHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String qId = (String)v.getTag();
                    // A null tag becomes the string "null" through the concatenation.
                    mChannelItemClickListener.onItemClick(v, realPostion,""+qId);
                }
            });
            this.views.put(questionItem.getQuestionId(),myHolder.mainView);
            myHolder.tv.setText(""+questionItem.getQuestionIndex());
        }
    }

    /**
     * Marks only the first item whose id matches, then redraws all cells. An unknown id changes
     * nothing but still redraws, and qId must not be null.
     */
    public void setQuestionFinished(String qId){
        for(int i = 0 ; i < mMyChannelItems.size();i++){
            QuestionItem questionItem = mMyChannelItems.get(i);
            if(qId.equals(questionItem.getQuestionId())){
                questionItem.setFinished(true);
                mMyChannelItems.set(i,questionItem);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMyChannelItems.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private View mainView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mainView = itemView;
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public void setData(List<QuestionItem> questionItemList){
        mMyChannelItems = questionItemList;
        // Old entries point to cells of the previous list, so the map restarts and refills as the
        // new rows bind.
        this.views = new HashMap<String,View>();
        notifyDataSetChanged();
    }

    public List<QuestionItem> getData(){
        return mMyChannelItems;
    }

    /**
     * The Integer is looked up as its decimal string, so 7 finds key "7". The id must have been
     * bound since the last setData, or get returns null.
     */
    public void setSelected(Integer id){
        this.views.get(String.valueOf(id)).setSelected(true);
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener channelItemClickListener) {
        mChannelItemClickListener = channelItemClickListener;
    }

    private OnMyChannelItemClickListener mChannelItemClickListener;

    /*添加一个回调接口，监听RecyclerView的Item的点击事件*/
    public interface OnMyChannelItemClickListener {
        void onItemClick(View view, int position,String qId);
    }


    /**
     * Turns a digit string into a Chinese numeral. Each nonzero digit except the last gets the
     * place unit s2[n-2-i], and zeros and the last digit get only the digit word. For "305": 3
     * becomes 三百, 0 becomes 零 and 5 becomes 五, giving 三百零五. Input must be digits only and at most
     * 12 long to stay inside s2.
     */
    private static String toChinese(String number) {
        String[] s1 = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        String[] s2 = { "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千" };
        String result = "";
        int n = number.length();
        for (int i = 0; i < n; i++) {
            int num = number.charAt(i) - '0';
            if (i != n - 1 && num != 0) {
                result += s1[num] + s2[n - 2 - i];
            } else {
                result += s1[num];
            }
        }
        System.out.println(result);
        return result;
    }
}
