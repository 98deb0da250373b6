/*
 * Tests the web screens. WebTestUtil helpers open WebSiteActivity on routes of the bundled page
 * with the stored token. The JavaScript bridge named "android" starts native screens, plays audio,
 * posts EventBus events and closes the page. A posted FinishHdwdEvent also closes the page. The
 * home screen opens a remote student page carrying a token, and ZMWebActivity opens followed links
 * in a new instance of itself. LiveClass subscribes to the bus to record which finish events the
 * bridge posts.
 */
package com.braviro.wzjy.student.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.ctj.LcdaActivity;
import com.braviro.wzjy.student.activity.ctj.TestActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.event.FinishHdwdEvent;
import com.braviro.wzjy.student.event.HddtFinishEvent;
import com.braviro.wzjy.student.event.HddtFinishTestEvent;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.webapp.ZMWebActivity;
import com.braviro.wzjy.student.webview.JSInterface;
import com.braviro.wzjy.student.webview.WebSiteActivity;
import com.braviro.wzjy.student.webview.WebTestUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends TestSupport {

    /**
     * The reply each bridge call returns on success. It is compared as an exact string, so key
     * order and message text must match.
     */
    private static final String OK = "{\"status\":\"1\",\"message\":\"接口调用成功\"}";

    @Test
    public void everyRouteOpensTheLocalPage() throws Exception {
        loginStudent();
        // A plain host activity; the helpers start screens from it, and its shadow records those
        // intents.
        Activity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        String token = SharedPreferencesUtil.getToken(host);
        assertTrue(!token.isEmpty());
        // Each opens[i] pairs with routes[i]. Each helper must start WebSiteActivity with a url
        // that begins with the asset index plus the route and contains "&userId=" followed by the
        // stored token.
        Runnable[] opens = {
                () -> WebTestUtil.goZXCS(host, "1", "211", "2"),
                () -> WebTestUtil.goSTCS(host, "1", "203", "1"),
                () -> WebTestUtil.goCTJ(host, "1", "216", "1001"),
                () -> WebTestUtil.goHDWD(host, "1", "603", "", "102", "1"),
                () -> WebTestUtil.goCKDA(host, "1006", "10061")};
        String[] routes = {"#/paper?", "#/stuOnline?", "#/errorpaper?", "#/stuhdwd?", "#/stuckda?"};
        for (int i = 0; i < opens.length; i++) {
            opens[i].run();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(WebSiteActivity.class.getName(), next.getComponent().getClassName());
            String url = next.getStringExtra("url");
            assertTrue(url, url.startsWith("file:///android_asset/vue/index.html" + routes[i]) && url.contains("&userId=" + token));
            // Opening WebSiteActivity with that intent must load the same url into its WebView.
            WebSiteActivity page = open(WebSiteActivity.class, next);
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_web_site)).getLastLoadedUrl());
        }
        // Opening and closing the asset proves vue/index.html is packaged; open throws if it is
        // not.
        host.getAssets().open("vue/index.html").close();
    }

    @Test
    public void bridgeCallsOpenWhatTheyNameAndReachTheLiveClass() {
        loginStudent();
        WebSiteActivity a = open(WebSiteActivity.class, new Intent().putExtra("url", "file:///android_asset/vue/index.html#/stuhdwd?questionId=603"));
        JSInterface js = (JSInterface) shadowOf((WebView) a.findViewById(R.id.wv_web_site)).getJavascriptInterface("android");

        assertEquals(OK, js.historyList("1007", ""));
        // The bridge may start the screen after it returns, so the test waits with peek, which
        // leaves the intent queued, and then consumes it with get.
        waitFor("history", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LcdaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1007", next.getStringExtra("qId"));

        // The comma-separated url argument arrives as a two-item list in the "urls" extra.
        assertEquals(OK, js.picAnswer("212", "1007", "", "102", "http://h/a.png,http://h/b.png", "1"));
        waitFor("photo answer", () -> shadowOf(a).peekNextStartedActivity() != null);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(RwdPzdtActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("212", next.getStringExtra("pId"));
        assertEquals(Arrays.asList("http://h/a.png", "http://h/b.png"), next.getStringArrayListExtra("urls"));

        String audio = "http://school-app.example/a/app/files/tone.mp3";
        // Registering media info for the url lets ShadowMediaPlayer prepare it, with a 1000 ms
        // duration and no preparation delay. The create listener captures every player the bridge
        // makes, and exactly one must reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        assertEquals(OK, js.playAudio(audio));
        waitFor("playing", () -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);

        LiveClass live = new LiveClass();
        // LiveClass is registered before the bridge calls so no event is missed. The two calls
        // must together deliver exactly one event of each kind, and unregistering keeps the
        // subscriber out of later tests.
        EventBus.getDefault().register(live);
        js.hdwdWithSocket();
        js.ktlxWithSocket();
        waitFor("live class told", () -> live.events.size() == 2);
        EventBus.getDefault().unregister(live);
        assertTrue(live.events.contains("qa") && live.events.contains("test"));

        // exit returns OK, and the page then finishes.
        assertEquals(OK, js.exit());
        waitFor("closed", a::isFinishing);
    }

    @Test
    public void teacherEndingTheQuestionClosesThePage() {
        // Posting FinishHdwdEvent on the default bus must finish the page once settle() has run;
        // this test does not sign in.
        WebSiteActivity a = open(WebSiteActivity.class, new Intent().putExtra("url", "file:///android_asset/vue/index.html#/stuhdwd"));
        EventBus.getDefault().post(new FinishHdwdEvent());
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeOpensTheStudentPageInWebPlay() {
        MainActivity home = open(MainActivity.class, login(STUDENT, PASSWORD));
        home.findViewById(R.id.home_8).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebPlay2Activity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The prefix is 47 characters long, so a length over 48 requires a token of at least two
        // characters.
        assertTrue(url, url.startsWith("http://exam-host.example/esApi/#/student?token=") && url.length() > 48);
        WebPlay2Activity page = open(WebPlay2Activity.class, next);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_web_play2)).getLastLoadedUrl());
    }

    @Test
    public void zmWebLoadsItsPageAndOpensLinksInANewScreen() {
        String url = "http://school-app.example/a/app/files/m1022.html";
        ZMWebActivity a = open(ZMWebActivity.class, new Intent().putExtra(ZMWebActivity.URL, url).putExtra(ZMWebActivity.TITLE, "微课"));
        WebView web = a.getWebView().getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Following a link returns true and starts a new ZMWebActivity for it, while this WebView
        // keeps its original page.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://school-app.example/a/app/files/next.html"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ZMWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://school-app.example/a/app/files/next.html", next.getStringExtra(ZMWebActivity.URL));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // An empty url is also reported as handled, but nothing is started.
        assertTrue(client.shouldOverrideUrlLoading(web, ""));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * EventBus subscriber methods must be public. Events are recorded in delivery order as "qa"
     * for HddtFinishEvent and "test" for HddtFinishTestEvent.
     */
    public static class LiveClass {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(HddtFinishEvent e) {
            events.add("qa");
        }

        @Subscribe
        public void on(HddtFinishTestEvent e) {
            events.add("test");
        }
    }
}
