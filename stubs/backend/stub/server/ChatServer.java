// Part of the backend stand-in (stubs/backend): the chat sockets on 127.0.0.1:6666 and 127.0.0.1:8881 (writeUTF / readUTF framing), answering each message.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class ChatServer {

    public static final int[] PORTS = {6666, 8881};

    private final List<ServerSocket> servers = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();

    static ChatServer start() throws IOException {
        ChatServer c = new ChatServer();
        for (int port : PORTS) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
            c.servers.add(server);
            Thread t = new Thread(() -> c.accept(server), "chat-" + port);
            t.setDaemon(true);
            t.start();
        }
        return c;
    }

    synchronized void close() {
        for (ServerSocket s : servers) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (this) {
                    clients.add(s);
                }
                Thread t = new Thread(() -> talk(s, server.getLocalPort()), "chat-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void talk(Socket s, int port) {
        try (DataInputStream in = new DataInputStream(s.getInputStream());
             DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            int seq = 0;
            while (true) {
                String msg = in.readUTF();
                seq++;
                out.writeUTF(answer(msg, seq, port));
                out.flush();
            }
        } catch (IOException e) {
            synchronized (this) {
                clients.remove(s);
            }
        }
    }

    /** A JSON object comes back with its fields plus reply, seq and port; any other text comes back as a reply line. */
    static String answer(String msg, int seq, int port) {
        Object parsed;
        try {
            parsed = JSON.parse(msg);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed instanceof JSONObject) {
            JSONObject o = new JSONObject(true);
            o.putAll((JSONObject) parsed);
            o.put("reply", "收到 type " + o.get("type"));
            o.put("seq", seq);
            o.put("port", port);
            return o.toJSONString();
        }
        return "收到(" + seq + "): " + msg;
    }
}
