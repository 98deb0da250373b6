/*
 * Binds the answer-explanation screen. It casts the video grid and three text views (answer,
 * analysis, micro-lesson label) into the activity's fields and makes the back control call goback.
 * unbind clears those four fields.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class DajxActivity$$ViewBinder<T extends DajxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are looked up in this order, and the first missing id stops binding with that field's
    // description.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.act_ctj_dajx_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.act_ctj_dajx_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.act_ctj_dajx_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.act_ctj_dajx_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.act_ctj_dajx_wkjx, "field 'tvWkjx'");
    target.tvWkjx = finder.castView(view, R.id.act_ctj_dajx_wkjx, "field 'tvWkjx'");
    // The back control is bound only to a click handler, so no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.goback, "method 'goback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goback();
      }
    });
  }

  /**
   * The listener on the back control is left in place; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mRecy = null;
    target.tvAnswer = null;
    target.tvDesc = null;
    target.tvWkjx = null;
  }
}
