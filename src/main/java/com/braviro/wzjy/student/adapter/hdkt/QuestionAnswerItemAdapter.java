/*
 * Shows the answer options of one question as selectable rows and records the choice in
 * selectedItem as the first character of each chosen option, joined by commas. Each option's text
 * has a marker sequence replaced by 、 and is then rendered as HTML. Every created holder is kept
 * in holders so a click can read or reset the other rows. In multi-choice mode a click toggles its
 * row and rebuilds selectedItem from all selected holders. In single-choice mode it deselects
 * every holder and selects the clicked one. setCanChoise(false) removes click handling from rows
 * bound after it.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class QuestionAnswerItemAdapter extends RecyclerView.Adapter<QuestionAnswerItemAdapter.MViewHolder> {
    /**
     * Switches clicks between toggling several rows and picking exactly one.
     */
    boolean isMultChoose = false;
    private List<String> list;
    private Context context;
    private boolean canChoise = true;
    private String selectedItem;
    private List<MViewHolder> holders = new ArrayList<>();
    QuestionItemClickListener questionItemClickListener;


    public QuestionAnswerItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setMultChoose(boolean multChoose) {
        isMultChoose = multChoose;
    }

    public void setQuestionItemClickListener(QuestionItemClickListener questionItemClickListener) {
        this.questionItemClickListener = questionItemClickListener;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setCanChoise(boolean canChoise) {
        this.canChoise = canChoise;
    }

    public void setData(List<String> list) {
        this.list = list;
        // holders keeps every row created, since existing rows are reused for the new data.
        notifyDataSetChanged();
    }
    /**
     * Redraws only when options exist, so each bound row recomputes its selected state from the
     * new value.
     */
    public void setSelectedItem(final String selectedItem) {
        this.selectedItem = selectedItem;
        if (list != null && list.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public List<String> getData() {
        return list;
    }

    public void addData(List<String> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder = new MViewHolder(LayoutInflater.from(context).inflate(R.layout.view_question_answer_item, parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Only non-null entries are bound; a null string leaves the row showing its previous
        // content.
        String ety = (String) getItem(position);
        if (ety != null) {
            holder.setData(position, ety);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        View contentView;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.contentView = view;
        }

        public void setData(int postion, String data) {
            Log.e("wqtest", data);
            Log.e("wqtest", data.replaceAll("\\(\\*!#!\\*\\)", "、"));
            tvName.setText(new HtmlSpanner().fromHtml(data.replaceAll("\\(\\*!#!\\*\\)", "、")));
            // A row is selected when selectedItem contains the option's first character; for
            // example "A,C" selects the rows starting with A and C.
            if (!StringUtils.isEmpty(selectedItem)) {
                if (selectedItem.contains(data.substring(0, 1))) {
                    tvName.setSelected(true);
                } else {
                    tvName.setSelected(false);
                }
            } else {
                tvName.setSelected(false);
            }
            if (canChoise) {
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isMultChoose) {
                            if (tvName.isSelected()) {
                                tvName.setSelected(false);
                            } else {
                                tvName.setSelected(true);
                            }
                            selectedItem = "";
                            // holders holds every row created, including ones off screen, so their
                            // last selected state counts too; the letters follow holder creation
                            // order, not option order.
                            for (MViewHolder holder : holders) {
                                if (holder.tvName.isSelected()) {
                                    if (TextUtils.isEmpty(selectedItem)) {
                                        // Takes the first character of the displayed text, so rows
                                        // starting with A and then B give "A,B".
                                        selectedItem = holder.tvName.getText().toString().substring(0, 1);
                                    } else {
                                        selectedItem = selectedItem + "," + holder.tvName.getText().toString().substring(0, 1);
                                    }
                                }
                            }
                        } else {
                            // Tapping the already selected row in single-choice mode does nothing,
                            // so the choice cannot be cleared by tapping again.
                            if (!tvName.isSelected()) {
                                for (MViewHolder holder : holders) {
                                    holder.tvName.setSelected(false);
                                }
                                selectedItem = tvName.getText().toString().substring(0, 1);
                                tvName.setSelected(true);
                            }
                        }
                    }
                });
            } else {
                // Once canChoise is false, rows become read-only when rebound; rows already bound
                // keep their listener until then.
                tvName.setOnClickListener(null);
            }

        }
    }

    public interface QuestionItemClickListener {
        void itemClick(String selectItem);
    }
}
