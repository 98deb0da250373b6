/*
 * ButterKnife view binder for GRKJSearchActivity. bind looks up each required view by id in the
 * source, casts it into the matching activity field and attaches debounced click listeners. All of
 * those listeners route to onViewClicked. findRequiredView fails when an id is absent from the
 * layout, and the description string names the field or method involved. unbind clears the six
 * view fields.
 */
package com.braviro.wzjy.student.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class GRKJSearchActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.GRKJSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn.
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'tvSubjectName'");
    target.tvSubjectName = finder.castView(view, R.id.tv_subject_name, "field 'tvSubjectName'");
    // ll_type is both a bound field and a click target.
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_subject_name and tv_search get only listeners and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_subject_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvTypeName = null;
    target.tvSubjectName = null;
    target.llType = null;
  }
}
