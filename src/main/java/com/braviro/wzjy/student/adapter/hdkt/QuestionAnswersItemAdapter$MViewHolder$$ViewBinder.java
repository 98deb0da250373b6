/*
 * Binds the tv_name view of an answer item into the holder's tvName field and sets it back to null
 * on unbind. findRequiredView makes binding fail at once if the layout has no tv_name.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class QuestionAnswersItemAdapter$MViewHolder$$ViewBinder<T extends QuestionAnswersItemAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
  }
}
