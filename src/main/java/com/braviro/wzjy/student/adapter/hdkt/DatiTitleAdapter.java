/*
 * Shows an answer sheet: question-type headers followed by numbered question cells, each cell
 * marked selected when its question is finished. Binding records each question id's cell view in a
 * map so setSelected can highlight a cell by id. setQuestionFinished marks the item as finished in
 * the data so the mark survives rebinding. Taps report the index among question cells only, with
 * header rows not counted, together with the question id. setData replaces both the list and the
 * view map.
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

public class DatiTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_MY = 1;
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    private OnMyChannelItemClickListener mChannelItemClickListener;
    private List<QuestionItem> mMyChannelItems = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Question id to the last item view bound for it; it holds only questions that have been bound
     * at least once.
     */
    private Map<String, View> views = new HashMap<>();
    Context context;
    public DatiTitleAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return mMyChannelItems.get(position).isTitle()?TYPE_MY_CHANNEL_HEADER:TYPE_MY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case TYPE_MY:
                view = mInflater.inflate(R.layout.item_question_index, parent, false);
                MyViewHolder myHolder = new MyViewHolder(view);
                return myHolder;
            case TYPE_MY_CHANNEL_HEADER:
                view = mInflater.inflate(R.layout.item_question_header, parent, false);
                MyChannelHeaderViewHolder headerViewHolder = new MyChannelHeaderViewHolder(view);
                return headerViewHolder;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final QuestionItem questionItem = mMyChannelItems.get(position);
        if (holder instanceof MyViewHolder){
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // The question id is kept in the tag and read back as a String when the cell is
            // tapped.
            myHolder.mainView.setTag(questionItem.getQuestionId());
            // A cell's selected look comes from the data, so any highlight from setSelected is
            // replaced by isFinished when the cell is rebound.
            myHolder.mainView.setSelected(questionItem.isFinished());
            // Removes the headers counted before this item: at position 5 with getFrontTitles
            // returning 2, the listener receives 3.
            final int realPostion = position - questionItem.getFrontTitles();
            myHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String qId = (String) v.getTag();
                    // Requires a registered listener before any tap; the qId + "" turns a null tag
                    // into "null".
                    mChannelItemClickListener.onItemClick(v, realPostion, qId+"");
                }
            });
            // A recycled view keeps older map entries pointing to it, so an entry reflects the
            // latest binding of that view.
            views.put(questionItem.getQuestionId(), myHolder.mainView);
            myHolder.tv.setText(questionItem.getQuestionIndex()+"");

        }else if (holder instanceof MyChannelHeaderViewHolder){
            MyChannelHeaderViewHolder headerHolder = (MyChannelHeaderViewHolder) holder;
            // Headers display the type name from the item.
            headerHolder.tv.setText(questionItem.getQuestionTypeName());
        }
    }

    /**
     * Finds the first item whose id equals qId, marks it finished, then redraws every row; qId
     * must be non-null.
     */
    public void setQuestionFinished(String qId){
        for(int i=0;i<mMyChannelItems.size();i++){
            QuestionItem questionItem = mMyChannelItems.get(i);
            if(qId.equals(questionItem.getQuestionId())){
                questionItem.setFinished(true);
                // Stores back the same object that was just changed.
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

    public void setData(List<QuestionItem> questionItemList){
        this.mMyChannelItems = questionItemList;
        // Clears the id-to-view map, because views bound for the previous questions no longer
        // apply.
        this.views = new HashMap<>();
        notifyDataSetChanged();
    }

    public List<QuestionItem> getData(){
        return  mMyChannelItems;
    }

    public void setSelected(Integer id){
        // Highlights the cell directly; an id with no bound cell gets null from the map and
        // throws.
        views.get(String.valueOf(id)).setSelected(true);
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener){
        this.mChannelItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private View mainView;
        private TextView tv;
        public MyViewHolder( View itemView) {
            super(itemView);
            mainView = itemView;
            tv = (TextView) itemView.findViewById(R.id.tv);
        }

    }

    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        public MyChannelHeaderViewHolder( View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface OnMyChannelItemClickListener{
        public void onItemClick(View itemView, int position,String qid);
    }

    /**
     * Spells a string of decimal digits in Chinese numerals, taking each digit from s1 and a place
     * unit from s2 by counting from the right. For "205": '2' is followed by s2[1], giving 二百, the
     * inner zero adds 零, and the last digit adds 五, so the result is 二百零五. s2 has 11 entries, so
     * the input must be all digits and at most 12 characters long.
     */
    private static String toChinese(String s) {
        String[] s1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] s2 = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String result = "";
        int n = s.length();
        for (int i = 0; i < n; i++) {
            int num = s.charAt(i) - '0';
            // The last digit and zero digits get no unit; other digits take s2[n - 2 - i], the
            // unit for their place.
            if (i != n - 1 && num != 0) {
                result += s1[num] + s2[n - 2 - i];
            } else {
                result += s1[num];
            }
        }
        // The result is also written to standard output before it is returned.
        System.out.println(result);
        return result;
    }
}
