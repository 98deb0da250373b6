/*
 * ButterKnife binder for HdktHeadView: bind looks up checkin_status in the source by id, casts it
 * to the field's type and stores it, and unbind clears the field. ButterKnife.bind uses it from
 * HdktHeadView.initView.
 */
package com.braviro.wzjy.student.view.myview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HdktHeadView$$ViewBinder<T extends HdktHeadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup, so binding fails if the inflated layout has no checkin_status view.
    view = finder.findRequiredView(source, R.id.checkin_status, "field 'checkin_status'");
    target.checkin_status = finder.castView(view, R.id.checkin_status, "field 'checkin_status'");
  }

  @Override public void unbind(T target) {
    // Clearing the field releases the view reference once the target is unbound.
    target.checkin_status = null;
  }
}
