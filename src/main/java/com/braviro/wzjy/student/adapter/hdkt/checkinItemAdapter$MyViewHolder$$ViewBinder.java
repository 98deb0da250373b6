/*
 * ButterKnife binder for checkinItemAdapter.MyViewHolder: bind looks up the required view with id
 * checkin_status in the source and casts it into the holder's field, and unbind sets that field
 * back to null.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class checkinItemAdapter$MyViewHolder$$ViewBinder<T extends checkinItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkin_status, "field 'checkin_status'");
    target.checkin_status = finder.castView(view, R.id.checkin_status, "field 'checkin_status'");
  }

  @Override public void unbind(T target) {
    target.checkin_status = null;
  }
}
