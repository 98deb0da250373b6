/*
 * Wires ClassDetailTaolunquFragment to its inflated layout: bind looks up each view by id, casts
 * it into the fragment's field and attaches click listeners that call the fragment's handlers, and
 * unbind clears those fields again. findRequiredView fails with an error naming the quoted field
 * when the id is absent, so the layout must contain all four views.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class ClassDetailTaolunquFragment$$ViewBinder<T extends com.braviro.wzjy.student.fragment.ClassDetailTaolunquFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.mListview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.tv_class_detail_jh, "field 'tvJH' and method 'detailJH'");
    target.tvJH = finder.castView(view, R.id.tv_class_detail_jh, "field 'tvJH'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls detailJH only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.detailJH();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class_detail_all, "field 'tvAll' and method 'detailClick'");
    target.tvAll = finder.castView(view, R.id.tv_class_detail_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.detailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class_detail_ask, "field 'tvAsk' and method 'showAsk'");
    target.tvAsk = finder.castView(view, R.id.tv_class_detail_ask, "field 'tvAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showAsk();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.tvJH = null;
    target.tvAll = null;
    target.tvAsk = null;
  }
}
