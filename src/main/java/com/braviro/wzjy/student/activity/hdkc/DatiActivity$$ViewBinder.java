/*
 * Finds the question grid, the question container and the type label in the source by id. It casts
 * each one to its field's type and stores it on the target activity. unbind clears those three
 * fields so the activity stops holding the views.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

// Generated code from Butter Knife. Do not modify!
public class DatiActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.DatiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists, and the quoted description goes into
    // the error message to name the field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the views themselves are not changed.
    target.mRecy = null;
    target.llContainer = null;
    target.tvType = null;
  }
}
