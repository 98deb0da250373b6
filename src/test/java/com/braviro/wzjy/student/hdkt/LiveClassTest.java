/*
 * Runs the live class screen against the backend's socket server. enterClass opens the screen for
 * class 102 and waits until the connect label reads connected and the server lists student s1 in
 * the class. The backend's push sends a message with a type and a payload to the class, and
 * reported reads back the records the student sent. Every activity is built through start, so
 * closeScreens can pause, stop and destroy each one after the test. The types used here are 1
 * sign-in, 2 lock, 3 load a page, 5 question, 6 test and 7 clear page; type 8 carrying a local
 * file URL is refused.
 */
package com.braviro.wzjy.student.hdkt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.hdkc.hdktActivity;
import com.braviro.wzjy.student.view.dlg.CommitDialog;
import com.braviro.wzjy.student.view.dlg.hdkt.HdktSignDialog;
import com.braviro.wzjy.student.webview.JSInterface;
import com.braviro.wzjy.student.webview.WebSiteActivity;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveClassTest extends TestSupport {

    static final String CLASS = "102";
    /**
     * Holds every controller built by start, including secondary screens such as the web and test
     * screens, so that each one is torn down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        loginStudent();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume. The controller is kept for teardown before the main
        // looper settles.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    hdktActivity enterClass() {
        hdktActivity a = start(hdktActivity.class, new Intent().putExtra("tthdcb", CLASS).putExtra("title", "一次函数的图像"));
        // Both checks are needed: the label alone could read connected before the server has
        // registered the student.
        waitFor("class socket", () -> "已连接".equals(connectText(a)) && backend.socket.students(CLASS).contains("s1"));
        return a;
    }

    static String connectText(hdktActivity a) {
        return ((TextView) a.findViewById(R.id.tv_connect)).getText().toString();
    }

    /**
     * Adds the type value once per matching record, so only the size of the result matters.
     * Records from other students are skipped.
     */
    static List<Integer> reported(int type) {
        List<Integer> out = new ArrayList<>();
        for (JSONObject r : backend.socket.records(CLASS)) {
            if (r.getIntValue("type") == type && "s1".equals(r.getString("sid"))) {
                out.add(type);
            }
        }
        return out;
    }

    @Test
    public void signInLockAndPushedPagesFollowTheTeacher() {
        hdktActivity a = enterClass();
        assertEquals("一次函数的图像", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        backend.socket.push(CLASS, 1, "1");
        waitFor("sign-in dialog", () -> ShadowDialog.getLatestDialog() instanceof HdktSignDialog);
        Dialog sign = ShadowDialog.getLatestDialog();
        // Pressing the sign-in button sends one type 1 record and closes the dialog.
        sign.findViewById(R.id.iv_button).performClick();
        waitFor("sign-in reaches the server", () -> reported(1).size() == 1);
        assertFalse(sign.isShowing());
        backend.socket.push(CLASS, 1, "1");
        // A second sign-in push shows a new dialog. Ending it with payload "0" closes that dialog
        // without another report, so the count stays at 1.
        waitFor("second sign-in", () -> ShadowDialog.getLatestDialog() != sign);
        Dialog again = ShadowDialog.getLatestDialog();
        backend.socket.push(CLASS, 1, "0");
        waitFor("sign-in ended by the teacher", () -> !again.isShowing());
        assertEquals(1, reported(1).size());

        backend.socket.push(CLASS, 2, "1");
        waitFor("locked", () -> a.findViewById(R.id.v_lock).getVisibility() == View.VISIBLE);
        // While the screen is locked, back opens nothing new. After unlocking, back shows the
        // commit dialog.
        a.onBackPressed();
        assertSame(again, ShadowDialog.getLatestDialog());
        backend.socket.push(CLASS, 2, "0");
        waitFor("unlocked", () -> a.findViewById(R.id.v_lock).getVisibility() == View.GONE);
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommitDialog);

        WebView page = (WebView) a.findViewById(R.id.wb_webview);
        String url = "http://school-app.example/a/app/files/m1021.html";
        backend.socket.push(CLASS, 3, url);
        waitFor("pushed page", () -> url.equals(shadowOf(page).getLastLoadedUrl()));
        // The local file URL is not loaded: its name shows up under log tag TTT, and the last
        // loaded URL stays the pushed page.
        backend.socket.push(CLASS, 8, "file:///sdcard/secret.html");
        waitFor("local page refused", () -> ShadowLog.getLogsForTag("TTT").stream().anyMatch(l -> l.msg.contains("secret.html")));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Type 7 with an empty payload loads an empty URL.
        backend.socket.push(CLASS, 7, "");
        waitFor("page cleared", () -> "".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void pushedQuestionAndTestOpenAndAnswersAreReported() {
        hdktActivity a = enterClass();
        backend.socket.push(CLASS, 5, "601");
        waitFor("question page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent question = shadowOf(a).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), question.getComponent().getClassName());
        // The question opens as the bundled web page, carrying the question id, the class id and
        // isInclass=1.
        assertTrue(question.getStringExtra("url"), question.getStringExtra("url")
                .matches("file:///android_asset/vue/index.html#/stuhdwd\\?.*&questionId=601&currId=102&.*&isInclass=1"));
        WebSiteActivity web = start(WebSiteActivity.class, question);
        JSInterface bridge = (JSInterface) shadowOf((WebView) web.findViewById(R.id.wv_web_site)).getJavascriptInterface("android");
        // Calls the bridge's hdwdWithSocket directly, with no page script running, and a type 5
        // record follows.
        bridge.hdwdWithSocket();
        waitFor("answer reported", () -> reported(5).size() == 1);

        backend.socket.push(CLASS, 6, "203");
        waitFor("test screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent test = shadowOf(a).getNextStartedActivity();
        assertEquals(GrkjDatiActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("203", test.getStringExtra("paperId"));
        // The pushed test opens the answer screen with type 1 and the class id as currId.
        assertEquals(1, test.getIntExtra("type", 0));
        assertEquals(CLASS, test.getStringExtra("currId"));
        GrkjDatiActivity dati = start(GrkjDatiActivity.class, test);
        dati.findViewById(R.id.tv_submitTest).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        waitFor("hand-in reported", () -> reported(6).size() == 1);
        // A non-zero paperStatus shows that the hand-in reached the exam data, not only the
        // socket.
        assertTrue(backend.exam.paperStatus("s1", "203") != 0);
    }

    @Test
    public void heartbeatIsAnsweredAndADroppedConnectionReconnects() {
        hdktActivity a = enterClass();
        ShadowLog.clear();
        // Advancing the main looper by CONNECT_TIME runs the screen's timed check. The server's
        // reply is then logged at error level under TTT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hdktActivity.CONNECT_TIME));
        waitFor("heartbeat answer", () -> ShadowLog.getLogsForTag("TTT").stream()
                .anyMatch(l -> l.type == Log.ERROR && "收到连接验证消息".equals(l.msg)));

        // Closing every server-side connection makes the screen show the reconnect label. Another
        // CONNECT_TIME period brings the connection back.
        for (WebSocket s : backend.socket.getConnections()) {
            s.close();
        }
        waitFor("dropped", () -> "重连".equals(connectText(a)) && backend.socket.students(CLASS).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hdktActivity.CONNECT_TIME));
        waitFor("reconnected", () -> "已连接".equals(connectText(a)) && backend.socket.students(CLASS).contains("s1"));
    }

    @Test
    public void aClassThatDoesNotExistStaysUnconnected() {
        // Class 999 does not exist, so the label stays at reconnect and no other screen is
        // started.
        hdktActivity a = start(hdktActivity.class, new Intent().putExtra("tthdcb", "999").putExtra("title", "x"));
        waitFor("refused", () -> "重连".equals(connectText(a)));
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
