/*
 * Binds the checkin_status text view into a checkinItemAdapter row holder from its item view,
 * failing if the id is missing, and sets the field back to null on unbind.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class checkinItemAdapter$MyViewHolder$$ViewBinder<T extends checkinItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkin_status, "field 'checkin_status'");
    target.checkin_status = finder.castView(view, R.id.checkin_status, "field 'checkin_status'");
  }

  @Override public void unbind(T target) {
    target.checkin_status = null;
  }
}
