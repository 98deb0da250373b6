/*
 * Wires CircleJianjieFragment's text view: bind finds the required tv_jianjie_content view, fails
 * when it is absent, and casts it into tvContent; unbind resets tvContent to null.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class CircleJianjieFragment$$ViewBinder<T extends CircleJianjieFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jianjie_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_jianjie_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
