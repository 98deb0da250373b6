/*
 * Binds the calendar screen's date label to its field and routes taps on the label to selectDate.
 * The taps pass through Butter Knife's debouncing listener, which drops repeated clicks that
 * arrive together. unbind clears the field but leaves the listener on the view.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

// Generated code from Butter Knife. Do not modify!
public class HDKTMainActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.HDKTMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because a missing view breaks both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
  }
}
