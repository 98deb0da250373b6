/*
 * Binds the search field and the results list to their fields and wires the search button to
 * searchContent through a debouncing listener. The button is looked up only to attach the click,
 * so it has no field and unbind leaves it alone. A missing view fails with the quoted description,
 * and unbind clears the two stored fields.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

// Generated code from Butter Knife. Do not modify!
public class HDKTSearchActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.HDKTSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // The description mentions only the method, because this view is never stored.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'searchContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchContent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.recyclerView = null;
  }
}
