// Part of the backend stand-in (stubs/backend): one request's host, path, parameters and uploaded files.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String host;
    public final String path;
    public final Map<String, String> params;
    public final List<File> files;
    private final Backend backend;

    Req(Backend backend, String host, String path, Map<String, String> params, List<File> files) {
        this.backend = backend;
        this.host = host;
        this.path = path;
        this.params = params;
        this.files = files;
    }

    public String need(String n) throws Fail {
        String v = params.get(n);
        if (v == null || v.isEmpty()) {
            throw new Fail("缺少参数 " + n);
        }
        return v;
    }

    public String opt(String n, String def) {
        String v = params.get(n);
        return v == null || v.isEmpty() ? def : v;
    }

    public int num(String n, int def) {
        String v = params.get(n);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public JSONObject student() throws Fail {
        JSONObject s = backend.byToken(params.get("userId"));
        if (s == null) {
            throw new Fail(Fail.NOT_LOGIN, "请先登录");
        }
        return s;
    }

    public String sid() throws Fail {
        return student().getString("id");
    }
}
