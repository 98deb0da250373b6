/*
 * Wires CircleZhengshuFragment's two views: bind finds the required image view iv_zhengshu and
 * text view tv_nodate, fails if either is missing, and casts each into its field; unbind clears
 * both fields to null.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class CircleZhengshuFragment$$ViewBinder<T extends CircleZhengshuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_zhengshu, "field 'ivZhengshu'");
    target.ivZhengshu = finder.castView(view, R.id.iv_zhengshu, "field 'ivZhengshu'");
    view = finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
    target.tvNodate = finder.castView(view, R.id.tv_nodate, "field 'tvNodate'");
  }

  @Override public void unbind(T target) {
    target.ivZhengshu = null;
    target.tvNodate = null;
  }
}
