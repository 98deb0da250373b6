/*
 * Binds the ZMTitleBar title-bar views and releases them again. bind looks up each of the four
 * view ids in the source with findRequiredView, which fails when an id is absent. castView then
 * converts the view to the field's declared type, and the quoted field name appears in any error.
 * unbind nulls the same four fields, so the target no longer holds the views.
 */
package com.braviro.wzjy.student.view;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class ZMTitleBar$$ViewBinder<T extends ZMTitleBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.title_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.title_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.title_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.title_settings, "field 'ivSettings'");
    target.ivSettings = finder.castView(view, R.id.title_settings, "field 'ivSettings'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_name, "field 'tvTitleBarName'");
    target.tvTitleBarName = finder.castView(view, R.id.tv_titlebar_name, "field 'tvTitleBarName'");
  }

  @Override public void unbind(T target) {
    target.rlLeft = null;
    target.ivLogo = null;
    target.ivSettings = null;
    target.tvTitleBarName = null;
  }
}
