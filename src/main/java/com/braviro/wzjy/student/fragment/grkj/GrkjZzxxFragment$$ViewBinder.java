/*
 * Wires a GrkjZzxxFragment to its inflated layout. bind looks up the list view and two tab views
 * in source, stores the list in the target's field, and routes taps on the tabs to selectNofinish
 * and selectFinished. unbind clears the stored list reference.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class GrkjZzxxFragment$$ViewBinder<T extends GrkjZzxxFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.fra_grkj_zzxx_nofinish, "method 'selectNofinish'");
    // The debouncing listener ignores taps that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNofinish();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fra_grkj_zzxx_finished, "method 'selectFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFinished();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
