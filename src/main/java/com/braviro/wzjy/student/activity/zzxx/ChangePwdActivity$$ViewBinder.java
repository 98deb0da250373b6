/*
 * Connects ChangePwdActivity's annotated fields and click handlers to the views of its layout.
 * bind looks up each required view by id and casts it into the target's field. It also attaches
 * debouncing click listeners that call the target's methods, and unbind clears the four view
 * fields again. bind must run after the layout is inflated, because every lookup is required and
 * fails when the id is absent.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braviro.wzjy.student.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.et_pwd1, "field 'etPwd1'");
    target.etPwd1 = finder.castView(view, R.id.et_pwd1, "field 'etPwd1'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'etPwd2'");
    target.etPwd2 = finder.castView(view, R.id.et_pwd2, "field 'etPwd2'");
    view = finder.findRequiredView(source, R.id.et_pwd3, "field 'etPwd3'");
    target.etPwd3 = finder.castView(view, R.id.et_pwd3, "field 'etPwd3'");
    // The camera and upload views both lead to the same getPhoto call, matching the two ids listed
    // on that method's annotation.
    view = finder.findRequiredView(source, R.id.ll_camera, "method 'getPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload, "method 'getPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onClickLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.etPwd3 = null;
  }
}
