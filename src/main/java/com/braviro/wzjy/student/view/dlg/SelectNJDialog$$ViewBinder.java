/*
 * Wires a SelectNJDialog's views to its fields and click handlers. bind looks up each view by id
 * in the source, casts it into the matching target field, and attaches debounced listeners that
 * forward taps on the two text views to clickShangce and clickXiace. unbind clears the six fields
 * so the target no longer holds the views. bind must run after the dialog's content view is set,
 * because findRequiredView raises an error when an id is absent.
 */
package com.braviro.wzjy.student.view.dlg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class SelectNJDialog$$ViewBinder<T extends com.braviro.wzjy.student.view.dlg.SelectNJDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error message raised when the id is missing from the
    // layout or the cast fails.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'mRecy2'");
    target.mRecy2 = (RecyclerView) finder.castView(view, R.id.recyclerview2, "field 'mRecy2'");
    view = finder.findRequiredView(source, R.id.llRight, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.llRight, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_jiaocai, "field 'llJiaocai'");
    target.llJiaocai = (LinearLayout) finder.castView(view, R.id.ll_jiaocai, "field 'llJiaocai'");
    view = finder.findRequiredView(source, R.id.tv_jiaocai1, "field 'tvJiaocai1' and method 'clickShangce'");
    target.tvJiaocai1 = (TextView) finder.castView(view, R.id.tv_jiaocai1, "field 'tvJiaocai1'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls clickShangce once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangce();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiaocai2, "field 'tvJiaocai2' and method 'clickXiace'");
    target.tvJiaocai2 = (TextView) finder.castView(view, R.id.tv_jiaocai2, "field 'tvJiaocai2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXiace();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mRecy = null;
    target.mRecy2 = null;
    target.llRight = null;
    target.llJiaocai = null;
    target.tvJiaocai1 = null;
    target.tvJiaocai2 = null;
  }
}
