/*
 * Tests homework papers on tab 3 of the personal space, using SpaceTestBase helpers to open the
 * space, choose a day and find a paper inside a course row. An unanswered paper shows its warning
 * icon and an answer button. That button starts the answer screen with type, paper, curriculum and
 * status extras, and that intent is then opened to reach the first question. A handed-in paper
 * instead shows a view button and passes a nonzero status.
 */
package com.braviro.wzjy.student.grkj;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeworkTest extends SpaceTestBase {

    @Test
    public void paperOpensAnswerScreen() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 3);
        showDayOf(tab, R.id.fra_grkj_kqyx_date, "102");
        // The strip's task text for the chosen day must start with zero completed before the paper
        // is checked.
        waitFor("week strip", () -> task(tab, dayOf("102")).startsWith("任务 0/"));
        View paper = item(course(tab, "一次函数的图像"), "一次函数课后作业");
        assertEquals(View.VISIBLE, paper.findViewById(R.id.adp_grkj_kqyx_kj_warn).getVisibility());
        TextView action = paper.findViewById(R.id.adp_grkj_kqyx_kj_show);
        assertEquals("答题", action.getText().toString());
        action.performClick();
        waitFor("answer screen", () -> shadowOf(space).peekNextStartedActivity() != null);
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(GrkjDatiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("204", next.getStringExtra("paperId"));
        assertEquals("102", next.getStringExtra("currId"));
        // The default -1 ensures the status extra was actually sent as 0 and not merely missing.
        assertEquals(0, next.getIntExtra("status", -1));
        // Reuses the intent the space produced, so the answer screen gets exactly the extras
        // checked above.
        GrkjDatiActivity dati = open(GrkjDatiActivity.class, next);
        waitFor("first question", () -> screenText(dati).contains("一次函数 y = 2x + 1 的图像经过点"));
    }

    @Test
    public void handedInPaperOpensForViewing() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 3);
        loaded(tab);
        // Waits for the tab to load first, then picks the date linked to curriculum 105, where the
        // handed-in paper sits.
        pickDate(tab, R.id.fra_grkj_kqyx_date, dayOf("105"));
        TextView action = item(course(tab, "一元一次不等式"), "不等式课后作业").findViewById(R.id.adp_grkj_kqyx_kj_show);
        assertEquals("查看", action.getText().toString());
        action.performClick();
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals("208", next.getStringExtra("paperId"));
        assertNotEquals(0, next.getIntExtra("status", 0));
    }
}
