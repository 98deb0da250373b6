/*
 * Binds the two views ClassDetailKCCSFragment needs through ButterKnife. bind finds lvkejianpop
 * and tv_null by id as required views, casts each to its field type and stores it on the fragment,
 * and unbind sets both fields back to null.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class ClassDetailKCCSFragment$$ViewBinder<T extends com.braviro.wzjy.student.fragment.ClassDetailKCCSFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvkejianpop, "field 'lvkejianpop'");
    target.lvkejianpop = finder.castView(view, R.id.lvkejianpop, "field 'lvkejianpop'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
  }

  @Override public void unbind(T target) {
    target.lvkejianpop = null;
    target.tvNull = null;
  }
}
