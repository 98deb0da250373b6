/*
 * Attaches HdktTestDialog's four ButterKnife-bound views (the list, title, time label and
 * empty-list message) by looking up each id in the source view and casting it to the field's type,
 * and sets those fields back to null on unbind.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HdktTestDialog$$ViewBinder<T extends HdktTestDialog> implements ButterKnife.ViewBinder<T>{
  /**
   * findRequiredView fails with the given field description if an id is absent, so the dialog's
   * layout must hold all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvkejianpop, "field 'lvkejianpop'");
    target.lvkejianpop = finder.castView(view, R.id.lvkejianpop, "field 'lvkejianpop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_timev, "field 'tv_timev'");
    target.tv_timev = finder.castView(view, R.id.tv_timev, "field 'tv_timev'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
  }

  @Override public void unbind(T target) {
    target.lvkejianpop = null;
    target.tv_title = null;
    target.tv_timev = null;
    target.tvNull = null;
  }
}
