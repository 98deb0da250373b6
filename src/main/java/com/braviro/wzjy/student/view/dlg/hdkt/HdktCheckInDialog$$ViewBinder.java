/*
 * Wires the check-in dialog for ButterKnife. bind stores the recycler view on the dialog and
 * attaches click handlers that call btnOK_Click and btnCancel_Click. unbind clears only the
 * recycler field, because no field holds the buttons.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class HdktCheckInDialog$$ViewBinder<T extends HdktCheckInDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerheadview, "field 'recyclerheadview'");
    target.recyclerheadview = finder.castView(view, R.id.recyclerheadview, "field 'recyclerheadview'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'btnOK_Click'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one is
    // handled, so a double tap reaches btnOK_Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOK_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnCancel_Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCancel_Click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerheadview = null;
  }
}
