/*
 * Test screen for a TCP chat command channel. A background thread opens the socket, then loops
 * reading strings and posting each one to the main thread through handler. The spinner picks a
 * command type that shows, hides and prefills input rows, every edit rebuilds a JSON string in
 * et_content, and the send button writes that text on a single-thread executor. The receive thread
 * sets s, dos and dis, which the send executor and onDestroy read. onCreate must create handler
 * before starting tRecv because connect posts to it.
 */
package com.braviro.wzjy.student.activity.sockettest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.SocketBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketChatActivity extends Activity {

    // 当前选中的指令类型，从1开始（下拉框位置 + 1）
    int currentType = 1;

    @Bind(R.id.sp_type)
    Spinner spinner;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.ll_orderType)
    LinearLayout ll_orderType;
    @Bind(R.id.ll_orderValue)
    LinearLayout ll_orderValue;
    @Bind(R.id.ll_msgType)
    LinearLayout ll_msgType;
    @Bind(R.id.ll_msgValue)
    LinearLayout ll_msgValue;
    @Bind(R.id.ll_orderId)
    LinearLayout ll_orderId;

    @Bind(R.id.et_orderType)
    EditText et_orderType;
    @Bind(R.id.et_orderValue)
    EditText et_orderValue;
    @Bind(R.id.et_msgType)
    EditText et_msgType;
    @Bind(R.id.et_msgValue)
    EditText et_msgValue;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_orderId)
    EditText et_orderId;
    @Bind(R.id.et_content)
    EditText et_content;

    @Bind(R.id.bt_setTask)
    Button bt_setTask;
    @Bind(R.id.bt_send)
    Button bt_send;

    /**
     * Stay null if connect fails before they are assigned; sendBt checks dos and onDestroy checks
     * dis before using them.
     */
    Socket s = null;
    DataOutputStream dos = null;
    DataInputStream dis = null;

    /**
     * Only ever set to true, after both streams exist, so the receive loop ends only when a read
     * throws.
     */
    private boolean bConnected = false;

    /**
     * Built when the activity is constructed and started once in onCreate; a Thread cannot be
     * started a second time.
     */
    Thread tRecv = new Thread(new SocketChatActivity.RecvThread());
    /** Sends run here, in order, because socket writes may not run on the main thread. */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

    /** 最近收到的消息内容 **/
    private String content = null;
    /**
     * Created in onCreate on the main thread, so everything posted to it runs there, where Toast
     * and view updates are allowed.
     */
    private Handler handler = null;

    /**
     * Posted once per received message and runs on the main thread, where content holds the latest
     * string.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socketchat);
        ButterKnife.bind(this);

        handler = new Handler();

        // getData's six labels give spinner positions 0 to 5, which selectItem maps to currentType
        // 1 to 6.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(SocketChatActivity.this, android.R.layout.simple_spinner_item, getData()); //创建一个数组适配器

        spinner.setAdapter(adapter);//加载适配器

        // tRecv connects first, off the main thread. If that fails, bConnected stays false and the
        // receive loop ends at once without touching dis.
        tRecv.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket ends RecvThread's readUTF. dis is null when connecting failed.
        if (dis != null) {
            disconnect();
        }
        // Lets any queued write finish while refusing new ones.
        sendExecutor.shutdown();
    }

    /**
     * Blocks on the network, so it runs on tRecv. Streams are created before bConnected is set, so
     * the read loop never starts with a null dis. On failure the exception is printed and the
     * fields may be only partly set.
     */
    public void connect(int port) {
        try {
            // The host comes from the system property wzjy.chat.host, with a built-in fallback
            // when it is unset.
            s = new Socket(System.getProperty("wzjy.chat.host", "192.168.41.234"), port);
            dos = new DataOutputStream(s.getOutputStream());
            dis = new DataInputStream(s.getInputStream());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SocketChatActivity.this, "连接成功", Toast.LENGTH_LONG).show();
                }
            });
            bConnected = true;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes in the order dos, dis, s; an IOException skips the remaining closes. onDestroy calls
     * this only when dis is non-null, and connect assigns dis after s and dos.
     */
    public void disconnect() {
        try {
            dos.close();
            dis.close();
            s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendMsg() { }


    /**
     * List order sets the command codes: the first four entries match cases 1 to 4 in selectItem,
     * and the last two fall to its default.
     */
    private List<String> getData() {
        List<String> dataList = new ArrayList<String>();
        dataList.add("根据手机号添加好友");
        dataList.add("群发消息");
        dataList.add("获取素材");
        dataList.add("登录");
        dataList.add("获取uuid");
        dataList.add("register");
        return dataList;
    }

    // 循环读取服务器发来的消息，交给主线程处理
    private class RecvThread implements Runnable {
        @Override
        public void run() {
            connect(8881);
            try {
                while (bConnected) {
                    // Blocks until a full length-prefixed string arrives. Closing the socket ends
                    // it with a SocketException, and a server close ends it with an EOFException;
                    // both end the loop quietly.
                    String str = dis.readUTF();
                    // Overwritten for every message, so a posted runnableUi may see a newer string
                    // than the one that triggered it.
                    content = str;
                    Log.d("TTT" , str);
                    handler.post(runnableUi);
                }
            } catch (SocketException | EOFException e) {
                System.out.println("退出了，bye!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnItemSelected(R.id.sp_type)
    public void selectItem(AdapterView<?> parent, View view, int position, long id) {
        // Hides the four optional rows first and then shows only those the type needs; ll_name and
        // ll_orderType are never hidden here. For example, position 1 gives type 2, which shows
        // all four rows and prefills two fields, and each prefill triggers setOrders. Positions 4
        // and 5 leave all four rows hidden.
        currentType = position + 1;
        ll_orderValue.setVisibility(View.GONE);
        ll_msgType.setVisibility(View.GONE);
        ll_msgValue.setVisibility(View.GONE);
        ll_orderId.setVisibility(View.GONE);
        switch (currentType) {
            case 1:
                ll_orderValue.setVisibility(View.VISIBLE);
                ll_orderId.setVisibility(View.VISIBLE);
                et_orderValue.setText("180000000000");
                et_orderId.setText("1");
                break;
            case 2:
                ll_msgValue.setVisibility(View.VISIBLE);
                ll_msgType.setVisibility(View.VISIBLE);
                ll_orderValue.setVisibility(View.VISIBLE);
                ll_orderId.setVisibility(View.VISIBLE);
                et_orderValue.setText("群聊一");
                et_msgValue.setText("文本文本文本");
                break;
            case 3:
                ll_orderValue.setVisibility(View.VISIBLE);
                ll_msgType.setVisibility(View.VISIBLE);
                et_orderValue.setText("群聊一");
                break;
            case 4:
                ll_orderValue.setVisibility(View.VISIBLE);
                et_orderValue.setText("https://wx.qq.com/cgi-bin/mmwebwx-bin/webwxnewloginpage?ticket=YOUR_TICKET&uuid=YOUR_UUID&lang=zh_CN&nbsp;&scan=1535450638");
                break;
            default:
                break;
        }
    }

    @OnTextChanged(R.id.et_name)
    public void et_name(CharSequence s, int start, int before, int count) {
        // All six text handlers ignore their arguments and just rebuild the JSON.
        setOrders();
    }

    @OnTextChanged(R.id.et_orderType)
    public void et_orderType(CharSequence s, int start, int before, int count) {
        setOrders();
    }

    @OnTextChanged(R.id.et_orderValue)
    public void et_orderValue(CharSequence s, int start, int before, int count) {
        setOrders();
    }

    @OnTextChanged(R.id.et_orderId)
    public void et_orderId(CharSequence s, int start, int before, int count) {
        setOrders();
    }

    @OnTextChanged(R.id.et_msgType)
    public void et_msgType(CharSequence s, int start, int before, int count) {
        setOrders();
    }

    @OnTextChanged(R.id.et_msgValue)
    public void et_msgValue(CharSequence s, int start, int before, int count) {
        setOrders();
    }

    /**
     * Serializes a new, empty SocketBean with fastjson into et_content whatever currentType is, so
     * any edit in the six watched fields replaces whatever is typed in et_content.
     */
    public void setOrders(){
        SocketBean socketBean = new SocketBean();
        switch (currentType) {
            default:
                et_content.setText(JSONObject.toJSONString(socketBean));
                return;
        }
    }

    @OnClick(R.id.bt_send)
    public void sendBt() {
        // Read on the main thread and held in a final local, so later edits do not change what is
        // sent. An empty string still gets sent.
        final String str = et_content.getText().toString().trim();
        // 未连接成功时没有输出流
        if (dos == null) {
            return;
        }
        // The single-thread executor keeps writes in click order and off the main thread.
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // writeUTF writes a two-byte length and then modified UTF-8. Text over 65535
                    // encoded bytes throws UTFDataFormatException, an IOException, which is caught
                    // and printed.
                    dos.writeUTF(str);
                    dos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


}
