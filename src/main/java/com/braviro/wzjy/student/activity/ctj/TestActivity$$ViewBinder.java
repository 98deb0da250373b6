/*
 * Binds the three text views of the test screen into textView, textView2 and textView3 and clears
 * them on unbind; there are no click bindings.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three lookups are required, so the test layout must define tv_test, tv_test2 and
    // tv_test3.
    view = finder.findRequiredView(source, R.id.tv_test, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_test, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_test2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.tv_test2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_test3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.tv_test3, "field 'textView3'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.textView2 = null;
    target.textView3 = null;
  }
}
