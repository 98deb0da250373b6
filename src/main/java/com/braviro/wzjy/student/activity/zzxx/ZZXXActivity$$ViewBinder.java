/*
 * ButterKnife binder for ZZXXActivity. bind assigns three RecyclerViews and three no-data
 * TextViews to the activity's fields, and attaches click listeners to three buttons that call
 * nowClick, lastClick and nowClick2. Every lookup goes through findRequiredView, so a missing id
 * throws during binding. unbind nulls the six view fields, while the button listeners stay
 * attached to their views.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class ZZXXActivity$$ViewBinder<T extends ZZXXActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_1, "field 'mRecy1'");
    target.mRecy1 = finder.castView(view, R.id.recyclerview_1, "field 'mRecy1'");
    view = finder.findRequiredView(source, R.id.recyclerview_2, "field 'mRecy2'");
    target.mRecy2 = finder.castView(view, R.id.recyclerview_2, "field 'mRecy2'");
    view = finder.findRequiredView(source, R.id.recyclerview_3, "field 'mRecy3'");
    target.mRecy3 = finder.castView(view, R.id.recyclerview_3, "field 'mRecy3'");
    view = finder.findRequiredView(source, R.id.tv_nodate1, "field 'tvNodate1'");
    target.tvNodate1 = finder.castView(view, R.id.tv_nodate1, "field 'tvNodate1'");
    view = finder.findRequiredView(source, R.id.tv_nodate2, "field 'tvNodate2'");
    target.tvNodate2 = finder.castView(view, R.id.tv_nodate2, "field 'tvNodate2'");
    view = finder.findRequiredView(source, R.id.tv_nodate3, "field 'tvNodate3'");
    target.tvNodate3 = finder.castView(view, R.id.tv_nodate3, "field 'tvNodate3'");
    // This message names a method rather than a field, because the button is looked up only to
    // attach its click handler.
    view = finder.findRequiredView(source, R.id.btn_more1, "method 'nowClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap calls nowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.nowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more2, "method 'lastClick'");
    // The same debouncing guards lastClick on btn_more2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.lastClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more3, "method 'nowClick2'");
    // The same debouncing guards nowClick2 on btn_more3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.nowClick2();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecy1 = null;
    target.mRecy2 = null;
    target.mRecy3 = null;
    target.tvNodate1 = null;
    target.tvNodate2 = null;
    target.tvNodate3 = null;
  }
}
