/*
 * Connects GrkjWdFragment to its layout. bind stores the list view in recyclerView and sends taps
 * on the two tab views to selectNofinish and selectFinished.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class GrkjWdFragment$$ViewBinder<T extends GrkjWdFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // The tab views are looked up only to attach listeners and are never stored. unbind therefore
    // has just recyclerView to clear, and the listeners stay on the views.
    view = finder.findRequiredView(source, R.id.fra_grkj_wd_noanswer, "method 'selectNofinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.selectNofinish();
      }
    });
    view = finder.findRequiredView(source, R.id.fra_grkj_wd_answered, "method 'selectFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.selectFinished();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
