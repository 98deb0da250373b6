/*
 * Binds HdktMainListAdapter.MyViewHolder for ButterKnife. bind looks up six required views by id
 * in the source and stores each one, cast, in the matching holder field. unbind clears the same
 * six fields.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HdktMainListAdapter$MyViewHolder$$ViewBinder<T extends HdktMainListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tv_kemu, "field 'tvKeMu'");
    target.tvKeMu = finder.castView(view, R.id.tv_kemu, "field 'tvKeMu'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Dropping the references lets the holder stop holding its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvIndex = null;
    target.tvKeMu = null;
    target.tvClass = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.tvCommit = null;
  }
}
