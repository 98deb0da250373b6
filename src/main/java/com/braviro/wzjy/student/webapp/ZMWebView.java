/*
 * Wraps an inflated layout that holds a WebView and an error panel, and drives one page in it for
 * its owning activity. init configures the settings, page callbacks and the script bridge named
 * wzjy, then loads the url and stores it for reload. During a load the owner's progress dialog
 * shows and the web view stays hidden. A load error shows the error panel, whose reload icon loads
 * the same url again. Link clicks leave this view for a new web activity, resume pushes a refresh
 * call into the page, and onDestroy clears web data before destroying the view.
 */
package com.braviro.wzjy.student.webapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.AbstractActivity;
import com.braviro.wzjy.student.view.ZMTitleBar;

import java.io.File;

public class ZMWebView {
	private static final String TAG = "ZMWebView";
	/**
	 * Created on the constructing thread, so posted dialog work runs on that thread's looper.
	 */
	protected Handler handler = new Handler();
	/**
	 * Filled by the binder in the constructor; these fields stay package-visible so it can assign
	 * them.
	 */
	@Bind(R.id.zm_webview) WebView webView;
	@Bind(R.id.rl_error) LinearLayout error_layout;
	/**
	 * 当前activity
	 */
	private AbstractActivity context;
	/** LoadingLoc */
	ProgressDialog _progressDialog;
	/** 网页加载错误时为真，重新加载时复位 */
	private boolean isError = false;
	/** 当前加载的地址 */
	private String url;
	/** rootView */
	private View root;

	/**
	 * 构造
	 */
	public ZMWebView(AbstractActivity context) {
		this.context = context;
		// Inflated without a parent; the owner attaches it through getRoot.
		root = LayoutInflater.from(context).inflate(R.layout.view_web, null);
		ButterKnife.bind(this, root);
	}

	/**
	 * 构造
	 */
	public ZMWebView(AbstractActivity context, ZMTitleBar titleBar) {
		this.context = context;
		root = LayoutInflater.from(context).inflate(R.layout.view_web, null);
		ButterKnife.bind(this, root);
	}

	@SuppressLint("JavascriptInterface")
	public void init(String url) {
		this.url = url;
		WebSettings webSettings = webView.getSettings();
		// Scripts must run for the onRefresh and showKeyBoard calls this class makes into the
		// page.
		webSettings.setJavaScriptEnabled(true);
		// 不支持缩放
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		// 自适应屏幕
		webSettings.setUseWideViewPort(true);
		// 设置图片随webview布局
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDomStorageEnabled(true);
		// 设置不用缓存
		webSettings.setAppCacheEnabled(false);
		// With app cache off and LOAD_NO_CACHE, each load goes to the network rather than to a
		// stored copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true);
		// Mixed-content settings exist from API 21; compatibility mode lets some insecure content
		// load on secure pages.
		if (Build.VERSION.SDK_INT >= 21)
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.setWebChromeClient(new MyChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return WebviewUtils.shouldOverrideUrlLoading(ZMWebView.this, url);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书无效时拒绝加载
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Rendering is in software while loading and in hardware once finished. The view
				// stays invisible until onPageFinished, so a half-drawn page is not seen.
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				context.showProgressDialog("");
				error_layout.setVisibility(View.GONE);
				view.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				context.closeProgressDialog();
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				context.closeProgressDialog();
				isError = true;
				error_layout.setVisibility(View.VISIBLE);
			}
		});
		// Page scripts reach the MyJsInterface object as window.wzjy.
		webView.addJavascriptInterface(new MyJsInterface(context), "wzjy");
		WebviewUtils.loadUrl(webView, url);
	}

	/** 重新加载页面 */
	@OnClick(R.id.iv_error_reload) void reload() {
		// Reloads the url stored by init, so init must have run first.
		isError = false;
		error_layout.setVisibility(View.GONE);
		WebviewUtils.loadUrl(webView, url);
	}

	/**
	 * getRoot
	 */
	public View getRoot() {
		return root;
	}

	/**
	 * onResume
	 */
	public void onResume() {
		onRefresh();
	}

	/**
	 * onDestroy
	 */
	public void onDestroy() {
		// Loading a blank page replaces the current one, so its scripts stop before the view is
		// destroyed.
		webView.loadUrl("about:blank");
		// 清除缓存
		cleanCache(context);
		webView.destroy();
	}

	/**
	 * 刷新数据
	 */
	public void onRefresh() {
		String userInfo = "{}";
		// Calls the page's global onRefresh with an empty JSON object string; the page must define
		// that function.
		webView.loadUrl("javascript:onRefresh('" + userInfo + "')");
	}

	/**
	 * 显示软键盘
	 */
	public void showWebKeyBoard() {
		webView.loadUrl("javascript:showKeyBoard()");
	}

	/**
	 * 获取web
	 */
	public WebView getWebView() {
		return webView;
	}

	/**
	 * AbstractActivity context
	 */
	public AbstractActivity getContext() {
		return context;
	}

	/**
	 * 清除缓存
	 */
	@SuppressWarnings("deprecation")
	public static void cleanCache(Context context) {
		context.deleteDatabase("webview.db");
		context.deleteDatabase("webviewCache.db");
		// createInstance must come before CookieManager use on older platform versions. Every
		// site's cookies are removed, not just this page's.
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().removeAllCookie();
		// Deletes the app's whole cache directory, contents first, since File.delete fails on a
		// non-empty directory.
		File appCacheDir = context.getCacheDir();
		if (appCacheDir.exists()) {
			deleteContents(appCacheDir);
			appCacheDir.delete();
		}
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null for a non-directory or on an I/O error, leaving nothing to do.
		if (files == null) {
			return;
		}
		for (File f : files) {
			// Depth-first: a subdirectory is emptied before its own delete.
			if (f.isDirectory()) {
				deleteContents(f);
			}
			f.delete();
		}
	}

	/** 显示LoadingLoc */
	private void showLoadingLoc() {
		handler.post(new Runnable() {
			public void run() {
				// Runs through the handler so the dialog is made on the handler's thread.
				// hideLoadingLoc dereferences this dialog, so it must follow this call.
				_progressDialog = ProgressDialog.show(context, null, "正在截取图片，请稍后……", true);
				_progressDialog.setCancelable(false);
				_progressDialog.show();
			}
		});
	}

	private void hideLoadingLoc() {
		handler.post(new Runnable() {
			public void run() {
				_progressDialog.hide();
			}
		});
	}

	/**
	 * chrome 对应setWebChromeClient
	 */
	public class MyChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Alerts become toasts. Cancelling the result at once lets the page script continue
			// without waiting, and returning true keeps the WebView's own dialog from showing.
			AppTips.showToast(context, message);
			result.cancel();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
			// The dialog cannot be dismissed, so the script always gets an answer: OK makes
			// confirm return true, Cancel makes it return false.
			new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.cancel();
						}
					}).show();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}

}
