/*
 * Wires the question dialog's views for ButterKnife. bind finds the list view, title text and
 * empty-state text in the source and stores each on the dialog, cast to its field's type; unbind
 * clears the same three fields.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HdktAskDialog$$ViewBinder<T extends HdktAskDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so the
    // layout must define all three.
    view = finder.findRequiredView(source, R.id.lvkejianpop, "field 'lvkejianpop'");
    target.lvkejianpop = finder.castView(view, R.id.lvkejianpop, "field 'lvkejianpop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
  }

  @Override public void unbind(T target) {
    target.lvkejianpop = null;
    target.tv_title = null;
    target.tvNull = null;
  }
}
