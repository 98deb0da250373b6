/*
 * Binds recv_container and sll_container of hdktZhuGuanResultActivity from the layout, failing
 * with an error naming the field if either id is absent, and clears both on unbind.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

@SuppressWarnings({"unchecked", "InnerClassReferencedViaSubclass"})
public class hdktZhuGuanResultActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.hdktZhuGuanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recv_container, "field 'recv_container'");
    target.recv_container = finder.castView(view, R.id.recv_container, "field 'recv_container'");
    view = finder.findRequiredView(source, R.id.sll_container, "field 'sll_container'");
    target.sll_container = finder.castView(view, R.id.sll_container, "field 'sll_container'");
  }

  // Only the two bound fields are cleared; views added to sll_container at runtime stay attached
  // to it.
  @Override
  public void unbind(T target) {
    target.recv_container = null;
    target.sll_container = null;
  }
}
