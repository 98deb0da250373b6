/*
 * ButterKnife view binder for XXQActivity. bind looks up four RecyclerViews by id in the given
 * source and assigns them to the activity's package-private fields; unbind sets those fields back
 * to null.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class XXQActivity$$ViewBinder<T extends XXQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field, so a renamed id fails during binding instead of as a later null.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'mRecy2'");
    target.mRecy2 = finder.castView(view, R.id.recyclerview2, "field 'mRecy2'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'mRecy3'");
    target.mRecy3 = finder.castView(view, R.id.recyclerview3, "field 'mRecy3'");
    view = finder.findRequiredView(source, R.id.recyclerview4, "field 'mRecy4'");
    target.mRecy4 = finder.castView(view, R.id.recyclerview4, "field 'mRecy4'");
  }

  @Override public void unbind(T target) {
    target.mRecy = null;
    target.mRecy2 = null;
    target.mRecy3 = null;
    target.mRecy4 = null;
  }
}
