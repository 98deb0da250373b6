// Part of the backend stand-in (stubs/backend): course catalogue and detail, favourites, ratings, questions, teachers and live lessons.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class CourseRoutes {

    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final Backend b;
    final JSONObject seed = Backend.seed("courses.json");
    final Map<String, JSONObject> subjects = index(seed.getJSONArray("subjects"), "subjectId");
    final Map<String, JSONObject> teachMates = index(seed.getJSONArray("teachMates"), "tmId");
    final Map<String, JSONObject> teachers = index(seed.getJSONArray("teachers"), "teacherId");
    final Map<String, JSONObject> curricula = index(seed.getJSONArray("curricula"), "curriculumId");
    final Map<String, JSONObject> lives = index(seed.getJSONArray("lives"), "liveId");
    final Map<String, JSONObject> quotas = index(seed.getJSONArray("quotas"), "quotaId");
    private final Map<String, LocalDateTime> liveStart = new HashMap<>();
    private final JSONObject progress = seed.getJSONObject("progress");
    private final Map<String, Set<String>> favourites = new HashMap<>();
    final List<JSONObject> questions = dated(seed.getJSONArray("questions"));
    final List<JSONObject> evals = dated(seed.getJSONArray("evals"));
    private int nextQuestion = 900;
    public final CircleRoutes circles;

    public CourseRoutes(Backend backend) {
        b = backend;
        for (JSONObject q : questions) {
            dated(q.getJSONArray("replies"));
        }
        JSONObject fav = seed.getJSONObject("favourites");
        for (String sid : fav.keySet()) {
            favourites.put(sid, new LinkedHashSet<>(fav.getJSONArray(sid).toJavaList(String.class)));
        }
        for (JSONObject t : teachers.values()) {
            t.put("headImg", picture(t.getString("name")));
        }
        for (JSONObject c : curricula.values()) {
            c.put("imageAddress", picture(c.getString("curriculumName")));
            dated(c.getJSONArray("notes"));
        }
        for (JSONObject l : lives.values()) {
            l.put("imageAddress", picture(l.getString("title")));
            LocalDateTime start = l.containsKey("minute")
                    ? LocalDateTime.now().plusMinutes(l.getIntValue("minute")).withSecond(0).withNano(0)
                    : LocalDate.now().plusDays(l.getIntValue("day")).atTime(LocalTime.parse(l.getString("time")));
            if (l.containsKey("minute")) {
                LocalDateTime today = LocalDate.now().atStartOfDay();
                start = start.isBefore(today) ? today : start.isAfter(today.plusDays(1).minusMinutes(1)) ? today.plusDays(1).minusMinutes(1) : start;
            }
            liveStart.put(l.getString("liveId"), start);
        }
        circles = new CircleRoutes(this);

        b.main("/currs/querySubjectList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject s : subjects.values()) {
                a.add(o("subjectId", s.getString("subjectId"), "name", s.getString("name")));
            }
            return a;
        });
        b.main("/currs/queryStageGradeList", r -> {
            JSONObject s = find(subjects, r.need("subjectId"), "学科");
            JSONArray a = new JSONArray();
            for (Object g : seed.getJSONArray("stageGrades")) {
                JSONObject sg = (JSONObject) g;
                if (s.getJSONArray("sgIds").contains(sg.getString("sgId"))) {
                    a.add(o("sgId", sg.getString("sgId"), "name", sg.getString("name")));
                }
            }
            String def = s.getJSONArray("sgIds").contains(seed.getString("defaultSgId")) ? seed.getString("defaultSgId")
                    : a.isEmpty() ? "" : a.getJSONObject(0).getString("sgId");
            return o("deSgId", def, "stageGradeJson", a);
        });
        b.main("/currs/queryTeachMateList", r -> {
            String subjectId = find(subjects, r.need("subjectId"), "学科").getString("subjectId");
            String sgId = r.need("sgId");
            JSONArray a = new JSONArray();
            for (JSONObject tm : teachMates.values()) {
                if (tm.getString("subjectId").equals(subjectId) && tm.getString("sgId").equals(sgId)) {
                    a.add(o("tmId", tm.getString("tmId"), "name", tm.getString("name")));
                }
            }
            return o("teachMateJson", a);
        });
        b.main("/currs/queryChapterList", r -> {
            JSONArray a = new JSONArray();
            for (Object ch : find(teachMates, r.need("tmId"), "教材").getJSONArray("chapters")) {
                JSONArray sections = new JSONArray();
                for (Object sec : ((JSONObject) ch).getJSONArray("sections")) {
                    sections.add(o("sectionId", ((JSONObject) sec).getString("sectionId"), "name", ((JSONObject) sec).getString("name")));
                }
                a.add(o("name", ((JSONObject) ch).getString("name"), "sectionJson", sections));
            }
            return o("chapterJson", a);
        });
        b.main("/currs/queryCurrList", r -> {
            List<JSONObject> hits = new ArrayList<>();
            String title = r.opt("title", "");
            for (JSONObject c : curricula.values()) {
                if (match(c, r, "subjectId") && match(c, r, "sgId") && match(c, r, "tmId") && match(c, r, "sectionId")
                        && c.getString("curriculumName").contains(title)) {
                    hits.add(c);
                }
            }
            JSONArray a = new JSONArray();
            for (JSONObject c : page(hits, r, "pageNo", 20)) {
                a.add(o("curriculumId", c.getString("curriculumId"), "curriculumName", c.getString("curriculumName"),
                        "imageAddress", c.getString("imageAddress"), "maxPerson", enrolled(c), "isOpen", c.getString("isOpen")));
            }
            return o("dataList", a, "page", pageInfo(hits.size(), r, "pageNo", 20));
        });
        b.main("/currs/querycurrinfo", this::currInfo);
        b.main("/currs/queryRateOfLearning", r -> {
            String sid = r.sid();
            String id = r.need("curriculumId");
            if (lives.containsKey(id)) {
                return o("courseSum", "1", "completeSum", "0", "nextCourse", lives.get(id).getString("title"), "studyState", "0");
            }
            JSONObject c = find(curricula, id, "课程");
            int[] st = states(sid, c);
            int done = 0;
            String next = "已全部完成";
            for (int i = st.length - 1; i >= 0; i--) {
                if (st[i] == 2) {
                    done++;
                } else {
                    next = c.getJSONArray("lessons").getJSONObject(i).getString("title");
                }
            }
            String state = done == st.length ? "2" : done > 0 || started(st) ? "1" : "0";
            return o("courseSum", "" + st.length, "completeSum", "" + done, "nextCourse", next, "studyState", state);
        });
        b.main("/currs/addCollectionCurr", r -> {
            String sid = r.sid();
            String id = find(curricula, r.need("curriculumId"), "课程").getString("curriculumId");
            Set<String> mine = favourites.computeIfAbsent(sid, k -> new LinkedHashSet<>());
            if (!mine.remove(id)) {
                mine.add(id);
            }
            return null;
        });
        b.main("/currs/addDiscussQuestion", r -> {
            String sid = r.sid();
            String target = r.need("curriculumId");
            target(target);
            JSONObject q = o("questionId", "" + nextQuestion++, "targetId", target, "sid", sid, "title", r.need("title"),
                    "content", r.opt("content", ""), "date", LocalDateTime.now().format(MINUTE), "featured", false,
                    "replies", new JSONArray());
            questions.add(q);
            return null;
        });
        b.main("/currs/queryEvalCurrQuotaMgt", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject q : quotas.values()) {
                int sum = 0;
                int n = 0;
                for (JSONObject e : evals) {
                    Integer s = e.getJSONObject("stars").getInteger(q.getString("quotaId"));
                    if (s != null) {
                        sum += s;
                        n++;
                    }
                }
                a.add(o("quotaId", q.getString("quotaId"), "index", q.getString("index"), "score", "" + (n == 0 ? 5 : Math.round((float) sum / n))));
            }
            return o("dataList", a);
        });
        b.main("/currs/addEvalCurr", r -> {
            addEval(r.sid(), r.need("curriculumId"), r);
            return null;
        });
        b.main("/currs/queryTeachInfoByCurrId", r -> {
            JSONObject t = teachers.get(target(r.need("currId")).getString("teacherId"));
            return o("teacherId", t.getString("teacherId"), "name", t.getString("name"), "teacingName", t.getString("teacingName"),
                    "headImg", t.getString("headImg"), "currNum", "" + taught(t).size(), "fansNum", "" + fans(t));
        });
        b.main("/currs/gotoCurrsIndexHot", r -> {
            List<JSONObject> hot = new ArrayList<>(curricula.values());
            hot.sort(Comparator.comparingInt(this::enrolled).reversed());
            JSONArray a = new JSONArray();
            for (JSONObject c : page(hot, r, "pageNo", 20)) {
                a.add(o("currId", c.getString("curriculumId"), "currName", c.getString("curriculumName"), "imageAddress",
                        c.getString("imageAddress"), "maxPerson", "" + enrolled(c), "isOpen", c.getString("isOpen")));
            }
            return o("hotCurrList", a, "hotCurrCount", hot.size());
        });
        b.main("/currs/gotoCurrsIndexTeac", r -> {
            List<JSONObject> famous = new ArrayList<>(teachers.values());
            famous.sort(Comparator.comparingInt(this::fans).reversed());
            JSONArray a = new JSONArray();
            for (JSONObject t : page(famous, r, "pageNo", 20)) {
                a.add(o("teacherId", t.getString("teacherId"), "teacherName", t.getString("name"), "headImg", t.getString("headImg"),
                        "teacingName", t.getString("teacingName")));
            }
            return o("famousTeacherList", a, "famousTeacherCount", famous.size());
        });
        b.main("/space/gotoTeacherSpace", r -> {
            me(r);
            JSONObject t = find(teachers, r.need("teacId"), "老师");
            List<JSONObject> mine = taught(t);
            JSONArray a = new JSONArray();
            for (JSONObject c : page(mine, r, "pageNo", 20)) {
                a.add(o("curriculumId", c.getString("curriculumId"), "curriculumName", c.getString("curriculumName"),
                        "imageAddress", c.getString("imageAddress"), "mageAddress", c.getString("imageAddress"),
                        "maxPerson", enrolled(c), "isOpen", c.getString("isOpen")));
            }
            JSONObject info = o("teacId", t.getString("teacherId"), "name", t.getString("name"), "headImg", t.getString("headImg"),
                    "schoolname", t.getString("schoolname"), "teacingName", t.getString("teacingName"),
                    "introduction", t.getString("introduction"), "currNum", "" + mine.size(), "fansNum", "" + fans(t));
            return o("userInfo", info, "teachingCurr", a, "page", pageInfo(mine.size(), r, "pageNo", 20));
        });
        b.main("/currs/nofinishedCurrList", r -> myCourses(r, false));
        b.main("/currs/finishedCurrList", r -> myCourses(r, true));
        b.main("/currs/getMyNoReplyQuestion", r -> o("noReplyList", myQuestions(r, false)));
        b.main("/currs/getMyReplyQuestion", r -> o("replyList", myQuestions(r, true)));
        b.main("/currs/getQuestionInfo", r -> {
            r.sid();
            String id = r.need("questionId");
            for (JSONObject q : questions) {
                if (q.getString("questionId").equals(id)) {
                    JSONObject d = discussItem(q);
                    return o("questionId", id, "questionTitle", d.get("questionTitle"), "questionName", d.get("questionName"),
                            "userName", d.get("userName"), "questionCreateDate", d.get("questionCreateDate"), "replyAnswers", d.get("replyAnswers"));
                }
            }
            throw new Fail("问题不存在: " + id);
        });

        b.main("/currs/v2/gotoCurrsIndex", r -> o("Living", liveList(r, "2"), "LiveForecast", liveList(r, "1"), "BroadLookBack", liveList(r, "3")));
        b.main("/currs/v2/gotoCurrsIndexOfBroadIng", r -> liveList(r, "2"));
        b.main("/currs/v2/gotoCurrsIndexOfBroad", r -> liveList(r, "1"));
        b.main("/currs/v2/gotoCurrsIndexOfBack", r -> liveList(r, "3"));
        b.main("/broadcast/v2/getBroadInfo", this::broadInfo);
        b.main("/broadcast/getBroadInfo", this::broadInfo);
        b.main("/space/getCurrTodayBorad", r -> {
            r.sid();
            LocalDate day = date(r.need("date"));
            JSONArray live = new JSONArray();
            JSONArray back = new JSONArray();
            for (JSONObject l : livesByStart(true)) {
                if (liveStart.get(l.getString("liveId")).toLocalDate().equals(day)) {
                    String state = liveState(l);
                    JSONObject t = teachers.get(l.getString("teacherId"));
                    JSONObject row = o("currId", l.getString("liveId"), "brodcastCondition", state, "playBack", l.getString("playBack"),
                            "subjectName", subjects.get(l.getString("subjectId")).getString("name"), "name", t.getString("name"),
                            "subject", l.getString("title"), "liveStartTime", liveStart.get(l.getString("liveId")).format(MINUTE));
                    ("3".equals(state) ? back : live).add(row);
                }
            }
            return o("live", live, "look_back", back);
        });
    }

    /** The teacher's side: publishes a course like an existing one under a new name; gives its id. */
    public String publish(String likeId, String name) {
        synchronized (b) {
            return copy(curricula, likeId, "curriculumId", "curriculumName", name);
        }
    }

    /** The teacher's side: schedules a live lesson at the same time as an existing one; gives its id. */
    public String schedule(String likeId, String title) {
        synchronized (b) {
            String id = copy(lives, likeId, "liveId", "title", title);
            liveStart.put(id, liveStart.get(likeId));
            return id;
        }
    }

    private Object currInfo(Req r) throws Fail {
        JSONObject me = me(r);
        String sid = me == null ? null : me.getString("id");
        JSONObject c = find(curricula, r.need("currId"), "课程");
        String id = c.getString("curriculumId");
        JSONObject info = o("curriculumId", id, "curriculumName", c.getString("curriculumName"), "viceTitle", c.getString("viceTitle"),
                "imageAddress", c.getString("imageAddress"), "isOpen", c.getString("isOpen"), "userNum", "" + enrolled(c),
                "starNum", starNum(id), "collTrue", sid != null && favourites.getOrDefault(sid, new HashSet<>()).contains(id) ? "1" : "0",
                "evalType", rated(sid, id) ? "1" : "0");
        String type = r.opt("searchType", "0");
        switch (type) {
            case "0":
                JSONArray list = new JSONArray();
                int[] st = states(sid, c);
                JSONArray lessons = c.getJSONArray("lessons");
                for (int i = 0; i < lessons.size(); i++) {
                    list.add(lesson(c, lessons.getJSONObject(i), st[i]));
                }
                return o("currInfo", info, "courseList", list);
            case "1":
                return o("currInfo", info, "currIntroduce", o("introduce", c.getString("introduce"), "point", c.getString("point")));
            case "3":
                JSONArray discuss = new JSONArray();
                boolean featured = "1".equals(r.opt("eval", "0"));
                for (JSONObject q : about(id)) {
                    if (!featured || q.getBooleanValue("featured")) {
                        discuss.add(discussItem(q));
                    }
                }
                return o("currInfo", info, "discussArea", discuss);
            case "4":
                JSONArray notes = new JSONArray();
                for (Object n : c.getJSONArray("notes")) {
                    JSONObject note = (JSONObject) n;
                    notes.add(o("noteName", note.getString("noteName"), "noteContent", note.getString("noteContent"), "noteCreateDate", note.getString("date")));
                }
                return o("currInfo", info, "noteJson", notes);
            case "6":
                return o("currInfo", info, "evalCurr", evalItems(id));
            default:
                throw new Fail("不支持的查询类型: " + type);
        }
    }

    private Object broadInfo(Req r) throws Fail {
        JSONObject me = me(r);
        JSONObject l = find(lives, r.need("currId"), "直播");
        String id = l.getString("liveId");
        String state = liveState(l);
        boolean replay = "3".equals(state) && "1".equals(l.getString("playBack"));
        JSONArray discuss = new JSONArray();
        for (JSONObject q : about(id)) {
            JSONArray answers = new JSONArray();
            for (Object x : q.getJSONArray("replies")) {
                JSONObject rep = (JSONObject) x;
                answers.add(o("answerName", teachers.get(rep.getString("teacherId")).getString("name"), "answerTime", rep.getString("date"),
                        "answerContent", rep.getString("answer")));
            }
            discuss.add(o("questionTitle", q.getString("title"), "questionContent", q.getString("content"), "createName", name(q.getString("sid")),
                    "questionTime", q.getString("date"), "answer", answers));
        }
        JSONArray eval = new JSONArray();
        for (JSONObject e : evalsOf(id)) {
            JSONArray levels = new JSONArray();
            for (String qid : e.getJSONObject("stars").keySet()) {
                levels.add(o("levelContent", quotas.get(qid).getString("index"), "levelNum", "" + e.getJSONObject("stars").getIntValue(qid)));
            }
            eval.add(o("createName", name(e.getString("sid")), "content", e.getString("content"), "contentCreateTime", e.getString("date"), "evallevel", levels));
        }
        return o("currId", id, "subject", l.getString("title"),
                "liveName", "2".equals(state) ? "进入直播" : replay ? "观看回放" : "1".equals(state) ? "直播未开始" : "直播已结束",
                "introduce", l.getString("introduce"), "imageAddress", l.getString("imageAddress"),
                "condition", "2".equals(state) || replay ? "2" : "1".equals(state) ? "1" : "3", "liveState", "2".equals(state) ? "1" : "2",
                "webinarId", l.getString("webinarId"), "kValue", l.getString("kValue"), "playBack", l.getString("playBack"),
                "liveStartTime", liveStart.get(id).format(MINUTE), "liveDuration", "" + l.getIntValue("duration"),
                "evalType", rated(me == null ? null : me.getString("id"), id) ? 1 : 0, "discuss", discuss, "eval", eval, "documentData", new JSONArray());
    }

    private JSONObject liveList(Req r, String state) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject l : livesByStart(!"3".equals(state))) {
            if (liveState(l).equals(state)) {
                hits.add(l);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject l : page(hits, r, "pageNo", 20)) {
            JSONObject t = teachers.get(l.getString("teacherId"));
            a.add(o("curriculumId", l.getString("liveId"), "title", l.getString("title"), "liveStartTime", liveStart.get(l.getString("liveId")).format(MINUTE),
                    "imageAddress", l.getString("imageAddress"), "imageNewAddress", l.getString("imageAddress"),
                    "stateLab", "2".equals(state) ? "直播中" : "1".equals(state) ? "预告" : "回看", "courseNum", 1, "newRecord", false,
                    "userId", o("name", t.getString("name"), "headImg", t.getString("headImg"))));
        }
        return o("list", a, "count", hits.size());
    }

    private JSONObject myCourses(Req r, boolean finished) throws Fail {
        String sid = r.sid();
        Set<String> ids = new LinkedHashSet<>(favourites.getOrDefault(sid, new HashSet<>()));
        if (progress.containsKey(sid)) {
            ids.addAll(progress.getJSONObject(sid).keySet());
        }
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : curricula.values()) {
            if (ids.contains(c.getString("curriculumId"))) {
                int[] st = states(sid, c);
                int done = 0;
                for (int s : st) {
                    done += s == 2 ? 1 : 0;
                }
                if ((done == st.length) == finished) {
                    hits.add(c);
                }
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject c : page(hits, r, "pageNo", 100)) {
            a.add(o("currId", c.getString("curriculumId"), "currName", c.getString("curriculumName"),
                    "subjectName", subjects.get(c.getString("subjectId")).getString("name"), "teacherName", teachers.get(c.getString("teacherId")).getString("name")));
        }
        return o("dataList", a, "page", pageInfo(hits.size(), r, "pageNo", 100));
    }

    private JSONArray myQuestions(Req r, boolean replied) throws Fail {
        String sid = r.sid();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject q : questions) {
            if (q.getString("sid").equals(sid) && q.getJSONArray("replies").isEmpty() != replied) {
                hits.add(0, q);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject q : page(hits, r, "pageNo", 100)) {
            JSONObject t = target(q.getString("targetId"));
            a.add(o("questionId", q.getString("questionId"), "title", q.getString("title"), "createDate", q.getString("date"),
                    "subjectName", subjects.get(t.getString("subjectId")).getString("name"), "teacherName", teachers.get(t.getString("teacherId")).getString("name")));
        }
        return a;
    }

    JSONObject lesson(JSONObject c, JSONObject l, int state) {
        return o("courseId", l.getString("courseId"), "curriculumId", c.getString("curriculumId"), "title", l.getString("title"),
                "videoLength", l.getString("videoLength"), "courseFileImg", c.getString("imageAddress"),
                "playAddress", Backend.FILES_URL + "video-" + l.getString("courseId") + ".mp4", "isComplete", "" + state, "isPlay", "0");
    }

    JSONObject discussItem(JSONObject q) {
        JSONArray replies = new JSONArray();
        JSONArray rs = q.getJSONArray("replies");
        for (int i = 0; i < rs.size(); i++) {
            JSONObject rep = rs.getJSONObject(i);
            replies.add(o("replyId", q.getString("questionId") + "-" + (i + 1), "replyName", teachers.get(rep.getString("teacherId")).getString("name"),
                    "replyAnswer", rep.getString("answer"), "replyCreateDate", rep.getString("date")));
        }
        return o("questionId", q.getString("questionId"), "questionTitle", q.getString("title"), "questionName", q.getString("content"),
                "userName", name(q.getString("sid")), "questionCreateDate", q.getString("date"), "replyNum", "" + replies.size(), "replyAnswers", replies);
    }

    JSONArray evalItems(String targetId) {
        JSONArray a = new JSONArray();
        for (JSONObject e : evalsOf(targetId)) {
            JSONArray stars = new JSONArray();
            for (String qid : e.getJSONObject("stars").keySet()) {
                stars.add(o("quotaId", qid, "index", quotas.get(qid).getString("index"), "score", "" + e.getJSONObject("stars").getIntValue(qid)));
            }
            a.add(o("userName", name(e.getString("sid")), "evalContent", e.getString("content"), "evalCreateDate", e.getString("date"), "evalDetailsCurr", stars));
        }
        return a;
    }

    void addEval(String sid, String targetId, Req r) throws Fail {
        String indexs = r.need("indexs");
        String content = r.need("content");
        if (rated(sid, targetId)) {
            throw new Fail("您已经评价过了");
        }
        JSONObject stars = new JSONObject(true);
        for (String part : indexs.split(",")) {
            String[] f = part.split("#");
            if (f.length != 3 || !quotas.containsKey(f[0])) {
                throw new Fail("评价指标错误: " + part);
            }
            int n;
            try {
                n = Integer.parseInt(f[2].trim());
            } catch (NumberFormatException e) {
                throw new Fail("评分错误: " + part);
            }
            if (n < 0 || n > 5) {
                throw new Fail("评分错误: " + part);
            }
            stars.put(f[0], n);
        }
        evals.add(o("targetId", targetId, "sid", sid, "content", content, "date", LocalDateTime.now().format(MINUTE), "stars", stars));
    }

    List<JSONObject> evalsOf(String targetId) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject e : evals) {
            if (e.getString("targetId").equals(targetId)) {
                a.add(0, e);
            }
        }
        return a;
    }

    boolean rated(String sid, String targetId) {
        for (JSONObject e : evals) {
            if (e.getString("targetId").equals(targetId) && e.getString("sid").equals(sid)) {
                return true;
            }
        }
        return false;
    }

    String starNum(String targetId) {
        float sum = 0;
        int n = 0;
        for (JSONObject e : evalsOf(targetId)) {
            JSONObject s = e.getJSONObject("stars");
            int t = 0;
            for (String k : s.keySet()) {
                t += s.getIntValue(k);
            }
            if (!s.isEmpty()) {
                sum += (float) t / s.size();
                n++;
            }
        }
        return "" + (n == 0 ? 0 : Math.round(sum / n));
    }

    private List<JSONObject> about(String targetId) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject q : questions) {
            if (q.getString("targetId").equals(targetId)) {
                a.add(0, q);
            }
        }
        return a;
    }

    int[] states(String sid, JSONObject c) {
        int[] st = new int[c.getJSONArray("lessons").size()];
        JSONObject mine = sid == null ? null : progress.getJSONObject(sid);
        JSONArray seen = mine == null ? null : mine.getJSONArray(c.getString("curriculumId"));
        for (int i = 0; seen != null && i < st.length && i < seen.size(); i++) {
            st[i] = seen.getIntValue(i);
        }
        return st;
    }

    private static boolean started(int[] st) {
        for (int s : st) {
            if (s > 0) {
                return true;
            }
        }
        return false;
    }

    int enrolled(JSONObject c) {
        String id = c.getString("curriculumId");
        Set<String> sids = new HashSet<>();
        for (Map.Entry<String, Set<String>> e : favourites.entrySet()) {
            if (e.getValue().contains(id)) {
                sids.add(e.getKey());
            }
        }
        for (String sid : progress.keySet()) {
            if (progress.getJSONObject(sid).containsKey(id)) {
                sids.add(sid);
            }
        }
        return c.getIntValue("others") + sids.size();
    }

    List<JSONObject> taught(JSONObject t) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject c : curricula.values()) {
            if (c.getString("teacherId").equals(t.getString("teacherId"))) {
                a.add(c);
            }
        }
        return a;
    }

    int fans(JSONObject t) {
        int n = 0;
        for (JSONObject c : taught(t)) {
            n += enrolled(c);
        }
        return n;
    }

    /** A curriculum or a live lesson: the things questions and ratings are about. */
    JSONObject target(String id) throws Fail {
        JSONObject t = curricula.containsKey(id) ? curricula.get(id) : lives.get(id);
        if (t == null) {
            throw new Fail("课程不存在: " + id);
        }
        return t;
    }

    String liveState(JSONObject l) {
        LocalDateTime start = liveStart.get(l.getString("liveId"));
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(start) ? "1" : now.isBefore(start.plusMinutes(l.getIntValue("duration"))) ? "2" : "3";
    }

    private List<JSONObject> livesByStart(boolean ascending) {
        List<JSONObject> a = new ArrayList<>(lives.values());
        Comparator<JSONObject> byStart = Comparator.comparing(l -> liveStart.get(l.getString("liveId")));
        a.sort(ascending ? byStart : byStart.reversed());
        return a;
    }

    String name(String sid) {
        JSONObject s = b.students().getJSONObject(sid);
        return s == null ? sid : s.getString("name");
    }

    private static boolean match(JSONObject c, Req r, String key) {
        String want = r.opt(key, "");
        return want.isEmpty() || want.equals(c.getString(key));
    }

    /** The caller, or null for a guest (no token); an unknown token is refused. */
    static JSONObject me(Req r) throws Fail {
        return r.opt("userId", "").isEmpty() ? null : r.student();
    }

    /** Puts a copy of the record likeId under a new id (stored under idKey) and name; gives the id. */
    static String copy(Map<String, JSONObject> map, String likeId, String idKey, String nameKey, String name) {
        JSONObject record = JSON.parseObject(map.get(likeId).toJSONString());
        String id = likeId + "-" + map.size();
        record.put(idKey, id);
        record.put(nameKey, name);
        map.put(id, record);
        return id;
    }

    static JSONObject find(Map<String, JSONObject> map, String id, String what) throws Fail {
        JSONObject o = map.get(id);
        if (o == null) {
            throw new Fail(what + "不存在: " + id);
        }
        return o;
    }

    static LocalDate date(String s) throws Fail {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            throw new Fail("日期格式错误: " + s);
        }
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static <T> List<T> page(List<T> all, Req r, String pageKey, int defSize) {
        int size = Math.max(1, r.num("pageSize", defSize));
        int from = (Math.max(1, r.num(pageKey, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JSONObject pageInfo(int total, Req r, String pageKey, int defSize) {
        int size = Math.max(1, r.num("pageSize", defSize));
        return o("pageCount", total, "pageNo", Math.max(1, r.num(pageKey, 1)), "pageSize", size, "pages", (total + size - 1) / size);
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static Map<String, JSONObject> index(JSONArray a, String key) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (int i = 0; i < a.size(); i++) {
            m.put(a.getJSONObject(i).getString(key), a.getJSONObject(i));
        }
        return m;
    }

    /** Turns each entry's "day" offset into a "date" (yyyy-MM-dd). */
    static List<JSONObject> dated(JSONArray a) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            JSONObject e = a.getJSONObject(i);
            if (e.containsKey("day")) {
                e.put("date", day(e.getIntValue("day")));
            }
            list.add(e);
        }
        return list;
    }

    /** A small picture with the title on it, kept and served like an upload. */
    String picture(String title) {
        try {
            BufferedImage img = new BufferedImage(240, 150, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x2E7D6B + (title.hashCode() & 0x3F3F3F)));
            g.fillRect(0, 0, 240, 150);
            g.setColor(Color.WHITE);
            g.drawString(title, 12, 80);
            g.dispose();
            File f = File.createTempFile("pic", ".png");
            ImageIO.write(img, "png", f);
            String url = b.keep(f);
            f.delete();
            return url;
        } catch (IOException | Fail e) {
            throw new IllegalStateException(e);
        }
    }
}
