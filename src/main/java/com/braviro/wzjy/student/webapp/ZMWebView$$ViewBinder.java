/*
 * Wires a ZMWebView from its inflated root. It looks up the web view and the error panel by id
 * into its fields, and makes the reload icon call reload.
 */
package com.braviro.wzjy.student.webapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class ZMWebView$$ViewBinder<T extends ZMWebView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView throws when the id is absent, naming the field in its message.
      view = finder.findRequiredView(source, R.id.zm_webview, "field 'webView'");
      target.webView = finder.castView(view, R.id.zm_webview, "field 'webView'");
      view = finder.findRequiredView(source, R.id.rl_error, "field 'error_layout'");
      target.error_layout = finder.castView(view, R.id.rl_error, "field 'error_layout'");
      view = finder.findRequiredView(source, R.id.iv_error_reload, "method 'reload'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.reload();
          }
        });
    }

    @Override public void unbind(T target) {
      // Only the field references are cleared; the listener on the reload icon stays attached.
      target.webView = null;
      target.error_layout = null;
    }
}
