/*
 * Binds the required view with id recyclerview into PaizhaoDatiActivity's recyclerView field, and
 * sets that field back to null on unbind.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

@SuppressWarnings({"unchecked", "InnerClassReferencedViaSubclass"})
public class PaizhaoDatiActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.PaizhaoDatiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with an error naming the field if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
