/*
 * Tests the preview and homework progress screens, both opened with index 2, through their
 * unfinished, finished and all radio tabs. Rows are told apart by the warning icon: titles
 * collects rows whose icon has a given visibility, VISIBLE meaning unfinished and INVISIBLE
 * finished, as the assertions rely on. One lesson, MATH, is followed across tabs: its nested
 * material list is opened, and it should move from unfinished to finished once every material is
 * viewed. Layout comes from CtjTest.rows, which also lays out nested lists inside a row.
 */
package com.braviro.wzjy.student.ctj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.tkxl.KhzyActivity;
import com.braviro.wzjy.student.activity.tkxl.KqyxActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.braviro.wzjy.student.ctj.CtjTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProgressTest extends TestSupport {

    /**
     * Full row title of the lesson the tests follow, including its subject tag.
     */
    private static final String MATH = "[数学] 李强 一次函数的图像";

    @Before
    public void logIn() {
        loginStudent();
    }

    @Test
    public void previewProgressFiltersUnfinishedFinishedAndAll() {
        KqyxActivity a = open(KqyxActivity.class, new Intent().putExtra("index", 2));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The unfinished tab is checked on open even though the intent passes index 2.
        assertTrue(((RadioButton) a.findViewById(R.id.fra_grkj_tkxl_nofinish)).isChecked());
        waitFor("unfinished", () -> rv.getAdapter().getItemCount() > 0);
        List<String> unfinished = titles(rv, View.VISIBLE);
        // Every loaded row must show the icon, so the count of VISIBLE titles equals the item
        // count.
        assertEquals(rv.getAdapter().getItemCount(), unfinished.size());

        a.findViewById(R.id.fra_grkj_tkxl_finished).performClick();
        // Tab switches reload asynchronously, so the wait is for finished rows to appear rather
        // than for a fixed count.
        waitFor("finished", () -> !titles(rv, View.INVISIBLE).isEmpty());
        List<String> finished = titles(rv, View.INVISIBLE);
        assertEquals(rv.getAdapter().getItemCount(), finished.size());
        // No title may appear on both tabs.
        assertTrue(Collections.disjoint(unfinished, finished));

        a.findViewById(R.id.fra_grkj_tkxl_all).performClick();
        // The all tab must hold exactly the union, for example 3 unfinished plus 2 finished gives
        // 5 rows.
        waitFor("all", () -> rv.getAdapter().getItemCount() == unfinished.size() + finished.size());
    }

    @Test
    public void viewingEveryMaterialMovesTheLessonOutOfUnfinished() {
        KqyxActivity a = open(KqyxActivity.class, new Intent().putExtra("index", 2));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor("unfinished", () -> titles(rv, View.VISIBLE).contains(MATH));
        // Each lesson row holds its own RecyclerView of materials, found inside that row's view.
        RecyclerView materials = rows(rv).get(titles(rv, View.VISIBLE).indexOf(MATH)).findViewById(R.id.recyclerview);
        List<View> items = rows(materials);
        for (View item : items) {
            // Each show click must start the web player with an http url before the next material
            // is clicked.
            item.findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WebPlay2Activity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("url").startsWith("http://"));
        }
        // The count check keeps the wait from passing on an empty list in the middle of a reload.
        waitFor("reloaded without the lesson", () -> rv.getAdapter().getItemCount() > 0 && !titles(rv, View.VISIBLE).contains(MATH));

        a.findViewById(R.id.fra_grkj_tkxl_finished).performClick();
        waitFor("finished", () -> titles(rv, View.INVISIBLE).contains(MATH));
    }

    @Test
    public void homeworkProgressFiltersAndStartsAPaper() {
        KhzyActivity a = open(KhzyActivity.class, new Intent().putExtra("index", 2));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor("unfinished", () -> titles(rv, View.VISIBLE).contains(MATH));
        // Captured so the all tab can later be compared against it.
        int unfinished = rv.getAdapter().getItemCount();
        assertEquals(unfinished, titles(rv, View.VISIBLE).size());

        // First paper in the nested list of the MATH lesson; its title text ends with a space.
        View paper = rows((RecyclerView) rows(rv).get(titles(rv, View.VISIBLE).indexOf(MATH)).findViewById(R.id.recyclerview)).get(0);
        assertEquals("一次函数课后作业 ", texts(paper).get(0));
        paper.findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        // The start happens after an async step, so this peeks until an intent exists before
        // consuming it.
        waitFor("answer screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GrkjDatiActivity.class.getName(), next.getComponent().getClassName());
        // Type 2, paper 204 and curriculum 102 match what the homework tab of the personal space
        // sends for the same paper.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("204", next.getStringExtra("paperId"));
        assertEquals("102", next.getStringExtra("currId"));

        a.findViewById(R.id.fra_grkj_tkxl_finished).performClick();
        // In this fixture no homework is finished, so the finished tab empties and the all tab
        // matches the unfinished count.
        waitFor("finished", () -> rv.getAdapter().getItemCount() == 0);
        a.findViewById(R.id.fra_grkj_tkxl_all).performClick();
        waitFor("all", () -> rv.getAdapter().getItemCount() == unfinished);
    }

    /**
     * warn is the visibility value to match; only the first text of each matching row's title view
     * is kept.
     */
    static List<String> titles(RecyclerView rv, int warn) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            if (row.findViewById(R.id.adp_grkj_kqyx_kc_warn).getVisibility() == warn) {
                out.add(texts(row.findViewById(R.id.adp_grkj_kqyx_kc_title)).get(0));
            }
        }
        return out;
    }
}
