// Part of the backend stand-in (stubs/backend): the live-class WebSocket on 127.0.0.1:9090/websocket (students per class, sign-in, heartbeat, teacher's pushes).
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ClassSocket extends WebSocketServer {

    public static final int PORT = 9090;

    private final Backend b;
    private final List<WebSocket> students = new ArrayList<>();
    private final List<JSONObject> records = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception failure;

    private ClassSocket(Backend backend) {
        super(new InetSocketAddress("127.0.0.1", PORT));
        this.b = backend;
        setReuseAddr(true);
    }

    static ClassSocket start(Backend b) throws IOException {
        ClassSocket s = new ClassSocket(b);
        s.start();
        try {
            s.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (s.failure != null) {
            throw new IOException("class socket: " + s.failure, s.failure);
        }
        return s;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sends the teacher's message {type, userId, userType, currId, url} to every student connected to class currId
     * (1 sign-in "1" / done, 2 lock "1" / unlock, 3 4 8 show a page, 5 a questionId or "-1", 6 a paperId, 7 clear).
     * Returns how many students it reached.
     */
    public synchronized int push(String currId, int type, String url) {
        JSONObject k = b.classes.klass(currId);
        if (k == null) {
            throw new IllegalArgumentException("课程不存在: " + currId);
        }
        JSONObject msg = new JSONObject(true);
        msg.put("type", type);
        msg.put("userId", k.getString("teacherId"));
        msg.put("userType", 1);
        msg.put("currId", currId);
        msg.put("url", url);
        String text = msg.toJSONString();
        int n = 0;
        for (WebSocket s : students) {
            if (currId.equals(attr(s, "currId")) && s.isOpen()) {
                s.send(text);
                n++;
            }
        }
        return n;
    }

    /** Ids of the students connected to class currId. */
    public synchronized List<String> students(String currId) {
        List<String> out = new ArrayList<>();
        for (WebSocket s : students) {
            if (currId.equals(attr(s, "currId"))) {
                out.add(attr(s, "sid"));
            }
        }
        return out;
    }

    /** What the students of class currId reported: sign-ins (1), answered (5), handed in (6), as {sid, type, url, time}. */
    public synchronized List<JSONObject> records(String currId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : records) {
            if (currId.equals(r.getString("currId"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static String attr(WebSocket s, String key) {
        Map<String, String> a = s.getAttachment();
        return a == null ? null : a.get(key);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String desc = handshake.getResourceDescriptor();
        Map<String, String> q = new HashMap<>();
        int mark = desc.indexOf('?');
        if (mark >= 0) {
            for (String pair : desc.substring(mark + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        JSONObject student = b.byToken(q.get("userId"));
        String currId = q.get("currId");
        if (!(mark < 0 ? desc : desc.substring(0, mark)).equals("/websocket")) {
            conn.close(1008, "路径不存在");
        } else if (student == null) {
            conn.close(1008, "请先登录");
        } else if (currId == null || b.classes.klass(currId) == null) {
            conn.close(1008, "课程不存在: " + currId);
        } else {
            q.put("sid", student.getString("id"));
            conn.setAttachment(q);
            synchronized (this) {
                students.add(conn);
            }
        }
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        students.remove(conn);
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        if (!students.contains(conn)) {
            return;
        }
        JSONObject msg;
        try {
            msg = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        if (msg == null) {
            return;
        }
        int type = msg.getIntValue("type");
        if (type == 1 || type == 5 || type == 6) {
            JSONObject r = new JSONObject(true);
            r.put("sid", attr(conn, "sid"));
            r.put("currId", attr(conn, "currId"));
            r.put("type", type);
            r.put("url", msg.getString("url"));
            r.put("time", System.currentTimeMillis());
            records.add(r);
        }
        if (type == 1 || type == 99) {
            JSONObject reply = new JSONObject(true);
            reply.put("type", type);
            reply.put("userId", attr(conn, "sid"));
            reply.put("userType", msg.getIntValue("userType"));
            reply.put("currId", attr(conn, "currId"));
            reply.put("url", type == 1 ? "0" : String.valueOf(students(attr(conn, "currId")).size()));
            conn.send(reply.toJSONString());
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
