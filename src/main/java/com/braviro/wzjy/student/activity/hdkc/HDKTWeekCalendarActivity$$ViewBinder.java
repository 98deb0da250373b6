/*
 * Binds the week calendar strip and the course list to their fields and routes taps on the search
 * label to goSearch through a debouncing listener. That label is looked up only to attach the
 * click, so it has no field. A missing view fails with the quoted description. unbind clears the
 * two stored fields and keeps the listener on the label.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderHDKTView;

// Generated code from Butter Knife. Do not modify!
public class HDKTWeekCalendarActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.HDKTWeekCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fipweekCalender, "field 'fipweekCalender'");
    target.fipweekCalender = finder.castView(view, R.id.fipweekCalender, "field 'fipweekCalender'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // The view is used only for its click listener and is not stored.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'goSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.fipweekCalender = null;
    target.recyclerView = null;
  }
}
