/*
 * Binds the dialog's layout views to the target's fields and routes their clicks to the target's
 * handler methods. bind looks up each id in the source, casts it to the field's type and, for
 * clickable views, attaches a debouncing listener that calls the matching method. unbind later
 * clears every field that bind set. Each lookup is required, so a layout lacking any of these ids
 * fails during bind, and the quoted field or method name appears in the error message.
 */
package com.braviro.wzjy.student.view.dlg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class DatiXiaotiDialog$$ViewBinder<T extends com.braviro.wzjy.student.view.dlg.DatiXiaotiDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in a fixed order: each view is fetched and assigned to its field before its listener is
   * attached. The single view variable is reused for each id in turn, and the description strings
   * serve only to build error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_showAnswer, "field 'tvShowAnswer' and method 'showAnswer'");
    target.tvShowAnswer = finder.castView(view, R.id.tv_showAnswer, "field 'tvShowAnswer'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first one has been
    // handled, so a quick double tap calls showAnswer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showMyAnswer, "field 'tvShowMyAnswer' and method 'showMyAnswer'");
    target.tvShowMyAnswer = finder.castView(view, R.id.tv_showMyAnswer, "field 'tvShowMyAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMyAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'clickLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submitAnswer, "field 'tvSubmit' and method 'submitAnswer'");
    target.tvSubmit = finder.castView(view, R.id.tv_submitAnswer, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_borderAnswer, "field 'tvBorderAnswer' and method 'borderAnswer'");
    target.tvBorderAnswer = finder.castView(view, R.id.tv_borderAnswer, "field 'tvBorderAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.borderAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pictureAnswer, "field 'tvPictureAnswer' and method 'pictureAnswer'");
    target.tvPictureAnswer = finder.castView(view, R.id.tv_pictureAnswer, "field 'tvPictureAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pictureAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.sv_big_title, "field 'svTitle'");
    target.svTitle = finder.castView(view, R.id.sv_big_title, "field 'svTitle'");
    view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_big_title, "field 'tvTitle'");
    // tv_tigan has no field on the target. The view is looked up only so its click can reach
    // showTigan, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_tigan, "method 'showTigan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTigan();
      }
    });
  }

  /**
   * Sets back to null each of the eleven fields that bind assigned. The click listeners stay
   * attached to the views themselves, because nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.mRecy = null;
    target.llContainer = null;
    target.tvShowAnswer = null;
    target.tvShowMyAnswer = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvSubmit = null;
    target.tvBorderAnswer = null;
    target.tvPictureAnswer = null;
    target.svTitle = null;
    target.tvTitle = null;
  }
}
