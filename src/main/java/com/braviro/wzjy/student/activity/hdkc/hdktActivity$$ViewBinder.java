/*
 * Binds the hdktActivity layout to the activity's fields and click handlers for ButterKnife.
 * bind() looks up each required view id in source, casts it into the matching typed field on
 * target where there is one, and attaches a DebouncingOnClickListener that calls the target's
 * handler method. unbind() clears only the field references that bind() set. Several ids get a
 * click handler but no field, and the screenshot, board-note and photo-note handlers are each
 * wired to two separate ids.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.PaletteView;

/**
 * The type bound T extends hdktActivity lets the binder write the activity's package-private
 * fields and call its package-private handlers directly, so this class and the activity must stay
 * in the same package.
 */
public class hdktActivity$$ViewBinder<T extends hdktActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids makes binding
   * fail. The quoted description names the field or method that needed the view, which lets the
   * error point at the right member. The local view variable is reused for every lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view with both a field and a click method gets its field assigned first and its listener
    // attached afterwards, on the same looked-up view object.
    view = finder.findRequiredView(source, R.id.ll_scroll, "field 'll_scroll' and method 'doScroll'");
    target.ll_scroll = finder.<LinearLayout>castView(view, R.id.ll_scroll, "field 'll_scroll'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous click's
    // debounce has reset, so a fast double tap on a tool button runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doScroll();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_brush, "field 'll_brush' and method 'doBrush'");
    target.ll_brush = finder.<LinearLayout>castView(view, R.id.ll_brush, "field 'll_brush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBrush();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_palette, "field 'll_palette' and method 'doPalette'");
    target.ll_palette = finder.<LinearLayout>castView(view, R.id.ll_palette, "field 'll_palette'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doPalette();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rubber, "field 'll_rubber' and method 'doRubber'");
    target.ll_rubber = finder.<LinearLayout>castView(view, R.id.ll_rubber, "field 'll_rubber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doRubber();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'll_clear' and method 'doClear'");
    target.ll_clear = finder.<LinearLayout>castView(view, R.id.ll_clear, "field 'll_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClear();
      }
    });
    // From here to the connection views, ids are bound to fields only, with no listener. The
    // activity changes these views from code: loading pages, drawing, the lock overlay and the
    // connection indicator.
    view = finder.findRequiredView(source, R.id.wb_webview, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.wb_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.palette, "field 'mPaletteView'");
    target.mPaletteView = finder.<PaletteView>castView(view, R.id.palette, "field 'mPaletteView'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'iv_lock'");
    target.iv_lock = finder.<ImageView>castView(view, R.id.iv_lock, "field 'iv_lock'");
    // The vLock field is declared as a plain View, so the found view is assigned without a
    // castView call.
    view = finder.findRequiredView(source, R.id.v_lock, "field 'vLock'");
    target.vLock = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_connect, "field 'llConnect' and method 'onClick'");
    target.llConnect = finder.<LinearLayout>castView(view, R.id.ll_connect, "field 'llConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'");
    target.tvConnect = finder.<TextView>castView(view, R.id.tv_connect, "field 'tvConnect'");
    view = finder.findRequiredView(source, R.id.iv_connect, "field 'ivConnect'");
    target.ivConnect = finder.<ImageView>castView(view, R.id.iv_connect, "field 'ivConnect'");
    // This view and the ones after it are needed only for their click listeners. No field keeps
    // them, so unbind() has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_wdbj, "method 'wdbj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wdbj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_screenshot, "method 'doScreenshot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doScreenshot();
      }
    });
    // The second screenshot id also calls doScreenshot, so both buttons behave the same. ll_wbbj2
    // and ll_pzbj2 below repeat this pattern.
    view = finder.findRequiredView(source, R.id.ll_screenshot2, "method 'doScreenshot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doScreenshot();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_answer, "method 'doAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_courseware, "method 'doCourseware'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCourseware();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class, "method 'doClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClass();
      }
    });
    view = finder.findRequiredView(source, R.id.goback, "method 'goback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wbbj, "method 'goWbbj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goWbbj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wbbj2, "method 'goWbbj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goWbbj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pzbj, "method 'goPzbj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPzbj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pzbj2, "method 'goPzbj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPzbj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_question, "method 'doQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doQuestion();
      }
    });
  }

  /**
   * Sets every field that bind() assigned back to null, so the binder keeps no view references
   * after unbind. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ll_scroll = null;
    target.ll_brush = null;
    target.ll_palette = null;
    target.ll_rubber = null;
    target.ll_clear = null;
    target.webView = null;
    target.mPaletteView = null;
    target.iv_lock = null;
    target.vLock = null;
    target.tvTitle = null;
    target.llConnect = null;
    target.tvConnect = null;
    target.ivConnect = null;
  }
}
