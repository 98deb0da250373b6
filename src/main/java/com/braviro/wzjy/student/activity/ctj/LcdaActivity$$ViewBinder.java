/*
 * Binds the single list view of the successive-answers screen into mRecy and clears it on unbind;
 * this screen has no click bindings.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class LcdaActivity$$ViewBinder<T extends LcdaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
  }

  @Override public void unbind(T target) {
    target.mRecy = null;
  }
}
