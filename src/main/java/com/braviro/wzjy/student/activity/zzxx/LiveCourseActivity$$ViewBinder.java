/*
 * Connects LiveCourseActivity to its layout. bind stores the two required RecyclerViews in the
 * target's fields and wires the two "more" buttons, through debounced listeners, to nowClick and
 * lastClick. unbind clears only the two list fields.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class LiveCourseActivity$$ViewBinder<T extends LiveCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_last_live, "field 'mRecyLast'");
    target.mRecyLast = finder.castView(view, R.id.recyclerview_last_live, "field 'mRecyLast'");
    view = finder.findRequiredView(source, R.id.recyclerview_now_live, "field 'mRecyNow'");
    target.mRecyNow = finder.castView(view, R.id.recyclerview_now_live, "field 'mRecyNow'");
    // The view variable is reused, and each listener is attached right after its lookup; a missing
    // button id stops binding.
    view = finder.findRequiredView(source, R.id.btn_now_more, "method 'nowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.nowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_last_more, "method 'lastClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.lastClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyLast = null;
    target.mRecyNow = null;
  }
}
