/*
 * Binds HdktBJDialog's two title tabs, its empty-state text and its RecyclerView to views in its
 * layout. Clicks on both titles go through ButterKnife's debouncing listener to the dialog's
 * onViewClicked, which tells the tabs apart by view id. unbind nulls all four fields.
 */
package com.braviro.wzjy.student.view.dlg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class HdktBJDialog$$ViewBinder<T extends HdktBJDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent, so every one of these views must
    // exist in layout_bj, the layout the dialog sets before binding.
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.recv_container, "field 'recv_container'");
    target.recv_container = finder.castView(view, R.id.recv_container, "field 'recv_container'");
  }

  @Override public void unbind(T target) {
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvNull = null;
    target.recv_container = null;
  }
}
