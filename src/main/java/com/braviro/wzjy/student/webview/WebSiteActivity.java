/*
 * Loads the URL from its Intent into a WebView with JavaScript on, and exposes a JSInterface built
 * around this activity under the name "android". Each public action method re-posts its work with
 * runOnUiThread, then starts a screen, posts an EventBus event or plays audio. A FinishHdwdEvent
 * from elsewhere in the app closes the activity.
 */
package com.braviro.wzjy.student.webview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.ctj.LcdaActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.event.FinishHdwdEvent;
import com.braviro.wzjy.student.event.HddtFinishEvent;
import com.braviro.wzjy.student.event.HddtFinishTestEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the bundled web pages (file:///android_asset/vue/index.html#/...) and answers their
 * JSInterface calls, which arrive off the UI thread.
 */
public class WebSiteActivity extends CommonActivity {

    private WebView webView;
    private MediaPlayer mediaPlayer;

    /**
     * The URL travels as the "url" extra that onCreateViewCompleted loads.
     */
    public static void display(Context context, String url) {
        context.startActivity(new Intent(context, WebSiteActivity.class).putExtra("url", url));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_site;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitleBarDisable();
        EventBus.getDefault().register(this);
        webView = (WebView) findViewById(R.id.wv_web_site);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the pages keep localStorage, and file access lets them load from file
        // URLs.
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // With a WebViewClient set, navigation stays inside this WebView instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Pages reach the interface as window.android.
        webView.addJavascriptInterface(new JSInterface(this), "android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void exit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    public void historyList(final String qId, final String childQId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The child question id is passed under the key childId.
                startActivity(new Intent(mActivity, LcdaActivity.class)
                        .putExtra("qId", qId)
                        .putExtra("childId", childQId));
            }
        });
    }

    public void picAnswer(final String pid, final String qId, final String childId, final String currid,
                          final String picListstr, final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, RwdPzdtActivity.class);
                // The value 3 is fixed for every call from the page.
                intent.putExtra("type", 3);
                intent.putExtra("pId", pid);
                intent.putExtra("qId", qId);
                intent.putExtra("childId", childId);
                intent.putExtra("currId", currid);
                intent.putExtra("answerType", type);
                // The picture list arrives as one comma-separated string, so "a.jpg,b.jpg" becomes
                // two entries; null or empty adds no urls extra.
                if (!TextUtils.isEmpty(picListstr)) {
                    intent.putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(picListstr.split(","))));
                }
                startActivity(intent);
            }
        });
    }

    public void hdwdWithSocket() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted from the main thread, so MAIN-mode subscribers run during the post
                // itself.
                EventBus.getDefault().post(new HddtFinishEvent());
            }
        });
    }

    public void ktlxWithSocket() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new HddtFinishTestEvent());
            }
        });
    }

    public void playAudio(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any earlier clip is released first, so only one player exists at a time.
                releasePlayer();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only when asynchronous preparation finishes, which keeps
                        // the UI thread free.
                        mp.start();
                    }
                });
                try {
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // If the source cannot be opened, the new player is dropped and nothing plays.
                    releasePlayer();
                }
            }
        });
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishHdwdEvent(FinishHdwdEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player stops audio that would otherwise outlive the page, and the WebView
        // is destroyed before the superclass teardown.
        releasePlayer();
        webView.destroy();
        super.onDestroy();
    }
}
