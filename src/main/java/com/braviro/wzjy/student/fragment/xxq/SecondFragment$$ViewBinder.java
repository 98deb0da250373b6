/*
 * Binds SecondFragment's three panel views. bind finds each required view by id in source, casts
 * it to its custom table type and stores it in the matching target field. unbind sets all three
 * fields back to null, so the fragment drops its references to the old view tree.
 */
package com.braviro.wzjy.student.fragment.xxq;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.CenterSelectTable;
import com.braviro.wzjy.student.view.myview.LeftTablet;
import com.braviro.wzjy.student.view.xxq.RightTable;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_table, "field 'leftTablet'");
    // castView checks the found view against the field's type, so a mismatched layout fails at
    // bind time.
    target.leftTablet = (LeftTablet) finder.castView(view, R.id.left_table, "field 'leftTablet'");
    view = (View) finder.findRequiredView(source, R.id.center_table, "field 'centerTable'");
    target.centerTable = (CenterSelectTable) finder.castView(view, R.id.center_table, "field 'centerTable'");
    view = (View) finder.findRequiredView(source, R.id.right_table, "field 'rightTable'");
    target.rightTable = (RightTable) finder.castView(view, R.id.right_table, "field 'rightTable'");
  }

  @Override
  public void unbind(T target) {
    target.leftTablet = null;
    target.centerTable = null;
    target.rightTable = null;
  }
}
