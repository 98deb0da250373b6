/*
 * Routes web view links to a new web activity, and loads URLs only when they are non-empty.
 */
package com.braviro.wzjy.student.webapp;

import android.text.TextUtils;
import android.webkit.WebView;

import com.lib.utils.AppLog;

public class WebviewUtils {
	public static final String TAG = "WebviewUtils";

	public static boolean shouldOverrideUrlLoading(ZMWebView view, String url) {
		if (TextUtils.isEmpty(url)) {
			return true;
		}
		try {
			// If starting the activity throws, the link loads in the current view instead;
			// returning true stops the WebView from navigating by itself.
			ZMWebActivity.display(view.getContext(), url);
		} catch (Exception e) {
			AppLog.e(TAG, e.getMessage() );
			loadUrl(view.getWebView(), url);
		}
		return true;
	}

	public static void loadUrl(WebView web, String url) {
		if (TextUtils.isEmpty(url)) {
			AppLog.w(TAG, "url is empty");
			return;
		}
		AppLog.w(TAG, "url  = " + url);
		web.loadUrl(url);
	}

}
