/*
 * Full-screen web page screen. It is started with url and title extras, builds a ZMWebView and
 * loads the url into it. Back steps through page history before closing the screen. Each resume
 * after the first asks the page to refresh, and destroying the screen tears down the web view.
 */
package com.braviro.wzjy.student.webapp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.braviro.wzjy.student.activity.CommonActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * 
 * 内部webapp Activity
 */
public class ZMWebActivity extends CommonActivity {
	public static final String URL = "url";
	@SuppressWarnings("unused")
	private static final String TAG = ZMWebActivity.class.getSimpleName();
	public static final String TITLE = "title";
	public ZMWebView webView;
	private String title;
	private String url;
	/** 首次onResume前false，之后true */
	private boolean onCreated = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= 21) {
			// Called before super.onCreate so it takes effect before any WebView is created,
			// letting the whole page be drawn rather than only its visible part.
			WebView.enableSlowWholeDocumentDraw();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onCreateViewCompleted() {
		title = getIntent().getStringExtra(TITLE);
		url = getIntent().getStringExtra(URL);
		webView = new ZMWebView(this, titleBar);
		super.setView(webView.getRoot());
		webView.init(getUrl());
	}

	@Override
	protected void onDestroy() {
		webView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (webView.getWebView().canGoBack()) {
			webView.getWebView().goBack();
		} else
			finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume comes right after creation, while init's load is starting, so only
		// later resumes send the page its refresh call.
		if (!onCreated) {
			onCreated = true;
			return;
		}
		webView.onResume();
	}

	@Override
	protected void onCLickBack() {
		super.onCLickBack();
	}

	/** 页面地址 */
	public String getUrl() {
		return url;
	}

	/** 打开页面 */
	public static void display(Context activity, String url) {
		displayCommon(activity, "", url, false);
	}

	/**
	 * begin webActivity
	 * 
	 * @param title
	 *            标题
	 * @param url
	 *            网址
	 */
	public static void displayCommon(Context activity, String title, String url, boolean auth) {
		Intent intent = new Intent(activity, ZMWebActivity.class);
		intent.putExtra(ZMWebActivity.URL, url);
		intent.putExtra(ZMWebActivity.TITLE, title);
		// With auth true the intent is built but no activity is started.
		if (!auth)
			activity.startActivity(intent);
	}
	public ZMWebView getWebView() {
		return webView;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to the share SDK so its share and login flows receive their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
