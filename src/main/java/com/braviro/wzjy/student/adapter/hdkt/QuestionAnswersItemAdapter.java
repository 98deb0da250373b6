/*
 * Shows a list of answer strings in a RecyclerView and lets the user switch each answer on or off
 * by tapping it. Selection is kept by answer text in selectedIds, which every holder of the
 * adapter shares. onBindViewHolder therefore restores the selected look when a recycled view is
 * bound to new text. setData replaces the list and addData appends to it, and each one redraws the
 * whole list.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswersItemAdapter extends RecyclerView.Adapter<QuestionAnswersItemAdapter.MViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Selected answers are keyed by their text, not by position, so two entries with equal text
     * share one selection state once they are rebound.
     */
    private List<String> selectedIds;

    public QuestionAnswersItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        selectedIds = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list gives zero items through
     * getItemCount.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return list;
    }

    /**
     * Makes a new list first when setData stored null, so appending still works after a null set.
     */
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
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Null entries are skipped, so the holder keeps whatever it showed before.
        String ety = (String) getItem(position);
        if (ety != null)
            holder.setData(position, ety);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }


    class MViewHolder extends RecyclerView.ViewHolder {

        View contentView;

        @Bind(R.id.tv_name)
        TextView tvName;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            contentView = view;
        }

        public void setData(int postion, String data) {
            tvName.setText(data);
            // The state is read from selectedIds rather than from the view, so a recycled view
            // shows the right state for its new text.
            tvName.setSelected(selectedIds.contains(data));
            // Toggle selection and keep the selected answer texts in selectedIds
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's current selected flag decides which way to toggle. The displayed
                    // text is the key that is added to or removed from selectedIds.
                    if (tvName.isSelected()) {
                        selectedIds.remove(tvName.getText().toString());
                        tvName.setSelected(false);
                    } else {
                        selectedIds.add(tvName.getText().toString());
                        tvName.setSelected(true);
                    }
                }
            });
        }

    }
}
