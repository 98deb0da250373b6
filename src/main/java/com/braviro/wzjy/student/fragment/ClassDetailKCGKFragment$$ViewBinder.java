/*
 * Connects ClassDetailKCGKFragment to its layout through ButterKnife. bind requires the two
 * content TextViews by id, casts them and assigns them to tvContent1 and tvContent2. unbind nulls
 * both fields, so the fragment keeps no view references after unbinding.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class ClassDetailKCGKFragment$$ViewBinder<T extends com.braviro.wzjy.student.fragment.ClassDetailKCGKFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_kcgk_content1, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, R.id.tv_class_kcgk_content1, "field 'tvContent1'");
    view = finder.findRequiredView(source, R.id.tv_class_kcgk_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_class_kcgk_content2, "field 'tvContent2'");
  }

  @Override public void unbind(T target) {
    target.tvContent1 = null;
    target.tvContent2 = null;
  }
}
