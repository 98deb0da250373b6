/*
 * Keeps one TCP connection to a chat host and exchanges strings framed by
 * DataOutputStream.writeUTF and DataInputStream.readUTF. connect opens the socket on a new thread
 * and, on success, starts a blocking receive loop on the AsyncTask thread pool, while sends run in
 * order on one executor thread. Connection state reaches the listener through the same receiveMsg
 * call as server text, as the strings "connect" and "unconnect". Failed connects and broken reads
 * call retryConnect, which reconnects until the retry limit or a disconnect stops it.
 */
package com.braviro.wzjy.student.net;

import android.os.AsyncTask;

import com.lib.utils.AppLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatClient {

    public boolean connected = false;
    /**
     * Volatile because the connect thread clears it while other threads read it; it makes repeated
     * connect calls during an attempt return at once.
     */
    private volatile boolean connecting = false;
    /**
     * A single thread keeps sent messages in call order and off the caller's thread.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set by disconnect so that the next retryConnect, reached when the closed socket breaks the
     * read loop, skips reconnecting; retryConnect then clears it.
     */
    private boolean isDisconnect = false;
    ReceiveMsgListener receiveMsgListener;
    private Socket socket = null;
    private DataOutputStream outputStream = null;
    private DataInputStream inputStream = null;
    String serverUrl = System.getProperty("wzjy.chat.host", "203.0.113.10");
    int port = 6666;
    private static ChatClient instance;
    int retryCount = 0;

    public interface ReceiveMsgListener {
        void receiveMsg(String msg);
    }

    public ChatClient(ReceiveMsgListener receiveMsgListener) {
        this.receiveMsgListener = receiveMsgListener;
    }

    /**
     * Returns one shared instance. A later call only swaps the listener, so the previous listener
     * stops receiving messages.
     */
    public static ChatClient getInstance(ReceiveMsgListener receiveMsgListener) {
        if (null == instance) {
            instance = new ChatClient(receiveMsgListener);
        } else {
            instance.setListener(receiveMsgListener);
        }
        return instance;
    }

    private void setListener(ReceiveMsgListener rcvLis) {
        receiveMsgListener = rcvLis;
    }

    public synchronized void connect() {
        if (connecting) {
            return;
        }
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket(serverUrl, port);
                    outputStream = new DataOutputStream(socket.getOutputStream());
                    inputStream = new DataInputStream(socket.getInputStream());
                    AppLog.w("TTT", "Socket连接成功!");
                    connected = true;
                    connecting = false;
                    retryCount = 0;
                    startReceive();

                    // Callbacks run on background threads (this one, the receive thread and the
                    // send executor), so listeners must move UI work to the main thread.
                    receiveMsgListener.receiveMsg("connect");

                } catch (Exception e) {
                    connecting = false;
                    connected = false;
                    e.printStackTrace();
                    AppLog.e("TTT", "连接失败，message：" + e.getMessage());
                    receiveMsgListener.receiveMsg("unconnect");

                    retryConnect();

                }
            }
        }).start();

    }

    public void send(final String msg) {

        // Messages sent while not connected are dropped without notice.
        if(!connected){
            return;
        }
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != outputStream) {
                        outputStream.writeUTF(msg);
                        outputStream.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.e("TTT", "发送失败，message：" + e.getMessage());
                    receiveMsgListener.receiveMsg("unconnect");
                }
            }
        });

    }

    public void disconnect(){
        if(!connected){
            return;
        }
        // Flagged before closing, because closing the socket makes the blocked readUTF throw, and
        // that path calls retryConnect.
        isDisconnect = true;
        connected = false;
        try {
            outputStream.close();
            inputStream.close();
            socket.close();
            receiveMsgListener.receiveMsg("unconnect");
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("TTT", "断开连接，message：" + e.getMessage());
            receiveMsgListener.receiveMsg("unconnect");
        }
    }

    /**
     * retryCount counts attempts since the last success. The first failure sets it to 1, and when
     * the attempt made at 21 fails the count is over 20, so it resets and stops, giving 21 retries
     * in all. Each retry reports "unconnect" before calling connect.
     */
    private void retryConnect(){
        if(isDisconnect){
            isDisconnect = false;
            return;
        }
        if(retryCount>20){
            retryCount = 0;
            receiveMsgListener.receiveMsg("unconnect");
            return;
        }
        retryCount++;
        receiveMsgListener.receiveMsg("unconnect");
        AppLog.e("TTT", "断开重连！！");
        connect();
    }

    private void startReceive() {

        new AsyncTask<Void, Void, Void>() {

            protected Void doInBackground(Void... params) {
                AppLog.e("TTT", "doinbackground" + params);
                receiveRun();
                return null;
            }


        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private class ReceiveRunnable implements Runnable {
        @Override
        public void run() {
            receiveRun();
        }
    }

    private void receiveRun() {
        try {
            // readUTF blocks until a full message arrives or an error occurs. A closed socket or
            // end of stream throws, which ends the loop and leads to a reconnect attempt.
            while (connected) {
                String s = inputStream.readUTF();
                receiveMsgListener.receiveMsg(s);
            }

        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
            AppLog.e("TTT", "接收失败，message：" + e.getMessage());
            receiveMsgListener.receiveMsg("unconnect");
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            retryConnect();
        }
    }


}
