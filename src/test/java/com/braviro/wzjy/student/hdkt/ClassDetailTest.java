/*
 * Tests the class detail screen, which lists a class's items in four sections held by recyclerview
 * through recyclerview4. detail opens the screen for a class id and waits until the title has
 * loaded. row reduces an item view to four texts, and tap clicks a view and returns the intent it
 * started. The tests compare each row with expected texts and check that each item's buttons start
 * the right screen with the right extras. Sections with no items are hidden, and a header arrow
 * collapses its list.
 */
package com.braviro.wzjy.student.hdkt;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.hdkc.KeChenXiangQingActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.picutil.PicViewerActivity;
import com.braviro.wzjy.student.webview.WebSiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.braviro.wzjy.student.hdkt.WeekCalendarTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassDetailTest extends TestSupport {

    @Before
    public void signIn() {
        loginStudent();
    }

    /**
     * The title is filled in after loading and starts with a bracket once the subject prefix is
     * present, so that bracket serves as the load signal.
     */
    static KeChenXiangQingActivity detail(String currId) {
        KeChenXiangQingActivity a = open(KeChenXiangQingActivity.class,
                new Intent().putExtra("currId", currId));
        waitFor("class detail", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().toString().startsWith("["));
        return a;
    }

    /**
     * A hidden view is recorded as "-", so each expected list checks both text and visibility. The
     * order is name, content, left button, commit button.
     */
    static List<String> row(View v) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.tv_name, R.id.tv_content, R.id.tv_left, R.id.tv_commit}) {
            TextView t = (TextView) v.findViewById(id);
            out.add(t.getVisibility() == View.VISIBLE ? t.getText().toString() : "-");
        }
        return out;
    }

    /**
     * Waits with peek, leaving the intent in place, and then consumes it with getNext. Each call
     * therefore returns the intent from its own click, not from an earlier one.
     */
    static Intent tap(Activity a, View row, int id) {
        row.findViewById(id).performClick();
        waitFor("next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void sectionsListTheClassesItemsAndEachOpensItsScreen() {
        KeChenXiangQingActivity a = detail("101");
        // The title joins subject, name and start time with two spaces each. The time comes from
        // the backend's class record, so the check does not depend on the clock.
        assertEquals("[语文]  《背影》第一课时  " + backend.classes.klass("101").getString("startTime"),
                ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // This rows is WeekCalendarTest's helper and returns Views, not the string list that
        // GrkjTabsTest returns.
        List<View> yuxi = rows((RecyclerView) a.findViewById(R.id.recyclerview));
        List<View> fuxi = rows((RecyclerView) a.findViewById(R.id.recyclerview2));
        List<View> homework = rows((RecyclerView) a.findViewById(R.id.recyclerview3));
        List<View> notes = rows((RecyclerView) a.findViewById(R.id.recyclerview4));
        assertEquals(3, yuxi.size());
        assertEquals(java.util.Arrays.asList("课件", "《背影》课件", "-", "查看"), row(yuxi.get(0)));
        // The task-sheet row shows an upload button in tv_left, while the courseware row hides it.
        assertEquals(java.util.Arrays.asList("任务单", "《背影》预习任务单", "上传", "查看"), row(yuxi.get(2)));
        assertEquals(java.util.Arrays.asList("随堂测试", "《背影》复习检测", "-", "查看"), row(fuxi.get(0)));
        assertEquals(java.util.Arrays.asList("课程截图", "板书：背影结构图", "-", "查看"), row(fuxi.get(1)));
        assertEquals(java.util.Arrays.asList("互动问答", "选择题 《背影》中作者几次写到父亲的背影？", "-", "查看"), row(fuxi.get(2)));
        assertEquals(java.util.Arrays.asList("-", "课后任务单 《背影》细节描写练习", "上传", "查看"), row(homework.get(0)));
        assertEquals(java.util.Arrays.asList("-", "《背影》课后作业", "-", "查看"), row(homework.get(1)));
        // Note rows have empty content text rather than "-", so the content view is visible but
        // empty.
        assertEquals(java.util.Arrays.asList("文本笔记", "", "-", "查看"), row(notes.get(0)));
        assertEquals(java.util.Arrays.asList("图片笔记", "", "-", "查看"), row(notes.get(1)));

        Intent next = tap(a, yuxi.get(0), R.id.tv_commit);
        assertEquals(WebPlay2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://school-app.example/a/app/files/m1011.html", next.getStringExtra("url"));
        next = tap(a, yuxi.get(2), R.id.tv_left);
        assertEquals(RwdPzdtActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1013", next.getStringExtra("data_lib_id"));
        assertEquals("101", next.getStringExtra("currId"));

        // Papers open in the web site screen with a paper route. isAnswer=2 marks a paper not yet
        // handed in here, while the handed-in paper in the next test gets 1.
        next = tap(a, fuxi.get(0), R.id.tv_commit);
        assertEquals(WebSiteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("#/paper?")
                && next.getStringExtra("url").endsWith("&paperType=1&paperId=202&isAnswer=2"));
        next = tap(a, fuxi.get(1), R.id.tv_commit);
        assertEquals(PicViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://school-app.example/a/app/files/s1011.png", next.getStringArrayListExtra("urls").get(0));
        next = tap(a, fuxi.get(2), R.id.tv_commit);
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("#/stuhdwd?")
                && next.getStringExtra("url").contains("&questionId=604&currId=101&"));

        next = tap(a, homework.get(0), R.id.tv_left);
        assertEquals(RwdPzdtActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("h1011", next.getStringExtra("data_lib_id"));
        next = tap(a, homework.get(1), R.id.tv_commit);
        assertTrue(next.getStringExtra("url").endsWith("&paperId=201&isAnswer=2"));

        // A text note opens a dialog instead of an activity, so tap cannot be used.
        notes.get(0).findViewById(R.id.tv_commit).performClick();
        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        assertEquals("父亲的背影出现了四次，注意每一次的描写角度。", text.getText().toString());
        next = tap(a, notes.get(1), R.id.tv_commit);
        assertEquals("http://school-app.example/a/app/files/n1011.png", next.getStringArrayListExtra("urls").get(0));
    }

    @Test
    public void handedInPaperOpensItsResultWithoutStartingAgain() {
        // The last homework item of class 105 is a handed-in paper. Its intent is read straight
        // after the click, without waiting, and carries isAnswer=1.
        KeChenXiangQingActivity a = detail("105");
        List<View> homework = rows((RecyclerView) a.findViewById(R.id.recyclerview3));
        View paper = homework.get(homework.size() - 1);
        assertEquals("不等式课后作业", row(paper).get(1));
        paper.findViewById(R.id.tv_commit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").endsWith("&paperId=208&isAnswer=1"));
    }

    @Test
    public void sectionsWithoutItemsStayHiddenAndHeadersCollapseTheirList() {
        // Class 111 has no items, so all four section containers are gone.
        KeChenXiangQingActivity empty = detail("111");
        for (int id : new int[]{R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4}) {
            assertEquals(View.GONE, empty.findViewById(id).getVisibility());
        }

        KeChenXiangQingActivity a = detail("101");
        View list = a.findViewById(R.id.recyclerview);
        // The header arrow toggles only the list and leaves the section container visible. settle
        // between the two clicks lets pending main-thread work run before the second toggle.
        a.findViewById(R.id.iv_more_1).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll1).getVisibility());
        settle();
        a.findViewById(R.id.iv_more_1).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
