// Part of the backend stand-in (stubs/backend): the exam host: papers, answering, hand-in, uploads, class and course questions, question bank.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.CourseRoutes.MINUTE;
import static stub.server.CourseRoutes.date;
import static stub.server.CourseRoutes.day;
import static stub.server.CourseRoutes.find;
import static stub.server.CourseRoutes.o;

public final class ExamRoutes {

    static final String OPTION_SEPARATOR = "(#!*!#)";

    private final Backend b;
    private final JSONObject seed = Backend.seed("exam.json");
    private final Map<String, JSONObject> courses = CourseRoutes.index(seed.getJSONArray("courses"), "courseId");
    private final Map<String, JSONObject> questions = CourseRoutes.index(seed.getJSONArray("questions"), "id");
    private final Map<String, JSONObject> papers = CourseRoutes.index(seed.getJSONArray("papers"), "paperId");
    private final Map<String, JSONObject> classQuestions = CourseRoutes.index(seed.getJSONArray("classQuestions"), "questionId");
    private final Map<String, JSONObject> broadQuestions = CourseRoutes.index(seed.getJSONArray("broadQuestions"), "id");
    /** Answers to paper questions: sid, paperId, questionId, childId (0 = none), answer, way (0 choice, 1 whiteboard, 2 photo), time, correct. */
    private final List<JSONObject> records = new ArrayList<>();
    /** sid/paperId -> status (0 open, 1 handed in, 2 marked), start, score. */
    private final Map<String, JSONObject> sheets = new HashMap<>();
    /** sid/questionId (class questions) and sid/b+id (course and live questions) -> answer, way, time. */
    private final Map<String, JSONObject> otherAnswers = new HashMap<>();

    public ExamRoutes(Backend backend) {
        b = backend;
        for (JSONObject p : papers.values()) {
            p.put("date", day(p.getIntValue("day")));
        }
        for (Object x : seed.getJSONArray("submissions")) {
            JSONObject s = (JSONObject) x;
            LocalDateTime at = LocalDate.now().plusDays(s.getIntValue("day")).atTime(18, 0);
            long time = millis(at.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : at);
            for (Object y : s.getJSONArray("answers")) {
                JSONObject a = (JSONObject) y;
                JSONObject rec = record(s.getString("sid"), s.getString("paperId"), a.getIntValue("q"), a.getIntValue("c"),
                        a.getString("a"), a.getIntValue("way"), time);
                rec.put("correct", a.getBoolean("correct"));
            }
            handIn(s.getString("sid"), papers.get(s.getString("paperId")), time);
        }

        b.exam("/fileUpDown/uploadFile", r -> {
            r.sid();
            if (r.files.isEmpty()) {
                throw new Fail("缺少参数 file");
            }
            JSONArray a = new JSONArray();
            for (File f : r.files) {
                a.add(o("path", b.keep(f)));
            }
            return a;
        });
        b.exam("/app/paper/getTitlebarOptions", this::titlebar);
        b.exam("/app/getQbankTitlebarOptions", this::titlebar);
        b.exam("/app/getTestTitlebarOptions", this::titlebar);
        b.exam("/app/paper/getTestSelectAnswer", r -> {
            String sid = r.sid();
            JSONObject p = paper(r.need("paperId"));
            return questionView(sid, p, inPaper(p, r.need("questionId")));
        });
        b.exam("/app/stu/answerQuestion", r -> answer(r, 0, r.need("studentAnswer")));
        b.exam("/app/qBankAnswerQuestion", r -> answer(r, 0, r.need("studentAnswer")));
        b.exam("/app/stu/whiteboardAnswer", r -> answer(r, 1, r.need("studentAnswer")));
        b.exam("/app/qBankboardAnswer", r -> answer(r, 1, r.need("studentAnswer")));
        b.exam("/app/stu/photoAnswer", r -> answer(r, 2, r.need("studentAnswer")));
        b.exam("/app/QbankphotoAnswer", r -> {
            r.sid();
            if (r.files.isEmpty()) {
                throw new Fail("缺少参数 file");
            }
            return answer(r, 2, b.keep(r.files.get(0)));
        });
        b.exam("/app/stu/startTest", r -> {
            String sid = r.sid();
            JSONObject p = paper(r.need("paperPublishId"));
            JSONObject sheet = sheet(sid, p.getString("paperId"));
            if (sheet.getIntValue("status") != 0) {
                throw new Fail("试卷已经提交，不能再作答");
            }
            if (!sheet.containsKey("start")) {
                sheet.put("start", System.currentTimeMillis());
            }
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(sheet.getLongValue("start")), ZoneId.systemDefault()).format(MINUTE);
        });
        b.exam("/app/stu/checkPaperIsComplete", this::submit);
        b.exam("/app/checkTestPaperIsComplete", this::submit);
        b.exam("/app/stu/checkQbankComplete", this::submit);
        b.exam("/app/stu/getHdTest", r -> {
            String sid = r.sid();
            String currId = r.need("currId");
            if (b.classes.klass(currId) == null) {
                throw new Fail("课程不存在: " + currId);
            }
            JSONArray a = new JSONArray();
            for (JSONObject p : papers.values()) {
                String pushed = currId.equals(p.getString("currId")) && "class".equals(p.getString("kind")) ? pushTime(p) : "";
                if (!pushed.isEmpty()) {
                    a.add(o("paperId", p.getString("paperId"), "content", p.getString("testName"), "stage", seed.getString("grade"),
                            "subject", courses.get(p.getString("courseId")).getString("subjectName"), "pushTime", pushed,
                            "status", paperStatus(sid, p.getString("paperId"))));
                }
            }
            return a;
        });
        b.exam("/app/stu/getQbTaskProportions", r -> {
            String sid = r.sid();
            int total = 0;
            int done = 0;
            for (JSONObject p : bank()) {
                if (!date(p.getString("date")).isAfter(LocalDate.now())) {
                    total++;
                    done += paperStatus(sid, p.getString("paperId")) != 0 ? 1 : 0;
                }
            }
            return o("allfinishNum", done, "totalNum", total);
        });
        b.exam("/app/stu/getdayProportions", r -> {
            String sid = r.sid();
            LocalDate monday = date(r.need("date")).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            JSONArray a = new JSONArray();
            for (int i = 0; i < 7; i++) {
                String d = monday.plusDays(i).toString();
                int all = 0;
                int done = 0;
                for (JSONObject p : bank()) {
                    if (p.getString("date").equals(d)) {
                        all++;
                        done += paperStatus(sid, p.getString("paperId")) != 0 ? 1 : 0;
                    }
                }
                a.add(o("date", d, "allCount", all, "finishCount", done));
            }
            return a;
        });
        b.exam("/app/test/isOrNotFinishTest", r -> {
            String sid = r.sid();
            int status = r.num("status", -1);
            String d = r.opt("date", "");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject p : bank()) {
                int st = paperStatus(sid, p.getString("paperId"));
                if ((d.isEmpty() || p.getString("date").equals(date(d).toString()))
                        && (status == -1 || (status == 2 ? st != 0 : st == status))) {
                    hits.add(p);
                }
            }
            hits.sort((x, y) -> y.getString("date").compareTo(x.getString("date")));
            return bankPage(sid, hits, r, "currentPage");
        });
        b.exam("/app/getWeekQuestionBank", r -> {
            String sid = r.sid();
            LocalDate monday = date(r.need("date")).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject p : bank()) {
                LocalDate d = date(p.getString("date"));
                if (!d.isBefore(monday) && d.isBefore(monday.plusDays(7))) {
                    hits.add(p);
                }
            }
            return bankPage(sid, hits, r, "pageNum");
        });
        b.exam("/app/getQbankWrongQuestions", this::paperResult);
        b.exam("/app/getHomeWrongQuestions", this::paperResult);
        b.exam("/app/stu/getQuestionAnswerAndExplain", r -> {
            r.sid();
            JSONObject q = question(r.need("questionId"));
            JSONObject leaf = leaf(q, r.opt("questionChildId", ""));
            if (!leaf.containsKey("explainImg")) {
                leaf.put("explainImg", b.courses.picture("解析：" + leaf.getString("analysis")));
            }
            JSONArray imgs = new JSONArray();
            imgs.add(leaf.getString("explainImg"));
            return o("title", leaf.getString("title"), "options", options(leaf, OPTION_SEPARATOR), "answer", rightAnswer(leaf),
                    "textParsing", "<p>" + leaf.getString("analysis") + "</p>", "microExplainPath", q.getString("micro") == null ? "" : q.getString("micro"),
                    "explainImgs", imgs);
        });
        b.exam("/app/getPaperQuestionDetail", r -> {
            r.sid();
            JSONObject q = question(r.need("questionId"));
            return o("questionId", q.getIntValue("id"), "questionTitles", q.getString("title"), "questionTypeName", q.getString("type"),
                    "options", options(q, "##"));
        });

        b.exam("/app/questionWrong/getAllGradeAndCourse", r -> {
            r.sid();
            Map<String, JSONObject> subjects = new LinkedHashMap<>();
            for (JSONObject c : courses.values()) {
                subjects.put(c.getString("subjectId"), o("id", c.getString("subjectId"), "subjectName", c.getString("subjectName")));
            }
            return new JSONArray(new ArrayList<Object>(subjects.values()));
        });
        b.exam("/app/questionWrong/getWrongQuestionNumByCid", r -> {
            String sid = r.sid();
            String subjectId = r.opt("id", "0");
            JSONArray a = new JSONArray();
            for (JSONObject c : courses.values()) {
                if (!"0".equals(subjectId) && !c.getString("subjectId").equals(subjectId)) {
                    continue;
                }
                int marked = 0;
                int right = 0;
                for (JSONObject rec : marked(sid, null)) {
                    if (question(rec.getString("questionId")).getString("courseId").equals(c.getString("courseId"))) {
                        marked++;
                        right += rec.getBooleanValue("correct") ? 1 : 0;
                    }
                }
                a.add(o("courseId", c.getString("courseId"), "courseName", c.getString("subjectName"), "shortName", c.getString("shortName"),
                        "wrongCount", wrongRows(sid, c.getString("courseId"), "").size(), "totalWrongNum", marked,
                        "correctRate", (marked == 0 ? 0 : Math.round(100f * right / marked)) + "%"));
            }
            if (a.isEmpty()) {
                throw new Fail("学科不存在: " + subjectId);
            }
            return a;
        });
        b.exam("/app/questionWrong/getStudyTeam", r -> {
            String sid = r.sid();
            List<String> terms = new ArrayList<>();
            terms.add(term(LocalDate.now()));
            for (JSONObject rec : marked(sid, null)) {
                String t = term(localDate(rec.getLongValue("time")));
                if (!terms.contains(t)) {
                    terms.add(t);
                }
            }
            terms.sort((x, y) -> y.compareTo(x));
            JSONArray a = new JSONArray();
            for (int i = 0; i < terms.size(); i++) {
                a.add(o("id", i + 1, "termName", terms.get(i)));
            }
            return a;
        });
        b.exam("/app/questionWrong/getWrongQuestionsList", r -> {
            String sid = r.sid();
            String courseId = find(courses, r.need("courseId"), "课程").getString("courseId");
            return new JSONArray(new ArrayList<Object>(wrongRows(sid, courseId, r.opt("term", ""))));
        });
        b.exam("/app/questionWrong/getSuccessiveAnswersList", r -> {
            String sid = r.sid();
            JSONObject q = question(r.need("questionId"));
            String childId = r.opt("childId", "");
            if (!childId.isEmpty()) {
                leaf(q, childId);
            }
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject rec : records) {
                if (rec.getString("sid").equals(sid) && rec.getIntValue("questionId") == q.getIntValue("id")
                        && (childId.isEmpty() || rec.getString("childId").equals(childId))) {
                    hits.add(0, rec);
                }
            }
            hits.sort((x, y) -> Long.compare(y.getLongValue("time"), x.getLongValue("time")));
            JSONArray a = new JSONArray();
            for (JSONObject rec : CourseRoutes.page(hits, r, "pageNum", 20)) {
                Boolean ok = rec.getBoolean("correct");
                a.add(o("answer", rec.getString("answer"), "answerWay", rec.getIntValue("way"), "mark", rec.getIntValue("way") == 0 ? 1 : 0,
                        "correct", ok == null ? -1 : ok ? 1 : 0, "createTime", rec.getLongValue("time"),
                        "sourceName", papers.get(rec.getString("paperId")).getString("testName"),
                        "paperPublishId", Long.parseLong(rec.getString("paperId")), "paperTestScoreId", (long) records.indexOf(rec) + 1,
                        "piclist", pics(rec), "paperStuChildAnswer", new JSONArray()));
            }
            JSONObject pageInfo = CourseRoutes.pageInfo(hits.size(), r, "pageNum", 20);
            return o("pageAnswer", o("records", a, "total", hits.size(), "current", pageInfo.get("pageNo"), "pages", pageInfo.get("pages")));
        });

        b.exam("/app/tea/getHdQuesContent", r -> {
            String sid = r.sid();
            JSONObject q = classQuestion(r.need("questionId"), r.opt("currId", ""));
            JSONObject mine = otherAnswers.get(sid + "/" + q.getString("questionId"));
            String type = q.getString("questionType");
            JSONArray body = new JSONArray();
            JSONArray opts = q.getJSONArray("options");
            for (int i = 0; opts != null && i < opts.size(); i++) {
                body.add(o("label", "" + (i + 1), "option", opts.getString(i)));
            }
            JSONObject info = o("questionId", q.getString("questionId"), "questionContent", q.getString("content"),
                    "questionType", "1".equals(type) ? "选择题" : "2".equals(type) ? "判断题" : "问答题",
                    "answerType", "3".equals(type) ? 2 : 1, "chooseType", 1, "correctAnswer", q.getString("answer"),
                    "analysis", q.getString("analysis"), "quesBody", body);
            return o("myAnswer", o("myAnswer", mine == null ? "" : mine.getString("answer")), "quesinfo", info);
        });
        b.exam("/app/course/answerQuestion", r -> classAnswer(r, 0));
        b.exam("/app/course/whiteboardAnswer", r -> classAnswer(r, 1));
        b.exam("/app/course/photoAnswer", r -> classAnswer(r, 2));

        b.exam("/app/hdBroadQuestion/getBroadQuestList", r -> {
            JSONObject me = CourseRoutes.me(r);
            String target = r.need("currId");
            b.courses.target(target);
            JSONArray a = new JSONArray();
            for (JSONObject q : broadQuestions.values()) {
                if (q.getString("targetId").equals(target)) {
                    a.add(o("id", q.getIntValue("id"), "questionId", q.getString("id"), "questionType", q.getString("questionType"),
                            "questionContent", q.getString("content"), "content", q.getString("content"),
                            "status", me != null && otherAnswers.containsKey(me.getString("id") + "/b" + q.getString("id")) ? 1 : 0));
                }
            }
            return a;
        });
        b.exam("/app/hdBroadQuestion/getBroadQuestInfo", r -> {
            String sid = r.sid();
            JSONObject q = broadQuestion(r.need("broadId"), r.opt("currId", ""));
            JSONObject mine = otherAnswers.get(sid + "/b" + q.getString("id"));
            return o("id", q.getIntValue("id"), "questionType", q.getString("questionType"), "questionContent", q.getString("content"),
                    "options", lettered(q.getJSONArray("options"), OPTION_SEPARATOR), "answerType", q.containsKey("options") ? 1 : 2,
                    "myAnswer", mine == null ? "" : mine.getString("answer"),
                    "correctAnswer", mine == null ? "" : q.getString("answer"), "analysis", mine == null ? "" : q.getString("analysis"));
        });
        b.exam("/app/hdBroadQuestion/addQuestAnswer", r -> {
            String sid = r.sid();
            JSONObject q = broadQuestion(r.need("broadId"), r.opt("currId", ""));
            String answer = r.need("stuAnswer");
            if (q.containsKey("options")) {
                answer = checkChoice(answer, q.getJSONArray("options").size(), false);
            }
            boolean right = answer.trim().equalsIgnoreCase(q.getString("answer"));
            otherAnswers.put(sid + "/b" + q.getString("id"), o("answer", answer, "way", 0, "time", System.currentTimeMillis()));
            return o("id", q.getIntValue("id"), "correct", q.containsKey("options") ? right : null);
        });
    }

    /** Papers of an interactive class of one kind: "homework", "review" or "class". */
    public List<JSONObject> papers(String currId, String kind) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject p : papers.values()) {
            if (currId.equals(p.getString("currId")) && kind.equals(p.getString("kind"))) {
                a.add(o("paperId", p.getString("paperId"), "testName", p.getString("testName"), "currId", currId, "kind", kind));
            }
        }
        return a;
    }

    /** The teacher's side: publishes a question-bank test of today over the given questions; gives its id. */
    public String publishBankTest(String courseId, String creator, String testName, int... questionIds) {
        String id = "" + (300 + papers.size());
        JSONArray qs = new JSONArray();
        for (int q : questionIds) {
            qs.add(q);
        }
        papers.put(id, o("paperId", id, "testName", testName, "kind", "qbank", "courseId", courseId, "creator", creator,
                "day", 0, "date", day(0), "minutes", 30, "questions", qs));
        return id;
    }

    public int paperStatus(String sid, String paperId) {
        JSONObject s = sheets.get(sid + "/" + paperId);
        return s == null ? 0 : s.getIntValue("status");
    }

    public List<JSONObject> classQuestions(String currId) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject q : classQuestions.values()) {
            if (q.getString("currId").equals(currId)) {
                a.add(o("questionId", q.getString("questionId"), "questionType", q.getString("questionType"), "content", q.getString("content"),
                        "pushTime", pushTime(q)));
            }
        }
        return a;
    }

    public int questionStatus(String sid, String questionId) {
        return otherAnswers.containsKey(sid + "/" + questionId) ? 1 : 0;
    }

    private Object titlebar(Req r) throws Fail {
        String sid = r.sid();
        JSONObject p = paper(r.need("paperId"));
        JSONObject sheet = sheet(sid, p.getString("paperId"));
        int status = sheet.getIntValue("status");
        JSONArray items = new JSONArray();
        for (Object id : p.getJSONArray("questions")) {
            JSONObject q = questions.get("" + id);
            JSONArray children = q.getJSONArray("children");
            String answer;
            if (children == null) {
                JSONObject rec = answerOf(sid, p.getString("paperId"), q.getIntValue("id"), 0);
                answer = rec == null ? "" : rec.getString("answer");
            } else {
                List<String> parts = new ArrayList<>();
                for (int i = 0; i < children.size(); i++) {
                    JSONObject rec = answerOf(sid, p.getString("paperId"), q.getIntValue("id"), children.getJSONObject(i).getIntValue("childId"));
                    if (rec != null) {
                        parts.add(rec.getString("answer"));
                    }
                }
                answer = parts.size() == children.size() ? String.join(";", parts) : "";
            }
            items.add(o("id", q.getIntValue("id"), "questionTypeName", q.getString("type"), "answer", answer, "hasChild", children != null));
        }
        int leave = 0;
        if (status == 0 && p.getIntValue("minutes") > 0) {
            long used = sheet.containsKey("start") ? (System.currentTimeMillis() - sheet.getLongValue("start")) / 60000 : 0;
            leave = (int) Math.max(0, p.getIntValue("minutes") - used);
        }
        JSONObject publish = o("paperId", p.getString("paperId"), "testName", p.getString("testName"),
                "courseName", courses.get(p.getString("courseId")).getString("courseName"), "creatorName", b.courses.teachers.get(p.getString("creator")).getString("name"),
                "leaveTime", leave, "studentScore", status == 2 ? sheet.getIntValue("score") : status == 1 ? -1 : 0, "submit", status);
        return o("getTestTitlebarOptions", items, "paperPublish", publish);
    }

    private JSONObject questionView(String sid, JSONObject p, JSONObject q) {
        String paperId = p.getString("paperId");
        JSONObject rec = answerOf(sid, paperId, q.getIntValue("id"), 0);
        JSONArray kids = new JSONArray();
        JSONArray children = q.getJSONArray("children");
        for (int i = 0; children != null && i < children.size(); i++) {
            JSONObject c = children.getJSONObject(i);
            JSONObject cr = answerOf(sid, paperId, q.getIntValue("id"), c.getIntValue("childId"));
            kids.add(o("childId", c.getIntValue("childId"), "childQuestionTitles", c.getString("title"), "childOptions", options(c, OPTION_SEPARATOR),
                    "childAnswerType", c.getIntValue("answerType"), "childChooseType", c.getIntValue("chooseType"),
                    "childStudentAnswer", cr == null ? "" : cr.getString("answer"), "childAnswerWay", cr == null ? 0 : cr.getIntValue("way"),
                    "piclist", pics(cr)));
        }
        return o("questionId", q.getIntValue("id"), "questionTypeName", q.getString("type"), "questionTitles", q.getString("title"),
                "options", options(q, OPTION_SEPARATOR), "answerType", q.getIntValue("answerType"), "chooseType", q.getIntValue("chooseType"),
                "studentAnswer", rec == null ? "" : rec.getString("answer"), "answerWay", rec == null ? 0 : rec.getIntValue("way"),
                "piclist", pics(rec), "childQuestionAnswerAo", kids);
    }

    private Object answer(Req r, int way, String answer) throws Fail {
        String sid = r.sid();
        JSONObject p = paper(r.need("paperId"));
        JSONObject q = inPaper(p, r.need("questionId"));
        String childId = r.opt("childId", "");
        JSONObject leaf = leaf(q, childId);
        if (q.containsKey("children") && childId.isEmpty()) {
            throw new Fail("请选择小题作答");
        }
        JSONObject sheet = sheet(sid, p.getString("paperId"));
        if (sheet.getIntValue("status") != 0) {
            throw new Fail("试卷已经提交，不能再作答");
        }
        if (p.getIntValue("minutes") > 0 && sheet.containsKey("start")
                && System.currentTimeMillis() - sheet.getLongValue("start") >= p.getIntValue("minutes") * 60000L) {
            throw new Fail("考试时间已到");
        }
        if (way == 0) {
            if (leaf.getIntValue("answerType") != 1) {
                throw new Fail("该题不是选择题，请用白板或拍照作答");
            }
            answer = checkChoice(answer, leaf.getJSONArray("options").size(), leaf.getIntValue("chooseType") == 2);
        } else if (leaf.getIntValue("answerType") == 1) {
            throw new Fail("选择题请直接选择答案");
        }
        if (!sheet.containsKey("start")) {
            sheet.put("start", System.currentTimeMillis());
        }
        record(sid, p.getString("paperId"), q.getIntValue("id"), childId.isEmpty() ? 0 : Integer.parseInt(childId), answer, way, System.currentTimeMillis());
        int answered = 0;
        int total = 0;
        for (JSONObject l : leaves(p)) {
            total++;
            answered += answerOf(sid, p.getString("paperId"), l.getIntValue("qid"), l.getIntValue("cid")) != null ? 1 : 0;
        }
        return o("questionId", q.getIntValue("id"), "childId", childId, "answered", answered, "total", total);
    }

    private Object submit(Req r) throws Fail {
        String sid = r.sid();
        JSONObject p = paper(r.need("paperId"));
        String currId = r.opt("currId", "");
        if (!currId.isEmpty() && !currId.equals(p.getString("currId")) && !currId.equals(p.getString("courseId"))) {
            throw new Fail("试卷不属于该课程: " + currId);
        }
        if (paperStatus(sid, p.getString("paperId")) != 0) {
            throw new Fail("试卷已经提交过了");
        }
        JSONObject sheet = handIn(sid, p, System.currentTimeMillis());
        return o("paperId", p.getString("paperId"), "status", sheet.getIntValue("status"), "score", sheet.getIntValue("score"));
    }

    /** Hands a paper in: marks the choice answers against the paper's answers, sums the score, sets the status. */
    private JSONObject handIn(String sid, JSONObject p, long time) {
        String paperId = p.getString("paperId");
        int score = 0;
        boolean waiting = false;
        for (JSONObject l : leaves(p)) {
            JSONObject rec = answerOf(sid, paperId, l.getIntValue("qid"), l.getIntValue("cid"));
            if (rec == null) {
                continue;
            }
            JSONObject leaf = l.getJSONObject("leaf");
            if (leaf.getIntValue("answerType") == 1) {
                rec.put("correct", norm(rec.getString("answer")).equals(norm(leaf.getString("answer"))));
            }
            if (rec.get("correct") == null) {
                waiting = true;
            } else if (rec.getBooleanValue("correct")) {
                score += leaf.getIntValue("score");
            }
        }
        JSONObject sheet = sheet(sid, paperId);
        sheet.put("status", waiting ? 1 : 2);
        sheet.put("score", score);
        sheet.put("submitted", time);
        return sheet;
    }

    private Object classAnswer(Req r, int way) throws Fail {
        String sid = r.sid();
        JSONObject q = classQuestion(r.need("questionId"), r.opt("hdCurrId", ""));
        String answer = r.need("studentAnswer");
        if (pushTime(q).isEmpty()) {
            throw new Fail("老师还没有发布这道题");
        }
        if (otherAnswers.containsKey(sid + "/" + q.getString("questionId"))) {
            throw new Fail("这道题已经作答过了");
        }
        boolean choice = !"3".equals(q.getString("questionType"));
        if (choice != (way == 0)) {
            throw new Fail(choice ? "选择题请直接选择答案" : "问答题请用白板或拍照作答");
        }
        if (choice) {
            answer = checkChoice(answer, q.getJSONArray("options").size(), false);
        }
        otherAnswers.put(sid + "/" + q.getString("questionId"), o("answer", answer, "way", way, "time", System.currentTimeMillis()));
        return o("questionId", q.getString("questionId"), "correct", choice ? answer.equals(q.getString("answer")) : null);
    }

    private Object paperResult(Req r) throws Fail {
        String sid = r.sid();
        JSONObject p = paper(r.need("paperId"));
        JSONObject q = inPaper(p, r.need("questionId"));
        JSONArray a = new JSONArray();
        for (JSONObject l : leaves(p)) {
            if (l.getIntValue("qid") == q.getIntValue("id")) {
                JSONObject rec = answerOf(sid, p.getString("paperId"), l.getIntValue("qid"), l.getIntValue("cid"));
                a.add(o("questionId", q.getIntValue("id"), "childId", l.getIntValue("cid"), "studentAnswer", rec == null ? "" : rec.getString("answer"),
                        "correct", rec == null ? null : rec.getBoolean("correct"),
                        "answer", paperStatus(sid, p.getString("paperId")) == 0 ? "" : l.getJSONObject("leaf").getString("answer")));
            }
        }
        return a;
    }

    private List<JSONObject> wrongRows(String sid, String courseId, String term) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject rec : marked(sid, false)) {
            JSONObject q = questions.get(rec.getString("questionId"));
            String t = term(localDate(rec.getLongValue("time")));
            if (!q.getString("courseId").equals(courseId) || !(term.isEmpty() || term.equals(t))) {
                continue;
            }
            JSONObject row = rows.get(rec.getString("questionId"));
            if (row == null) {
                row = o("id", q.getIntValue("id"), "paperPunishId", 0, "term", t, "courseName", courses.get(courseId).getString("courseName"),
                        "questionTypeName", q.getString("type"), "questionTitles", q.getString("title"), "answersTime", "", "answerWrongNum", 0, "at", 0L);
                rows.put(rec.getString("questionId"), row);
            }
            row.put("answerWrongNum", row.getIntValue("answerWrongNum") + 1);
            if (rec.getLongValue("time") >= row.getLongValue("at")) {
                row.put("at", rec.getLongValue("time"));
                row.put("paperPunishId", Integer.parseInt(rec.getString("paperId")));
                row.put("term", t);
                row.put("answersTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(rec.getLongValue("time")), ZoneId.systemDefault()).format(MINUTE));
            }
        }
        List<JSONObject> list = new ArrayList<>(rows.values());
        list.sort((x, y) -> Long.compare(y.getLongValue("at"), x.getLongValue("at")));
        for (JSONObject row : list) {
            row.remove("at");
        }
        return list;
    }

    /** The student's marked answers in handed-in papers; with a value, only those marked so. */
    private List<JSONObject> marked(String sid, Boolean correct) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject rec : records) {
            Boolean c = rec.getBoolean("correct");
            if (rec.getString("sid").equals(sid) && c != null && (correct == null || correct.equals(c))
                    && paperStatus(sid, rec.getString("paperId")) != 0) {
                a.add(rec);
            }
        }
        return a;
    }

    private JSONObject bankPage(String sid, List<JSONObject> hits, Req r, String pageKey) {
        JSONArray a = new JSONArray();
        for (JSONObject p : CourseRoutes.page(hits, r, pageKey, 100)) {
            JSONObject sheet = sheet(sid, p.getString("paperId"));
            a.add(o("id", p.getString("paperId"), "testName", p.getString("testName"), "courseId", p.getString("courseId"),
                    "courseName", courses.get(p.getString("courseId")).getString("courseName"),
                    "creatorName", b.courses.teachers.get(p.getString("creator")).getString("name"),
                    "status", sheet.getIntValue("status"), "startTime", p.getString("date"), "minutes", p.getIntValue("minutes"),
                    "score", sheet.getIntValue("score")));
        }
        JSONObject info = CourseRoutes.pageInfo(hits.size(), r, pageKey, 100);
        return o("records", a, "total", hits.size(), "current", info.get("pageNo"), "pages", info.get("pages"));
    }

    private List<JSONObject> bank() {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject p : papers.values()) {
            if ("qbank".equals(p.getString("kind"))) {
                a.add(p);
            }
        }
        return a;
    }

    /** Every answerable part of a paper: qid, cid (0 for a question without sub-questions), leaf. */
    private List<JSONObject> leaves(JSONObject p) {
        List<JSONObject> a = new ArrayList<>();
        for (Object id : p.getJSONArray("questions")) {
            JSONObject q = questions.get("" + id);
            JSONArray children = q.getJSONArray("children");
            if (children == null) {
                a.add(o("qid", q.getIntValue("id"), "cid", 0, "leaf", q));
            }
            for (int i = 0; children != null && i < children.size(); i++) {
                a.add(o("qid", q.getIntValue("id"), "cid", children.getJSONObject(i).getIntValue("childId"), "leaf", children.getJSONObject(i)));
            }
        }
        return a;
    }

    private JSONObject record(String sid, String paperId, int qid, int cid, String answer, int way, long time) {
        JSONObject rec = answerOf(sid, paperId, qid, cid);
        if (rec == null) {
            rec = o("sid", sid, "paperId", paperId, "questionId", "" + qid, "childId", "" + cid);
            records.add(rec);
        }
        rec.put("answer", answer);
        rec.put("way", way);
        rec.put("time", time);
        rec.put("correct", null);
        return rec;
    }

    private JSONObject answerOf(String sid, String paperId, int qid, int cid) {
        for (JSONObject rec : records) {
            if (rec.getString("sid").equals(sid) && rec.getString("paperId").equals(paperId)
                    && rec.getString("questionId").equals("" + qid) && rec.getString("childId").equals("" + cid)) {
                return rec;
            }
        }
        return null;
    }

    private JSONObject sheet(String sid, String paperId) {
        return sheets.computeIfAbsent(sid + "/" + paperId, k -> o("status", 0, "score", 0));
    }

    private JSONObject paper(String id) throws Fail {
        return find(papers, id, "试卷");
    }

    private JSONObject question(String id) throws Fail {
        return find(questions, id, "试题");
    }

    private JSONObject inPaper(JSONObject p, String questionId) throws Fail {
        JSONObject q = question(questionId);
        if (!p.getJSONArray("questions").contains(q.getIntValue("id"))) {
            throw new Fail("试题不在该试卷中: " + questionId);
        }
        return q;
    }

    private static JSONObject leaf(JSONObject q, String childId) throws Fail {
        if (childId.isEmpty()) {
            return q;
        }
        JSONArray children = q.getJSONArray("children");
        for (int i = 0; children != null && i < children.size(); i++) {
            if (children.getJSONObject(i).getString("childId").equals(childId)) {
                return children.getJSONObject(i);
            }
        }
        throw new Fail("小题不存在: " + childId);
    }

    private JSONObject classQuestion(String id, String currId) throws Fail {
        JSONObject q = find(classQuestions, id, "互动问答");
        if (!currId.isEmpty() && !currId.equals(q.getString("currId"))) {
            throw new Fail("互动问答不属于该课程: " + currId);
        }
        return q;
    }

    private JSONObject broadQuestion(String id, String targetId) throws Fail {
        JSONObject q = find(broadQuestions, id, "课程测试题");
        if (!targetId.isEmpty() && !targetId.equals(q.getString("targetId"))) {
            throw new Fail("测试题不属于该课程: " + targetId);
        }
        return q;
    }

    /** When the teacher pushed a class question or paper ("push" minutes after the class began), or "" if not yet. */
    private String pushTime(JSONObject x) {
        JSONObject k = b.classes.klass(x.getString("currId"));
        if (k == null || !x.containsKey("push")) {
            return "";
        }
        LocalDateTime at = LocalDateTime.parse(k.getString("dateTime") + "T" + k.getString("startTime")).plusMinutes(x.getIntValue("push"));
        return at.isAfter(LocalDateTime.now()) ? "" : at.format(MINUTE);
    }

    /** Checks a choice answer ("A" or "A,C") against the number of options and returns it in order. */
    private static String checkChoice(String answer, int optionCount, boolean multiple) throws Fail {
        String n = norm(answer);
        if (n.isEmpty() || (!multiple && n.contains(","))) {
            throw new Fail("答案格式错误: " + answer);
        }
        for (String part : n.split(",")) {
            if (part.length() != 1 || part.charAt(0) < 'A' || part.charAt(0) >= 'A' + optionCount) {
                throw new Fail("答案格式错误: " + answer);
            }
        }
        return n;
    }

    private static String norm(String answer) {
        String[] parts = answer.toUpperCase().replaceAll("[^A-Z]", " ").trim().split("\\s+");
        Arrays.sort(parts);
        return String.join(",", parts);
    }

    private static String options(JSONObject leaf, String separator) {
        JSONArray opts = leaf.getJSONArray("options");
        return opts == null ? "" : String.join(separator, opts.toJavaList(String.class));
    }

    private static String lettered(JSONArray opts, String separator) {
        List<String> a = new ArrayList<>();
        for (int i = 0; opts != null && i < opts.size(); i++) {
            a.add((char) ('A' + i) + ". " + opts.getString(i));
        }
        return String.join(separator, a);
    }

    private static String rightAnswer(JSONObject leaf) {
        JSONArray children = leaf.getJSONArray("children");
        if (children != null) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < children.size(); i++) {
                s.append("<p>(").append(i + 1).append(") ").append(children.getJSONObject(i).getString("answer")).append("</p>");
            }
            return s.toString();
        }
        if (leaf.getIntValue("answerType") != 1) {
            return "<p>" + leaf.getString("answer") + "</p>";
        }
        StringBuilder s = new StringBuilder("<p>" + leaf.getString("answer") + "</p>");
        for (Object opt : leaf.getJSONArray("options")) {
            if (norm(leaf.getString("answer")).contains(((String) opt).substring(0, 1))) {
                s.append("<p>").append(opt).append("</p>");
            }
        }
        return s.toString();
    }

    private static JSONArray pics(JSONObject rec) {
        JSONArray a = new JSONArray();
        if (rec != null && rec.getIntValue("way") == 2) {
            a.addAll(Arrays.asList(rec.getString("answer").split(",")));
        }
        return a;
    }

    /** School terms: September to January is the first term of a school year, February to August the second. */
    static String term(LocalDate d) {
        int y = d.getMonthValue() >= 9 ? d.getYear() : d.getYear() - 1;
        return y + "-" + (y + 1) + "学年" + (d.getMonthValue() >= 9 || d.getMonthValue() == 1 ? "第一学期" : "第二学期");
    }

    private static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate localDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
