// Part of the backend stand-in (stubs/backend): the HTTP server for the app's three hosts, plus the class and chat sockets.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {

    public static final String FILES_URL = "http://school-app.example/a/app/files/";

    public interface Route {
        Object handle(Req req) throws Fail;
    }

    public CourseRoutes courses;
    public ExamRoutes exam;
    public Classes classes;
    public ClassSocket socket;
    public ChatServer chat;

    final JSONObject data = seed("seed.json");
    private final JSONObject students = data.getJSONObject("students");
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final File uploads;
    private HttpServer http;
    private ExecutorService pool;

    private Backend() throws IOException {
        uploads = Files.createTempDirectory("stub-backend").toFile();
        new Accounts(this);
        classes = new Classes(this);
        new Space(this);
        courses = new CourseRoutes(this);
        exam = new ExamRoutes(this);
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.pool = Executors.newCachedThreadPool();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.http.createContext("/", b::serve);
        b.http.setExecutor(b.pool);
        b.http.start();
        try {
            b.socket = ClassSocket.start(b);
            b.chat = ChatServer.start();
        } catch (IOException e) {
            b.stop();
            throw e;
        }
        return b;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (socket != null) {
            socket.close();
        }
        if (chat != null) {
            chat.close();
        }
        for (File f : uploads.listFiles()) {
            f.delete();
        }
        uploads.delete();
    }

    public static void main(String[] a) throws Exception {
        start(a.length > 0 ? Integer.parseInt(a[0]) : 18080);
        Thread.currentThread().join();
    }

    public void main(String path, Route r) {
        routes.put("main" + path, r);
    }

    public void exam(String path, Route r) {
        routes.put("exam" + path, r);
    }

    public void update(String path, Route r) {
        routes.put("update" + path, r);
    }

    public static JSONObject seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/" + name)) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    public JSONObject students() {
        return students;
    }

    synchronized String issueToken(String sid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, sid);
        return token;
    }

    synchronized JSONObject byToken(String token) {
        String sid = token == null ? null : tokens.get(token);
        return sid == null ? null : students.getJSONObject(sid);
    }

    /** Keeps an uploaded file and gives the URL this server serves it under. */
    String keep(File f) throws Fail {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        String saved = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + (dot >= 0 ? name.substring(dot) : "");
        try {
            Files.copy(f.toPath(), new File(uploads, saved).toPath());
        } catch (IOException e) {
            throw new Fail("文件保存失败");
        }
        return FILES_URL + saved;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String hostName = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = uri.getRawPath().replaceAll("/{2,}", "/");
            path = URLDecoder.decode(path, "UTF-8");
            String host;
            if ("school-app.example".equals(hostName)) {
                host = "main";
                path = path.startsWith("/testtest/a/app") ? path.substring(15) : path.startsWith("/a/app") ? path.substring(6) : "?" + path;
                if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                    sendFile(ex, path.substring(7));
                    return;
                }
            } else if ("exam-host.example".equals(hostName)) {
                host = "exam";
                path = path.startsWith("/esApi") ? path.substring(6) : "?" + path;
            } else if ("update-host.example".equals(hostName)) {
                host = "update";
            } else {
                send(ex, 200, "application/json; charset=utf-8", envelope(500, "未知主机: " + hostName, null));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            List<File> files = new ArrayList<>();
            parseQuery(uri.getRawQuery(), params);
            parseBody(ex, params, files);
            Route route = routes.get(host + path);
            Object result;
            int status = 200;
            String msg = "";
            try {
                if (route == null) {
                    throw new Fail("接口不存在: " + path);
                }
                synchronized (this) {
                    result = route.handle(new Req(this, host, path, params, files));
                }
            } catch (Fail f) {
                status = f.status;
                msg = f.getMessage();
                result = null;
            } finally {
                for (File f : files) {
                    f.delete();
                }
            }
            send(ex, 200, "application/json; charset=utf-8", envelope(status, msg, result));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", envelope(500, "服务器错误: " + e, null));
        }
    }

    private static byte[] envelope(int status, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("code", status);
        o.put("msg", msg);
        o.put("message", msg);
        o.put("mustShow", status == 200 ? 0 : 1);
        o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = new File(uploads, name);
        String title = data.getJSONObject("files").getString(name);
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        if (f.isFile() && f.getParentFile().equals(uploads)) {
            send(ex, 200, type, Files.readAllBytes(f.toPath()));
        } else if (title != null && name.endsWith(".html")) {
            send(ex, 200, type, ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (title != null && name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF4F1E8));
            g.fillRect(0, 0, 320, 200);
            g.setColor(new Color(0x1E5AA8));
            g.drawString(title, 20, 100);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, type, out.toByteArray());
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> params) throws IOException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    private void parseBody(HttpExchange ex, Map<String, String> params, List<File> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("application/json")) {
            JSONObject o = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (String k : o.keySet()) {
                params.put(k, o.getString(k));
            }
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), params, files);
        }
    }

    private void parseMultipart(byte[] body, byte[] delim, Map<String, String> params, List<File> files) throws IOException {
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4;
            int to = next - 2;
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                int dot = fileName.lastIndexOf('.');
                File f = File.createTempFile("part", dot >= 0 ? fileName.substring(dot) : "", uploads.getParentFile());
                Files.write(f.toPath(), java.util.Arrays.copyOfRange(body, from, to));
                files.add(f);
            } else if (name != null) {
                params.put(name, new String(body, from, to - from, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
