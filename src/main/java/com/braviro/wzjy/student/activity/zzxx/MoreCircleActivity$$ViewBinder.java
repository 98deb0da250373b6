/*
 * Connects MoreCircleActivity's three @Bind fields to views. bind looks up each id in source with
 * findRequiredView, which fails with the quoted field name when the id is missing, and casts the
 * view into the matching field of target. unbind nulls the same three fields so the activity stops
 * holding the views.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MoreCircleActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.zzxx.MoreCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
    target.ptrListviewFramelayout = finder.castView(view, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mRecy = null;
    target.titleView = null;
    target.ptrListviewFramelayout = null;
  }
}
