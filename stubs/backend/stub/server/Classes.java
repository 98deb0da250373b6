// Part of the backend stand-in (stubs/backend): the interactive classes (seed.json) and each student's previews, hand-ins and notes.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Classes {

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] TYPE_NAMES = {"", "课件", "微课", "任务单"};

    private final Backend b;
    private final List<JSONObject> lessons = new ArrayList<>();
    private final Map<String, LocalDateTime> starts = new HashMap<>();
    private final Set<String> previewed = new HashSet<>();
    private final Map<String, JSONObject> handIns = new HashMap<>();
    private final Map<String, JSONArray> notes = new HashMap<>();

    Classes(Backend backend) {
        this.b = backend;
        LocalDateTime minute = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (Object o : b.data.getJSONArray("lessons")) {
            JSONObject k = (JSONObject) o;
            LocalDateTime start = k.containsKey("startIn") ? minute.plusMinutes(k.getIntValue("startIn"))
                    : LocalDate.now().plusDays(k.getIntValue("day")).atTime(LocalTime.parse(k.getString("startTime")));
            starts.put(k.getString("currId"), start);
            lessons.add(k);
        }
        lessons.sort((x, y) -> starts.get(x.getString("currId")).compareTo(starts.get(y.getString("currId"))));
        for (Object o : b.data.getJSONArray("previewed")) {
            JSONObject p = (JSONObject) o;
            previewed.add(p.getString("sid") + "|" + p.getString("dataLibId"));
        }
        for (Object o : b.data.getJSONArray("handIns")) {
            JSONObject h = (JSONObject) o;
            JSONObject copy = new JSONObject(true);
            copy.put("images", new JSONArray(new ArrayList<>(h.getJSONArray("images"))));
            copy.put("score", h.getString("score"));
            handIns.put(h.getString("sid") + "|" + h.getString("dataLibId"), copy);
        }
        for (Object o : b.data.getJSONArray("studentNotes")) {
            JSONObject n = (JSONObject) o;
            JSONObject note = new JSONObject(true);
            if (n.containsKey("contentNote")) {
                note.put("contentNote", n.getString("contentNote"));
            } else {
                note.put("imageNote", n.getString("imageNote"));
            }
            studentNotes(n.getString("sid"), n.getString("currId")).add(note);
        }

        b.main("/currs/getHdCurrWeekCount", req -> {
            req.student();
            JSONArray out = new JSONArray();
            for (LocalDate d : week(date(req.need("datetime")))) {
                JSONObject o = new JSONObject(true);
                o.put("date", d.toString());
                o.put("currCount", on(d).size());
                out.add(o);
            }
            return out;
        });
        b.main("/currs/getHdCurrinfoweek", req -> {
            String sid = req.sid();
            String key = req.opt("searchKey", "");
            List<JSONObject> found;
            if (!key.isEmpty()) {
                found = new ArrayList<>();
                for (JSONObject k : lessons) {
                    if (k.getString("currName").contains(key) || k.getString("subjectName").contains(key)
                            || k.getString("teacherName").contains(key)) {
                        found.add(k);
                    }
                }
            } else {
                found = on(date(req.need("datetime")));
            }
            return calendarItems(sid, found);
        });
        b.main("/currs/getHdCurrMonth", req -> {
            String sid = req.sid();
            YearMonth month;
            try {
                month = YearMonth.parse(req.need("datetime"));
            } catch (DateTimeParseException e) {
                throw new Fail("日期格式错误: " + req.params.get("datetime"));
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject k : lessons) {
                if (YearMonth.from(start(k)).equals(month)) {
                    found.add(k);
                }
            }
            return calendarItems(sid, found);
        });
        b.main("/currs/getHdCurrInfo", req -> {
            String sid = req.sid();
            JSONObject k = lesson(req.need("currId"));
            JSONObject fuxi = new JSONObject(true);
            JSONObject review = review(sid, k);
            fuxi.put("test", review.getJSONArray("testList"));
            fuxi.put("kechengjietu", k.getJSONArray("shots"));
            fuxi.put("hudongwenda", review.getJSONArray("HdQuesList"));
            JSONObject o = new JSONObject(true);
            o.put("currInfo", klass(k.getString("currId")));
            o.put("yuxi", previewList(sid, k));
            o.put("fuxi", fuxi);
            o.put("homework", homework(sid, k));
            o.put("noteList", noteList(sid, k));
            return o;
        });
        b.main("/currs/getTimeToHdCurrBegin", req -> {
            req.student();
            LocalDateTime now = LocalDateTime.now();
            JSONArray out = new JSONArray();
            for (JSONObject k : on(LocalDate.now())) {
                JSONObject o = klass(k.getString("currId"));
                o.put("minute", String.valueOf(Duration.between(now, start(k)).toMinutes()));
                out.add(o);
            }
            return out;
        });
        b.main("/currs/getPreviewListByCurrId", req -> {
            req.student();
            JSONObject k = lesson(req.need("currId"));
            String type = req.need("dataType");
            JSONArray out = new JSONArray();
            for (Object o : k.getJSONArray("materials")) {
                JSONObject m = (JSONObject) o;
                if (m.getString("type").equals(type)) {
                    JSONObject r = new JSONObject(true);
                    r.put("dataLibId", m.getString("dataLibId"));
                    r.put("dataName", m.getString("dataName"));
                    r.put("dataType", typeName(type));
                    r.put("dataAddress", m.getString("dataAddress"));
                    out.add(r);
                }
            }
            return out;
        });
        b.main("/currs/getHdQues", req -> {
            String sid = req.sid();
            return review(sid, lesson(req.need("currId"))).getJSONArray("HdQuesList");
        });
        b.main("/currs/addPictureNote", req -> {
            String sid = req.sid();
            String currId = req.need("currId");
            if (req.files.isEmpty()) {
                throw new Fail("缺少参数 file");
            }
            return addPictureNote(sid, currId, req.files.get(0));
        });
        b.main("/space/newPersonSpaceCurrNote", req -> {
            String sid = req.sid();
            JSONObject k = lesson(req.need("currId"));
            JSONObject row = row(k);
            row.put("noteList", noteList(sid, k));
            JSONArray out = new JSONArray();
            out.add(row);
            return out;
        });
    }

    /** The interactive class currId (currId, currName, subjectId, subjectName, teacherId, teacherName, dateTime, startTime, endTime) or null. */
    public JSONObject klass(String currId) {
        for (JSONObject k : lessons) {
            if (k.getString("currId").equals(currId)) {
                return row(k);
            }
        }
        return null;
    }

    String addPictureNote(String sid, String currId, File file) throws Fail {
        lesson(currId);
        String url = b.keep(file);
        JSONObject note = new JSONObject(true);
        note.put("imageNote", url);
        studentNotes(sid, currId).add(note);
        return url;
    }

    List<JSONObject> lessons() {
        return lessons;
    }

    JSONObject lesson(String currId) throws Fail {
        for (JSONObject k : lessons) {
            if (k.getString("currId").equals(currId)) {
                return k;
            }
        }
        throw new Fail("课程不存在: " + currId);
    }

    LocalDateTime start(JSONObject k) {
        return starts.get(k.getString("currId"));
    }

    List<JSONObject> on(LocalDate d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : lessons) {
            if (start(k).toLocalDate().equals(d)) {
                out.add(k);
            }
        }
        return out;
    }

    static LocalDate date(String s) throws Fail {
        try {
            return LocalDate.parse(s.trim());
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误: " + s);
        }
    }

    static List<LocalDate> week(LocalDate d) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate monday = d.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            out.add(monday.plusDays(i));
        }
        return out;
    }

    JSONObject row(JSONObject k) {
        LocalDateTime start = start(k);
        JSONObject o = new JSONObject(true);
        o.put("currId", k.getString("currId"));
        o.put("currName", k.getString("currName"));
        o.put("subjectId", k.getString("subjectId"));
        o.put("subjectName", k.getString("subjectName"));
        o.put("teacherId", k.getString("teacherId"));
        o.put("teacherName", k.getString("teacherName"));
        o.put("dateTime", start.toLocalDate().toString());
        o.put("startTime", start.format(HM));
        o.put("endTime", start.plusMinutes(k.getIntValue("minutes")).format(HM));
        return o;
    }

    /** 1 not started, 2 in class now, 3 over. */
    int status(JSONObject k) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = start(k);
        return now.isBefore(start) ? 1 : now.isBefore(start.plusMinutes(k.getIntValue("minutes"))) ? 2 : 3;
    }

    private JSONArray calendarItems(String sid, List<JSONObject> found) {
        JSONArray out = new JSONArray();
        for (JSONObject k : found) {
            JSONObject o = row(k);
            o.put("name", k.getString("teacherName"));
            o.put("currStatus", status(k));
            o.put("haveCurr", true);
            o.put("havePreview", !previewList(sid, k).isEmpty());
            o.put("haveHomeWork", count(homework(sid, k), false) > 0);
            out.add(o);
        }
        return out;
    }

    static String typeName(String type) {
        int t = Integer.parseInt(type);
        return t > 0 && t < TYPE_NAMES.length ? TYPE_NAMES[t] : "资料";
    }

    JSONObject material(JSONObject k, String dataLibId) throws Fail {
        for (String list : new String[]{"materials", "tasks"}) {
            for (Object o : k.getJSONArray(list)) {
                if (((JSONObject) o).getString("dataLibId").equals(dataLibId)) {
                    return (JSONObject) o;
                }
            }
        }
        throw new Fail("资料不存在: " + dataLibId);
    }

    boolean isPreviewed(String sid, String dataLibId) {
        return previewed.contains(sid + "|" + dataLibId);
    }

    void setPreviewed(String sid, String dataLibId) {
        previewed.add(sid + "|" + dataLibId);
    }

    JSONObject handIn(String sid, String dataLibId) {
        return handIns.get(sid + "|" + dataLibId);
    }

    JSONObject handIn(String sid, String dataLibId, boolean create) {
        JSONObject h = handIns.get(sid + "|" + dataLibId);
        if (h == null && create) {
            h = new JSONObject(true);
            h.put("images", new JSONArray());
            handIns.put(sid + "|" + dataLibId, h);
        }
        return h;
    }

    JSONArray previewList(String sid, JSONObject k) {
        JSONArray out = new JSONArray();
        for (Object o : k.getJSONArray("materials")) {
            JSONObject m = (JSONObject) o;
            String type = m.getString("type");
            JSONObject r = new JSONObject(true);
            r.put("currId", k.getString("currId"));
            r.put("dataLibId", m.getString("dataLibId"));
            r.put("dataName", m.getString("dataName"));
            r.put("dataType", typeName(type));
            r.put("type", type);
            r.put("dataAddress", m.getString("dataAddress"));
            r.put("status", ("3".equals(type) ? handIn(sid, m.getString("dataLibId")) != null
                    : isPreviewed(sid, m.getString("dataLibId"))) ? 1 : 0);
            out.add(r);
        }
        return out;
    }

    JSONObject homework(String sid, JSONObject k) {
        String currId = k.getString("currId");
        JSONArray tasks = new JSONArray();
        for (Object o : k.getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            JSONObject r = new JSONObject(true);
            r.put("currId", currId);
            r.put("dataLibId", t.getString("dataLibId"));
            r.put("textName", t.getString("textName"));
            r.put("dataName", t.getString("dataName"));
            r.put("dataAddress", t.getString("dataAddress"));
            r.put("status", handIn(sid, t.getString("dataLibId")) != null ? 1 : 0);
            tasks.add(r);
        }
        JSONArray papers = new JSONArray();
        for (JSONObject p : b.exam.papers(currId, "homework")) {
            JSONObject r = new JSONObject(true);
            r.put("currId", currId);
            r.put("paperId", p.getString("paperId"));
            r.put("textName", p.getString("testName"));
            r.put("status", b.exam.paperStatus(sid, p.getString("paperId")));
            papers.add(r);
        }
        JSONObject o = new JSONObject(true);
        o.put("TastList", tasks);
        o.put("TestPaperId", papers);
        return o;
    }

    JSONObject review(String sid, JSONObject k) {
        String currId = k.getString("currId");
        JSONArray questions = new JSONArray();
        for (JSONObject q : b.exam.classQuestions(currId)) {
            JSONObject r = new JSONObject(true);
            r.put("questionId", q.getString("questionId"));
            r.put("questionType", q.getString("questionType"));
            r.put("content", q.getString("content"));
            r.put("questionContent", q.getString("content"));
            r.put("pushTime", q.getString("pushTime"));
            r.put("status", b.exam.questionStatus(sid, q.getString("questionId")));
            questions.add(r);
        }
        JSONArray tests = new JSONArray();
        for (JSONObject p : b.exam.papers(currId, "review")) {
            JSONObject r = new JSONObject(true);
            r.put("paperId", p.getString("paperId"));
            r.put("content", p.getString("testName"));
            r.put("status", b.exam.paperStatus(sid, p.getString("paperId")));
            tests.add(r);
        }
        JSONObject o = new JSONObject(true);
        o.put("HdQuesList", questions);
        o.put("testList", tests);
        return o;
    }

    JSONObject noteList(String sid, JSONObject k) {
        JSONObject o = new JSONObject(true);
        o.put("StudentNote", new JSONArray(new ArrayList<>(studentNotes(sid, k.getString("currId")))));
        o.put("TeacherNote", k.getJSONArray("teacherNotes"));
        return o;
    }

    private JSONArray studentNotes(String sid, String currId) {
        JSONArray list = notes.get(sid + "|" + currId);
        if (list == null) {
            list = new JSONArray();
            notes.put(sid + "|" + currId, list);
        }
        return list;
    }

    /** Number of items in a previewList array or a homework object; done = only those with a status other than 0. */
    static int count(Object items, boolean done) {
        JSONArray all = new JSONArray();
        if (items instanceof JSONArray) {
            all.addAll((JSONArray) items);
        } else {
            all.addAll(((JSONObject) items).getJSONArray("TastList"));
            all.addAll(((JSONObject) items).getJSONArray("TestPaperId"));
        }
        int n = 0;
        for (Object o : all) {
            if (!done || ((JSONObject) o).getIntValue("status") != 0) {
                n++;
            }
        }
        return n;
    }
}
