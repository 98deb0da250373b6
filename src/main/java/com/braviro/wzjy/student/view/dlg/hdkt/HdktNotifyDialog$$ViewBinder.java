/*
 * Attaches ButterKnife click handlers for the notify dialog. The OK button calls btnOK_Click and
 * the cancel button calls btnCancel_Click, each through DebouncingOnClickListener, which drops a
 * click that arrives before the last one is handled.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class HdktNotifyDialog$$ViewBinder<T extends HdktNotifyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'btnOK_Click'");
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

  /**
   * There is nothing to clear, because bind stores no views on the dialog.
   */
  @Override public void unbind(T target) {
  }
}
