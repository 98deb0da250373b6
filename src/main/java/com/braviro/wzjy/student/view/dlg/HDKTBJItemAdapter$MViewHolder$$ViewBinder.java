/*
 * Connects the item holder's iv_answer field to its R.id.iv_answer view when ButterKnife binds a
 * holder, and clears the field on unbind so the holder no longer references the view.
 */
package com.braviro.wzjy.student.view.dlg;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class HDKTBJItemAdapter$MViewHolder$$ViewBinder<T extends HDKTBJItemAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'iv_answer'");
    target.iv_answer = finder.castView(view, R.id.iv_answer, "field 'iv_answer'");
  }

  @Override public void unbind(T target) {
    target.iv_answer = null;
  }
}
