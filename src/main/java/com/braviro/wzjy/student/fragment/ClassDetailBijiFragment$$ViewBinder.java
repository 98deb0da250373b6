/*
 * Implements ButterKnife's ViewBinder for ClassDetailBijiFragment: bind looks up the required
 * mListview view in the source and assigns it to the fragment field, and unbind clears that
 * reference again.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class ClassDetailBijiFragment$$ViewBinder<T extends com.braviro.wzjy.student.fragment.ClassDetailBijiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
