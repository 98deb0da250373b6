// Part of the backend stand-in (stubs/backend): the personal space's preview, review, homework and note lists, searches and progress.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Space {

    private static final int PAGE_SIZE = 5;

    private interface Part {
        /** The row's part for this kind of list, or null when the class has nothing of that kind. */
        JSONObject fill(String sid, JSONObject k, JSONObject row);
    }

    private final Classes c;

    Space(Backend b) {
        this.c = b.classes;

        b.main("/currs/getHdCurrWeek", req -> strip(req.sid(), Classes.date(req.need("datetime")), false));
        b.main("/currs/getHdhomeWorkWeek", req -> strip(req.sid(), Classes.date(req.need("datetime")), true));
        b.main("/space/personSpacePreview", req -> day(req, this::preview));
        b.main("/space/personSpaceHomework", req -> day(req, this::homework));
        b.main("/space/personSpaceCurrNote", req -> day(req, this::notes));
        b.main("/space/getHdCurrReviewList", req -> {
            JSONObject o = new JSONObject(true);
            o.put("reviewList", day(req, this::review));
            return o;
        });
        b.main("/space/stuPreview", req -> search(req, this::preview));
        b.main("/space/getStuReviewList", req -> search(req, this::review));
        b.main("/space/stuHomework", req -> search(req, this::homework));
        b.main("/space/stuCurrNote", req -> search(req, this::notes));
        b.main("/currs/compeleteStatus", req -> byStatus(req, this::preview));
        b.main("/currs/homeworkcompeleteStatus", req -> byStatus(req, this::homework));

        b.main("/currs/speedprogress", req -> {
            String sid = req.sid();
            int preview = 0, previewDone = 0, work = 0, workDone = 0;
            for (JSONObject k : thisWeek()) {
                JSONArray p = c.previewList(sid, k);
                JSONObject h = c.homework(sid, k);
                preview += Classes.count(p, false);
                previewDone += Classes.count(p, true);
                work += Classes.count(h, false);
                workDone += Classes.count(h, true);
            }
            JSONObject o = new JSONObject(true);
            o.put("previewCount", preview);
            o.put("previewCountfinished", previewDone);
            o.put("homeworkCount", work);
            o.put("homeworkCountfinished", workDone);
            return o;
        });
        b.main("/space/learn/preview", req -> {
            String sid = req.sid();
            JSONObject k = c.lesson(req.need("currId"));
            JSONObject m = c.material(k, req.need("data_lib_id"));
            req.need("data_type");
            if ("3".equals(m.getString("type")) || !k.getJSONArray("materials").contains(m)) {
                throw new Fail("该资料需上传作答图片");
            }
            c.setPreviewed(sid, m.getString("dataLibId"));
            JSONObject o = new JSONObject(true);
            o.put("currId", k.getString("currId"));
            o.put("dataLibId", m.getString("dataLibId"));
            o.put("status", 1);
            return o;
        });
        b.main("/space/add/renwudan", req -> {
            String sid = req.sid();
            JSONObject k = c.lesson(req.need("currId"));
            JSONObject m = c.material(k, req.need("data_lib_id"));
            if (k.getJSONArray("materials").contains(m) && !"3".equals(m.getString("type"))) {
                throw new Fail("该资料不是任务单");
            }
            if (req.files.isEmpty()) {
                throw new Fail("缺少参数 file");
            }
            JSONObject h = c.handIn(sid, m.getString("dataLibId"), true);
            if (h.getString("score") != null) {
                throw new Fail("任务单已批改，不能再提交");
            }
            String url = b.keep(req.files.get(0));
            h.getJSONArray("images").add(url);
            JSONObject o = new JSONObject(true);
            o.put("currId", k.getString("currId"));
            o.put("dataLibId", m.getString("dataLibId"));
            o.put("imageAddress", url);
            o.put("count", h.getJSONArray("images").size());
            return o;
        });
        b.main("/currs/answerinfo", req -> {
            String sid = req.sid();
            JSONObject k = c.lesson(req.need("currId"));
            JSONObject m = c.material(k, req.need("dataLibId"));
            JSONObject h = c.handIn(sid, m.getString("dataLibId"));
            if (h == null) {
                throw new Fail("尚未提交该任务单");
            }
            JSONArray images = new JSONArray();
            for (Object url : h.getJSONArray("images")) {
                JSONObject i = new JSONObject();
                i.put("imageAddress", url);
                images.add(i);
            }
            JSONObject o = new JSONObject(true);
            o.put("imageAddress", images);
            if (h.getString("score") != null) {
                o.put("score", h.getString("score"));
            }
            return o;
        });
    }

    private JSONObject preview(String sid, JSONObject k, JSONObject row) {
        JSONArray items = c.previewList(sid, k);
        if (items.isEmpty()) {
            return null;
        }
        row.put("previewList", items);
        return row;
    }

    private JSONObject review(String sid, JSONObject k, JSONObject row) {
        JSONObject r = c.review(sid, k);
        if (r.getJSONArray("HdQuesList").isEmpty() && r.getJSONArray("testList").isEmpty()) {
            return null;
        }
        row.putAll(r);
        return row;
    }

    private JSONObject homework(String sid, JSONObject k, JSONObject row) {
        JSONObject h = c.homework(sid, k);
        if (Classes.count(h, false) == 0) {
            return null;
        }
        row.put("homework", h);
        return row;
    }

    private JSONObject notes(String sid, JSONObject k, JSONObject row) {
        JSONObject n = c.noteList(sid, k);
        if (n.getJSONArray("StudentNote").isEmpty() && n.getJSONArray("TeacherNote").isEmpty()) {
            return null;
        }
        row.put("noteList", n);
        return row;
    }

    private List<JSONObject> thisWeek() {
        List<JSONObject> out = new ArrayList<>();
        for (LocalDate d : Classes.week(LocalDate.now())) {
            out.addAll(c.on(d));
        }
        return out;
    }

    private JSONArray strip(String sid, LocalDate date, boolean homework) {
        JSONArray out = new JSONArray();
        for (LocalDate d : Classes.week(date)) {
            int all = 0, done = 0;
            for (JSONObject k : c.on(d)) {
                Object items = homework ? c.homework(sid, k) : c.previewList(sid, k);
                all += Classes.count(items, false);
                done += Classes.count(items, true);
            }
            JSONObject o = new JSONObject(true);
            o.put("date", d.toString());
            o.put("allCount", all);
            o.put("finishCount", done);
            out.add(o);
        }
        return out;
    }

    private JSONArray rows(String sid, List<JSONObject> lessons, Part part) {
        JSONArray out = new JSONArray();
        for (JSONObject k : lessons) {
            JSONObject row = part.fill(sid, k, c.row(k));
            if (row != null) {
                out.add(row);
            }
        }
        return out;
    }

    private JSONArray day(Req req, Part part) throws Fail {
        String sid = req.sid();
        return rows(sid, c.on(Classes.date(req.need("date"))), part);
    }

    private JSONObject search(Req req, Part part) throws Fail {
        String sid = req.sid();
        String name = req.opt("currName", "");
        String subject = req.opt("subject", "");
        int page = Math.max(1, req.num("pageNum", 1));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject k : c.lessons()) {
            if (k.getString("currName").contains(name) && (subject.isEmpty() || subject.equals(k.getString("subjectId")))) {
                found.add(k);
            }
        }
        Collections.reverse(found);
        JSONArray all = rows(sid, found, part);
        JSONObject o = new JSONObject(true);
        o.put("pageStu", new JSONArray(all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE),
                Math.min(all.size(), page * PAGE_SIZE))));
        o.put("allPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.put("total", all.size());
        o.put("pageNum", page);
        return o;
    }

    private JSONArray byStatus(Req req, Part part) throws Fail {
        String sid = req.sid();
        String status = req.need("compeleteStatus");
        if (!"0".equals(status) && !"1".equals(status) && !"-1".equals(status)) {
            throw new Fail("参数错误 compeleteStatus");
        }
        JSONArray out = new JSONArray();
        for (Object o : rows(sid, thisWeek(), part)) {
            JSONObject row = (JSONObject) o;
            Object items = row.containsKey("previewList") ? row.getJSONArray("previewList") : row.getJSONObject("homework");
            boolean finished = Classes.count(items, true) == Classes.count(items, false);
            if ("0".equals(status) || finished == "1".equals(status)) {
                out.add(row);
            }
        }
        return out;
    }
}
