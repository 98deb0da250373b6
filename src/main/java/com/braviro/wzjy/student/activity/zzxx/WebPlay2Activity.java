/*
 * Loads one page into a WebView with JavaScript and DOM storage on. Back steps through the page
 * history before it leaves the screen, and the WebView is destroyed before the activity.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;

/**
 * Shows the page at the "url" extra.
 */
public class WebPlay2Activity extends CommonActivity {

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_play2;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    @Override
    protected void onCreateViewCompleted() {
        webView = (WebView) findViewById(R.id.wv_web_play2);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // canGoBack is true only after navigation inside the view, so the first Back on the first
        // page closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
