/*
 * Wires MainActivity's views for ButterKnife. bind looks up each view by id in the given source,
 * stores it in the matching target field and attaches click handlers that forward to the target's
 * methods; unbind clears those fields again. Ten views are kept in fields. home_1 to home_8 only
 * get listeners, so unbind has nothing of theirs to clear. The target's fields are
 * package-visible, which lets this class, in the same package, assign them directly.
 */
package com.braviro.wzjy.student;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and the quoted description names
   * the field or method in the error message. castView then casts to the field's type, so a layout
   * whose view has another class fails here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'goSettings'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the avatar runs goSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.goSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    // The six counters and markers, tv1 to tv3 and iv1 to iv3, all go to the same onViewClicked,
    // which tells them apart by the clicked view (p0) and its id.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight home tiles are looked up only to attach listeners, each forwarding to its own
    // no-argument method on the target.
    view = finder.findRequiredView(source, R.id.home_1, "method 'goFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.goFirst();
      }
    });
    view = finder.findRequiredView(source, R.id.home_2, "method 'goSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.goSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.home_3, "method 'goThird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.goThird();
      }
    });
    view = finder.findRequiredView(source, R.id.home_4, "method 'go4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.go4();
      }
    });
    view = finder.findRequiredView(source, R.id.home_5, "method 'go5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.go5();
      }
    });
    view = finder.findRequiredView(source, R.id.home_6, "method 'go6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.go6();
      }
    });
    view = finder.findRequiredView(source, R.id.home_7, "method 'go7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.go7();
      }
    });
    view = finder.findRequiredView(source, R.id.home_8, "method 'go8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.go8();
      }
    });
  }

  /**
   * Nulls only the stored view references so the target stops holding them; the listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvSchool = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
