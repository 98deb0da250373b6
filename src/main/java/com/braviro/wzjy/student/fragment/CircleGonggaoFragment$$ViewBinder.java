/*
 * Wires CircleGonggaoFragment's list view: bind looks up the required mListview view in the
 * source, fails if it is absent, and casts it into the target field; unbind clears the field to
 * null.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class CircleGonggaoFragment$$ViewBinder<T extends CircleGonggaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
