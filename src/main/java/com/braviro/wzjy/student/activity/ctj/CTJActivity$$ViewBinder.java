/*
 * Binds the wrong-question book screen. The course picker row is both a field and a click target
 * that calls selectCourse. The chosen-course text and the grid are plain fields, and the search
 * button calls searchCourse. unbind clears the three fields.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class CTJActivity$$ViewBinder<T extends CTJActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view serves as both field and click target, so the listener is set on the same view just
    // cast into ll_course.
    view = finder.findRequiredView(source, R.id.act_ctj_select_course, "field 'll_course' and method 'selectCourse'");
    target.ll_course = finder.castView(view, R.id.act_ctj_select_course, "field 'll_course'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCourse();
      }
    });
    view = finder.findRequiredView(source, R.id.act_ctj_course, "field 'et_course'");
    target.et_course = finder.castView(view, R.id.act_ctj_course, "field 'et_course'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.act_ctj_search, "method 'searchCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchCourse();
      }
    });
  }

  /**
   * Clearing the fields does not remove the listeners, which remain on the views.
   */
  @Override public void unbind(T target) {
    target.ll_course = null;
    target.et_course = null;
    target.mRecy = null;
  }
}
