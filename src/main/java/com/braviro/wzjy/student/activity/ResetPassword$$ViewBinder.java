/*
 * Binds the reset-password screen. bind looks up the three input fields by resource id and casts
 * them into the activity's fields. It also wires the commit and close buttons to onClickLogin and
 * onGetbackPsw, and unbind clears the three field references.
 */
package com.braviro.wzjy.student.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class ResetPassword$$ViewBinder<T extends ResetPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so every id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_xuehao, "field 'edXuehao'");
    target.edXuehao = finder.castView(view, R.id.et_login_xuehao, "field 'edXuehao'");
    view = finder.findRequiredView(source, R.id.et_login_id, "field 'edId'");
    target.edId = finder.castView(view, R.id.et_login_id, "field 'edId'");
    view = finder.findRequiredView(source, R.id.btn_login_commit, "method 'onClickLogin'");
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // limits duplicate reset requests from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_close, "method 'onGetbackPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetbackPsw();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the button views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.etLoginPhone = null;
    target.edXuehao = null;
    target.edId = null;
  }
}
