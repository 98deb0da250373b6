/*
 * Tests two socket paths. The first is the socket test screen: it connects during setup and toasts
 * "连接成功", pre-fills its text field with the JSON of a default SocketBean, and logs each reply at
 * debug level under tag "TTT". The second is ChatClient, which passes "connect", each received
 * message and "unconnect" to the callback given to its constructor. Each wait is bounded, by
 * waitFor or by a 10 s poll.
 */
package com.braviro.wzjy.student.hdkt;

import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.sockettest.SocketChatActivity;
import com.braviro.wzjy.student.net.ChatClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SocketChatTest extends TestSupport {

    @Test
    public void socketTestScreenSendsTheOrderAndGetsTheAnswer() {
        // The controller is kept so the test can destroy the screen later and then inspect its
        // socket.
        ActivityController<SocketChatActivity> screen = Robolectric.buildActivity(SocketChatActivity.class, new Intent()).setup();
        SocketChatActivity a = screen.get();
        waitFor("connected", () -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        String order = ((EditText) a.findViewById(R.id.et_content)).getText().toString();
        assertEquals(JSON.toJSONString(new com.braviro.wzjy.student.model.SocketBean()), order);

        // Clearing the log first means answers() only sees replies to this send.
        ShadowLog.clear();
        a.findViewById(R.id.bt_send).performClick();
        waitFor("answer", () -> !answers().isEmpty());
        JSONObject answer = JSON.parseObject(answers().get(0));
        // The reply carries port 8881, sequence 1 for this first send, and the same type as the
        // order that was sent.
        assertEquals(8881, answer.getIntValue("port"));
        assertEquals(1, answer.getIntValue("seq"));
        assertEquals(JSON.parseObject(order).getIntValue("type"), answer.getIntValue("type"));

        screen.destroy();
        // Reads the private field "s" by reflection; destroying the screen must have closed that
        // socket.
        assertTrue("socket closed when the screen goes", ((Socket) ReflectionHelpers.getField(a, "s")).isClosed());
    }

    /**
     * Returns only DEBUG-level messages under tag "TTT", in log order.
     */
    static List<String> answers() {
        return ShadowLog.getLogsForTag("TTT").stream().filter(l -> l.type == Log.DEBUG).map(l -> l.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void chatClientConnectsSendsAndReceivesInOrder() throws Exception {
        // The queue receives callback strings in arrival order. poll waits up to 10 s for each and
        // returns null on timeout, which then fails the assertion or the parse.
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        ChatClient client = new ChatClient(got::add);
        client.connect();
        assertEquals("connect", got.poll(10, TimeUnit.SECONDS));
        client.send("{\"type\":3,\"url\":\"a\"}");
        JSONObject first = JSON.parseObject(got.poll(10, TimeUnit.SECONDS));
        // The second send is plain text, not JSON. Its reply must start with "收到(2)" and end with
        // the text that was sent.
        client.send("你好");
        String second = got.poll(10, TimeUnit.SECONDS);
        assertEquals("a", first.getString("url"));
        assertEquals(6666, first.getIntValue("port"));
        assertTrue(second, second.startsWith("收到(2)") && second.endsWith("你好"));

        client.disconnect();
        // After disconnect the callback gets "unconnect", and the connected flag is false.
        assertEquals("unconnect", got.poll(10, TimeUnit.SECONDS));
        assertTrue(!client.connected);
    }
}
