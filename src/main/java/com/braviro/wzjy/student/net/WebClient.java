/*
 * Keeps at most one WebSocket connection for the process in a static field, closing the last one
 * before opening another. initWebSocket builds the address and starts connecting. The library then
 * calls onOpen, onMessage and onClose on its own thread, and each is re-posted to the main thread
 * before it reaches the ReceiveMsgListener, which must not be null. Errors are only logged.
 */
package com.braviro.wzjy.student.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braviro.wzjy.student.Constants;
import com.lib.utils.AppLog;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

/**
 * 互动课堂的 WebSocket 客户端：ws://host:9090/websocket?userId=..&userType=..&currId=..
 */
public class WebClient extends WebSocketClient {

    private static final String TAG = "WebClient";
    private static final int PORT = 9090;

    private static WebClient mWebClient;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ReceiveMsgListener listener;

    public interface ReceiveMsgListener {
        void receiveMsg(String msg);

        void onConnect();

        void onDisConnect();
    }

    private WebClient(URI serverUri, ReceiveMsgListener listener) {
        super(serverUri);
        this.listener = listener;
    }

    public static void initWebSocket(Context context, String userId, String userType, String currId,
                                     ReceiveMsgListener listener) {
        disConnect();
        // A system property can override the socket host; otherwise it is the host part of the API
        // base address, without its scheme or port.
        String host = System.getProperty("wzjy.socket.host", URI.create(Constants.API_BASE_HOST).getHost());
        try {
            URI uri = new URI("ws://" + host + ":" + PORT + "/websocket?userId=" + encode(userId)
                    + "&userType=" + encode(userType) + "&currId=" + encode(currId));
            mWebClient = new WebClient(uri, listener);
            mWebClient.connect();
        } catch (Exception e) {
            AppLog.e(TAG, "连接失败：" + e.getMessage());
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // Null becomes empty, and the encoding is form-style, so a space is sent as +.
        return URLEncoder.encode(value == null ? "" : value, "utf-8");
    }

    public static WebClient getmWebClient() {
        return mWebClient;
    }

    public static void disConnect() {
        if (mWebClient != null) {
            // The closed client keeps its own listener, so any onClose it reports after this goes
            // to that listener.
            mWebClient.close();
            mWebClient = null;
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnect();
            }
        });
    }

    @Override
    public void onMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.receiveMsg(message);
            }
        });
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        AppLog.e(TAG, "断开：" + code + " " + reason);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisConnect();
            }
        });
    }

    @Override
    public void onError(Exception ex) {
        AppLog.e(TAG, "错误：" + ex.getMessage());
    }
}
