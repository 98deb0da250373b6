/*
 * Binds the live_icon image and tv_name text views of a teacher row into the holder's ivIcon and
 * tvName fields, and fails at bind time if either id is missing. Unbind sets both fields back to
 * null.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class TeacherItemAdapter$MyViewHolder$$ViewBinder<T extends TeacherItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_icon, "field 'ivIcon'");
    // castView casts the found view to the field's type, MyImageView here.
    target.ivIcon = finder.castView(view, R.id.live_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
  }
}
