/*
 * Wires the courseware dialog for ButterKnife. bind finds the empty-state text, the list view and
 * the title text in the source, casts each to its field's type and stores it on the dialog; unbind
 * sets the same three fields back to null.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HdktKeJianDialog$$ViewBinder<T extends HdktKeJianDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.lvkejianpop, "field 'lvkejianpop'");
    target.lvkejianpop = finder.castView(view, R.id.lvkejianpop, "field 'lvkejianpop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tvNull = null;
    target.lvkejianpop = null;
    target.tv_title = null;
  }
}
