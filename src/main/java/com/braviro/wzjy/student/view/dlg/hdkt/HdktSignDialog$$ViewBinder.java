/*
 * Wires the sign dialog for ButterKnife. bind stores the title text and the text with id
 * tv_title_bottom on the dialog, and makes a tap on the image button call signClick through a
 * debouncing listener; unbind clears the two text fields.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class HdktSignDialog$$ViewBinder<T extends HdktSignDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The field tvSeconds is bound to the view with id tv_title_bottom, so the field and id names
    // differ.
    view = finder.findRequiredView(source, R.id.tv_title_bottom, "field 'tvSeconds'");
    target.tvSeconds = finder.castView(view, R.id.tv_title_bottom, "field 'tvSeconds'");
    view = finder.findRequiredView(source, R.id.iv_button, "method 'signClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tvSeconds = null;
  }
}
