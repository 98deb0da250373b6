/*
 * Connects KCXXActivity to its layout. bind looks up each required view by id in source, casts it
 * to the field's type and stores it on target. It also gives the search view a debounced click
 * listener that calls searchDate. unbind clears the five view fields but leaves that listener in
 * place.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class KCXXActivity$$ViewBinder<T extends KCXXActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so binding stops
    // here if the layout lacks any of these views.
    view = finder.findRequiredView(source, R.id.recyclerview_left, "field 'mRecyLeft'");
    target.mRecyLeft = finder.castView(view, R.id.recyclerview_left, "field 'mRecyLeft'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyRight'");
    target.mRecyRight = finder.castView(view, R.id.recyclerview, "field 'mRecyRight'");
    view = finder.findRequiredView(source, R.id.ll_linearlayout, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_linearlayout, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
    target.ptrListviewFramelayout = finder.castView(view, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'searchDate'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a burst of taps runs
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchDate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyLeft = null;
    target.mRecyRight = null;
    target.llParent = null;
    target.etContent = null;
    target.ptrListviewFramelayout = null;
  }
}
