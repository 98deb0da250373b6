/*
 * Attaches GrkjZbFragment's date text, week calendar and list view to its fields, and sends taps
 * on the date text to selectDate. unbind nulls the same three fields.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderView;

public class GrkjZbFragment$$ViewBinder<T extends GrkjZbFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The date text is both a field and a click target, so one lookup feeds both. A missing id
    // stops bind with an error that names the field and the method.
    view = finder.findRequiredView(source, R.id.fra_grkj_kqyx_date, "field 'dateEt' and method 'selectDate'");
    target.dateEt = finder.castView(view, R.id.fra_grkj_kqyx_date, "field 'dateEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.selectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.fipweekCalender, "field 'fipweekCalender'");
    target.fipweekCalender = finder.castView(view, R.id.fipweekCalender, "field 'fipweekCalender'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.dateEt = null;
    target.fipweekCalender = null;
    target.recyclerView = null;
  }
}
