// Part of the backend stand-in (stubs/backend): study circles (lists, detail tabs, sign-in, joining, rating).
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.CourseRoutes.copy;
import static stub.server.CourseRoutes.dated;
import static stub.server.CourseRoutes.find;
import static stub.server.CourseRoutes.me;
import static stub.server.CourseRoutes.o;
import static stub.server.CourseRoutes.page;

public final class CircleRoutes {

    private final CourseRoutes c;
    private final Map<String, JSONObject> circles;
    private final List<JSONObject> signs;

    CircleRoutes(CourseRoutes courses) {
        c = courses;
        circles = CourseRoutes.index(c.seed.getJSONArray("circles"), "studycircleId");
        signs = dated(c.seed.getJSONArray("signs"));
        for (JSONObject k : circles.values()) {
            k.put("date", CourseRoutes.day(k.getIntValue("day")));
            k.put("imageAddress", c.picture(k.getString("name")));
            dated(k.getJSONArray("notices"));
            dated(k.getJSONArray("notes"));
            JSONObject cert = k.getJSONObject("certificate");
            if (cert != null) {
                cert.put("date", CourseRoutes.day(cert.getIntValue("day")));
                cert.put("imageAddress", c.picture(cert.getString("certificateName")));
            }
        }
        Backend b = c.b;
        b.main("/studycircle/studycircleIndex", r -> {
            JSONObject me = me(r);
            List<JSONObject> mine = mine(me);
            List<JSONObject> hot = hot();
            return o("mystudycircle", o("myStudycircleList", items(page(mine, r, "pageNo", 5)), "myStudycircleCount", mine.size()),
                    "hotclrcle", o("HotStudycircleList", items(page(hot, r, "pageNo", 5)), "HotStudycircleCount", hot.size()));
        });
        b.main("/studycircle/MyStudycircle", r -> {
            List<JSONObject> mine = mine(r.student());
            return o("myStudycircleList", items(page(mine, r, "pageNo", 20)), "myStudycircleCount", mine.size());
        });
        b.main("/studycircle/HotStudycirc", r -> {
            me(r);
            List<JSONObject> hot = hot();
            return o("HotStudycircleList", items(page(hot, r, "pageNo", 20)), "HotStudycircleCount", hot.size());
        });
        b.main("/studycircle/gotoStudycircleIndex", r -> {
            JSONArray a = new JSONArray();
            a.add(o("perStudycircle", items(mine(me(r)))));
            a.add(o("hotStudycircle", items(hot())));
            return o("dataList", a);
        });
        b.main("/studycircle/queryStudycircleInfo", this::info);
        b.main("/studycircle/addSignStudycircle", r -> {
            String sid = r.sid();
            JSONObject k = find(circles, r.need("studycircleId"), "学习圈");
            if (!member(k, sid)) {
                throw new Fail("加入学习圈后才能签到");
            }
            if (signedToday(k, sid)) {
                throw new Fail("今天已经签到过了");
            }
            signs.add(o("studycircleId", k.getString("studycircleId"), "sid", sid, "date", LocalDate.now().toString()));
            return null;
        });
        b.main("/studycircle/addJoinStudycircle", r -> {
            String sid = r.sid();
            JSONObject k = find(circles, r.need("studycircleId"), "学习圈");
            if (member(k, sid)) {
                throw new Fail("您已经加入了该学习圈");
            }
            k.getJSONArray("members").add(sid);
            return null;
        });
        b.main("/studycircle/addEvalStudycircle", r -> {
            String sid = r.sid();
            JSONObject k = find(circles, r.need("studycircleId"), "学习圈");
            if (!member(k, sid)) {
                throw new Fail("加入学习圈后才能评价");
            }
            c.addEval(sid, k.getString("studycircleId"), r);
            return null;
        });
    }

    /** The teacher's side: opens a circle like an existing one under a new name; gives its id. */
    public String open(String likeId, String name) {
        synchronized (c.b) {
            return copy(circles, likeId, "studycircleId", "name", name);
        }
    }

    private Object info(Req r) throws Fail {
        JSONObject me = me(r);
        String sid = me == null ? null : me.getString("id");
        JSONObject k = find(circles, r.need("studycircleId"), "学习圈");
        String id = k.getString("studycircleId");
        JSONObject top = o("studycircleId", id, "name", k.getString("name"), "imageAddress", k.getString("imageAddress"),
                "desc", k.getString("desc"), "date", k.getString("date"), "userNum", "" + k.getJSONArray("members").size(),
                "currNum", "" + k.getJSONArray("curriculumIds").size(), "teacNum", "" + k.getJSONArray("teacherIds").size(),
                "noticeNum", "" + k.getJSONArray("notices").size(), "noteNum", "" + k.getJSONArray("notes").size(),
                "evalNum", "" + c.evalsOf(id).size(), "starNum", c.starNum(id),
                "signTrue", sid != null && signedToday(k, sid) ? "1" : "0", "joinTrue", member(k, sid) ? "1" : "0",
                "evalTrue", member(k, sid) && !c.rated(sid, id) ? "0" : "1");
        String type = r.opt("searchType", "0");
        switch (type) {
            case "0":
                return o("studycircleJson", top, "introduction", o("introduction", k.getString("introduction")));
            case "1":
                JSONArray currs = new JSONArray();
                for (Object cid : k.getJSONArray("curriculumIds")) {
                    JSONObject cur = c.curricula.get(cid);
                    int[] st = c.states(sid, cur);
                    JSONArray hours = new JSONArray();
                    JSONArray lessons = cur.getJSONArray("lessons");
                    for (int i = 0; i < lessons.size(); i++) {
                        hours.add(c.lesson(cur, lessons.getJSONObject(i), st[i]));
                    }
                    currs.add(o("curriculumId", cur.getString("curriculumId"), "curriculumName", cur.getString("curriculumName"), "classHour", hours));
                }
                return o("studycircleJson", top, "currInfo", currs);
            case "2":
                return o("studycircleJson", top, "evalStudycircle", c.evalItems(id));
            case "3":
                JSONArray notices = new JSONArray();
                for (Object n : k.getJSONArray("notices")) {
                    JSONObject notice = (JSONObject) n;
                    notices.add(o("name", c.teachers.get(notice.getString("teacherId")).getString("name"),
                            "noticeContent", notice.getString("noticeContent"), "noticeCreateDate", notice.getString("date")));
                }
                return o("studycircleJson", top, "noticeJson", notices);
            case "4":
                JSONArray notes = new JSONArray();
                for (Object n : k.getJSONArray("notes")) {
                    JSONObject note = (JSONObject) n;
                    notes.add(o("noteName", note.getString("noteName"), "noteContent", note.getString("noteContent"), "noteCreateDate", note.getString("date")));
                }
                return o("studycircleJson", top, "noteJson", notes);
            case "5":
                JSONArray teacs = new JSONArray();
                for (Object tid : k.getJSONArray("teacherIds")) {
                    JSONObject t = c.teachers.get(tid);
                    teacs.add(o("teacId", t.getString("teacherId"), "teacName", t.getString("name"), "teacImg", t.getString("headImg"),
                            "teacSchool", t.getString("schoolname") + " " + t.getString("teacingName")));
                }
                return o("studycircleJson", top, "teacJson", teacs);
            case "7":
                JSONObject cert = k.getJSONObject("certificate");
                return o("studycircleJson", top, "certificateJson", cert == null ? null
                        : o("certificateImgId", id, "certificateName", cert.getString("certificateName"),
                        "certificateOrganization", cert.getString("certificateOrganization"), "content", cert.getString("content"),
                        "certificateDate", cert.getString("date"), "imageAddress", cert.getString("imageAddress")));
            default:
                throw new Fail("不支持的查询类型: " + type);
        }
    }

    private JSONArray items(List<JSONObject> list) {
        JSONArray a = new JSONArray();
        for (JSONObject k : list) {
            a.add(o("studycircleId", k.getString("studycircleId"), "name", k.getString("name"), "imageAddress", k.getString("imageAddress"),
                    "currNum", "" + k.getJSONArray("curriculumIds").size(), "userNum", "" + k.getJSONArray("members").size(),
                    "evalNum", "" + c.evalsOf(k.getString("studycircleId")).size()));
        }
        return a;
    }

    private List<JSONObject> mine(JSONObject me) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject k : circles.values()) {
            if (me != null && member(k, me.getString("id"))) {
                a.add(k);
            }
        }
        return a;
    }

    private List<JSONObject> hot() {
        List<JSONObject> a = new ArrayList<>(circles.values());
        a.sort(Comparator.comparingInt((JSONObject k) -> k.getJSONArray("members").size() + c.evalsOf(k.getString("studycircleId")).size()).reversed());
        return a;
    }

    private static boolean member(JSONObject k, String sid) {
        return sid != null && k.getJSONArray("members").contains(sid);
    }

    private boolean signedToday(JSONObject k, String sid) {
        for (JSONObject s : signs) {
            if (s.getString("studycircleId").equals(k.getString("studycircleId")) && s.getString("sid").equals(sid)
                    && s.getString("date").equals(LocalDate.now().toString())) {
                return true;
            }
        }
        return false;
    }
}
