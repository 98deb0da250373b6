package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

/**
 * Finds the tv_name view in the source, failing if it is missing, and stores it as the tvName
 * TextView of a QuestionAnswerItemAdapter.MViewHolder; unbind clears that field.
 */
public class QuestionAnswerItemAdapter$MViewHolder$$ViewBinder<T extends QuestionAnswerItemAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
    }
}
