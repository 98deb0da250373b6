/*
 * Binds VideoDetailTaolunquFragment's discussion list by id and attaches a debounced click on the
 * ask view that calls showAsk. The ask view is looked up only for its listener and has no field,
 * so unbind clears just mListview.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class VideoDetailTaolunquFragment$$ViewBinder<T extends com.braviro.wzjy.student.fragment.VideoDetailTaolunquFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    // A missing ask view still fails the bind, because this lookup is required.
    view = finder.findRequiredView(source, R.id.tv_class_detail_ask, "method 'showAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showAsk();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
