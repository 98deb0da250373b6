// Part of the backend stand-in (stubs/backend): login, account, profile photo and the update host's version check.
package stub.server;

import com.alibaba.fastjson.JSONObject;

final class Accounts {

    private final Backend b;

    Accounts(Backend backend) {
        this.b = backend;
        b.main("/login/loginAppV2", req -> info(check(req.need("loginName"), req.need("password")), null));
        b.exam("/user/auth/loginTheme", req -> b.issueToken(check(req.need("loginName"), req.need("passWord")).getString("id")));
        b.main("/space/studentInfo", req -> info(req.student(), req.params.get("userId")));
        b.main("/login/getWhUser", req -> info(req.student(), req.params.get("userId")));
        b.main("/login/resetPass", req -> {
            JSONObject s = byLoginName(req.need("username"));
            if (s == null || !s.getString("schoolnum").equals(req.need("schoolnum"))
                    || !s.getString("idcard").equalsIgnoreCase(req.need("idcard"))) {
                throw new Fail("登录名、学籍号与身份证号不匹配");
            }
            s.put("password", b.data.getString("resetPassword"));
            return null;
        });
        b.main("/login/updatePass", req -> {
            JSONObject s = req.student();
            String oldpass = req.need("oldpass");
            String newpass = req.need("newpass");
            if (!s.getString("password").equals(oldpass)) {
                throw new Fail("原密码错误");
            }
            s.put("password", newpass);
            return null;
        });
        b.main("/login/updateUserPhoto", req -> {
            JSONObject s = req.student();
            if (req.files.isEmpty()) {
                throw new Fail("缺少参数 file");
            }
            String url = b.keep(req.files.get(0));
            s.put("headImg", url);
            return url;
        });
        b.update("/app/version", req -> {
            req.need("versionCode");
            int sent = req.num("versionCode", Integer.MIN_VALUE);
            if (sent == Integer.MIN_VALUE) {
                throw new Fail("参数错误 versionCode");
            }
            JSONObject app = b.data.getJSONObject("app").getJSONObject(req.opt("clientType", "A"));
            if (app == null) {
                throw new Fail("未知客户端类型 " + req.params.get("clientType"));
            }
            JSONObject o = new JSONObject(true);
            o.put("needUpdate", app.getIntValue("versionCode") > sent);
            o.put("versionCode", app.getIntValue("versionCode"));
            o.put("versionName", app.getString("versionName"));
            o.put("versionNote", app.getString("versionNote"));
            o.put("jumpUpdateHTML", app.getString("jumpUpdateHTML"));
            return o;
        });
    }

    private JSONObject byLoginName(String loginName) {
        for (String id : b.students().keySet()) {
            JSONObject s = b.students().getJSONObject(id);
            if (s.getString("loginName").equals(loginName)) {
                return s;
            }
        }
        return null;
    }

    private JSONObject check(String loginName, String password) throws Fail {
        JSONObject s = byLoginName(loginName);
        if (s == null || !s.getString("password").equals(password)) {
            throw new Fail("用户名或密码错误");
        }
        return s;
    }

    private JSONObject info(JSONObject s, String token) {
        JSONObject school = b.data.getJSONObject("school");
        JSONObject room = b.data.getJSONObject("classroom");
        JSONObject o = new JSONObject(true);
        o.put("id", s.getString("id"));
        o.put("loginName", s.getString("loginName"));
        o.put("name", s.getString("name"));
        o.put("sex", s.getString("sex"));
        o.put("schoolnum", s.getString("schoolnum"));
        o.put("headImg", s.getString("headImg"));
        o.put("classId", room.getString("classId"));
        o.put("classname", room.getString("classname"));
        o.put("schoolcode", school.getString("schoolcode"));
        o.put("schoolname", school.getString("schoolname"));
        o.put("token", token != null ? token : b.issueToken(s.getString("id")));
        return o;
    }
}
