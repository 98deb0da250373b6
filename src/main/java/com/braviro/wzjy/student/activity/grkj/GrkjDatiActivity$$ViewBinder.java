/*
 * Looks up each view the quiz screen needs by resource id, casts it to the matching field type on
 * the activity, and stores it there. For the clickable views it also attaches a listener that
 * calls the matching activity method. findRequiredView fails with an error naming the field, or
 * field and method, when the id is absent from the inflated layout, so every id listed here must
 * exist in the layout used. unbind clears the same fields that bind set.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

/**
 * The type bound on T lets bind and unbind write the activity's package-private fields and call
 * its click methods directly.
 */
public class GrkjDatiActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched. For an activity binding, the Finder resolves
   * ids against the activity's content view. Each lookup is followed by a cast, so a layout view
   * of the wrong class fails here, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // This view both fills a field and receives a click handler, so its description names both;
    // the cast on the next line reuses only the field part.
    view = finder.findRequiredView(source, R.id.tv_showAnswer, "field 'tvShowAnswer' and method 'showAnswer'");
    target.tvShowAnswer = finder.castView(view, R.id.tv_showAnswer, "field 'tvShowAnswer'");
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // dispatched, so a quick double tap calls showAnswer once.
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
    view = finder.findRequiredView(source, R.id.tv_submitTest, "field 'tvSubmitTest' and method 'submitTest'");
    target.tvSubmitTest = finder.castView(view, R.id.tv_submitTest, "field 'tvSubmitTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitTest();
      }
    });
    // The header views and the bottom bar get no listeners; the activity fills or shows them
    // itself.
    view = finder.findRequiredView(source, R.id.act_dati_title, "field 'actDatiTitle'");
    target.actDatiTitle = finder.castView(view, R.id.act_dati_title, "field 'actDatiTitle'");
    view = finder.findRequiredView(source, R.id.act_dati_time, "field 'actDatiTime'");
    target.actDatiTime = finder.castView(view, R.id.act_dati_time, "field 'actDatiTime'");
    view = finder.findRequiredView(source, R.id.act_dati_head, "field 'actDatiHead'");
    target.actDatiHead = finder.castView(view, R.id.act_dati_head, "field 'actDatiHead'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Nulls all fifteen fields set by bind so the activity stops referencing the old view tree; the
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRecy = null;
    target.llContainer = null;
    target.tvType = null;
    target.tvShowAnswer = null;
    target.tvShowMyAnswer = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvSubmit = null;
    target.tvBorderAnswer = null;
    target.tvPictureAnswer = null;
    target.tvSubmitTest = null;
    target.actDatiTitle = null;
    target.actDatiTime = null;
    target.actDatiHead = null;
    target.llBottom = null;
  }
}
