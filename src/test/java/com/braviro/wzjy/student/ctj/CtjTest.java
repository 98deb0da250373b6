/*
 * Tests the wrong-question book screens under Robolectric: the per-course summary list, the
 * subject filter, the question list for one course and its term filter. Each test opens an
 * activity, waits for its adapter to fill, then inspects laid-out rows or the adapter's backing
 * data. The static helpers are shared by the other tests in this package. rows forces a full
 * layout so every position has a bound view. row reads the adapter's private data list by
 * reflection. pick answers the selection dialog that the filter buttons open.
 */
package com.braviro.wzjy.student.ctj;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.ctj.CTJActivity;
import com.braviro.wzjy.student.activity.ctj.WDCTListActivity;
import com.braviro.wzjy.student.view.CompletedView;
import com.braviro.wzjy.student.webview.WebSiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CtjTest extends TestSupport {

    @Before
    public void logIn() {
        loginStudent();
    }

    @Test
    public void wrongQuestionBookShowsEachCourseWithCountAndRing() throws Exception {
        CTJActivity a = open(CTJActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The fixture has four course entries, so the wait ends only once the full list has
        // arrived.
        waitFor("courses", () -> rv.getAdapter().getItemCount() == 4);
        View math = rows(rv).get(1);
        // Expected texts of the second row in view order: short label, accuracy caption, attempt
        // count and the number badge.
        assertEquals(Arrays.asList("数", "数学正确率", "答题次数：10", "5"), texts(math));
        // The ring's value is not exposed, so ring reads CompletedView's private progress field.
        assertEquals(40, ring(math.findViewById(R.id.adp_ctj_circle)));

        math.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WDCTListActivity.class.getName(), next.getComponent().getClassName());
        // The course id passed on here, "22", is the same one the question-list tests below put
        // into their own intents.
        assertEquals("22", next.getStringExtra("courseId"));
    }

    @Test
    public void subjectFilterShowsOnlyThatSubject() {
        CTJActivity a = open(CTJActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor("courses", () -> rv.getAdapter().getItemCount() == 4);
        // The label updates as soon as a subject is picked, but the list only narrows after the
        // search button is clicked, so the wait for one item comes after that click.
        a.findViewById(R.id.act_ctj_select_course).performClick();
        pick("英语");
        assertEquals("英语", ((TextView) a.findViewById(R.id.act_ctj_course)).getText().toString());
        a.findViewById(R.id.act_ctj_search).performClick();
        waitFor("filtered", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("英语正确率", texts(rows(rv).get(0)).get(1));
    }

    @Test
    public void courseListsWrongQuestionsAndOpensTheirPage() {
        // Opens the list the same way the course row does, with courseId "22" as a string extra.
        WDCTListActivity a = open(WDCTListActivity.class, new Intent().putExtra("courseId", "22"));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor("questions", () -> rv.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        // Every row must carry the same course label, which shows the list holds only that course.
        for (View row : rows(rv)) {
            titles.add(((TextView) row.findViewById(R.id.adp_ctj_list_title)).getText().toString());
            assertEquals("八年级数学", ((TextView) row.findViewById(R.id.adp_ctj_list_course)).getText().toString());
        }
        // The title list is the assertion message, so a failure shows what actually loaded.
        assertTrue(titles.toString(), titles.contains("一次函数 y = 2x + 1 的图像经过点（ ）"));

        int i = titles.indexOf("一次函数 y = 2x + 1 的图像经过点（ ）");
        rows(rv).get(i).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // Only the prefix and suffix are checked; the query in between is not fixed by this test.
        assertTrue(url, url.startsWith("file:///android_asset/vue/index.html#/errorpaper?"));
        assertTrue(url, url.endsWith("&paperType=1&paperId=216&questionId=1001"));
    }

    @Test
    public void termFilterKeepsOnlyThatTermsQuestions() {
        WDCTListActivity a = open(WDCTListActivity.class, new Intent().putExtra("courseId", "22"));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor("questions", () -> rv.getAdapter().getItemCount() > 0);
        List<Map> all = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            all.add(row(rv, i));
        }
        // The term of the last data row is used as the filter value, and the ids of all rows
        // sharing it are collected before filtering.
        String term = (String) all.get(all.size() - 1).get("term");
        List<Object> latestThere = new ArrayList<>();
        for (Map m : all) {
            if (term.equals(m.get("term"))) {
                latestThere.add(m.get("id"));
            }
        }

        a.findViewById(R.id.act_ctj_select_studyterm).performClick();
        pick(term);
        assertEquals(term, ((TextView) a.findViewById(R.id.act_ctj_studyterm)).getText().toString());
        // ids returns null while any row still has another term, so this wait holds until the
        // filtered data has replaced the full list.
        waitFor("filtered", () -> ids(rv, term) != null);
        assertTrue(ids(rv, term).containsAll(latestThere));
    }

    /**
     * Returns the ids of all rows, or null as soon as one row's term differs; an empty adapter
     * gives an empty list rather than null.
     */
    static List<Object> ids(RecyclerView rv, String term) {
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (!term.equals(row(rv, i).get("term"))) {
                return null;
            }
            ids.add(row(rv, i).get("id"));
        }
        return ids;
    }

    /**
     * Works on the most recent dialog, so it must be called right after the click that opens it.
     */
    static void pick(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.lvAddressPop);
        // More than one choice is required before scanning, so a list still holding only its first
        // entry is not searched.
        waitFor("choices", () -> list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh view is built for each position with no recycled view, only to read its
            // texts before clicking.
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(name)) {
                list.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        // Reached only when no entry contains the name.
        throw new AssertionError("no choice " + name);
    }

    /**
     * Settles pending work, then measures and lays the list out at 1080 by 20000 pixels.
     * findViewHolderForAdapterPosition only returns holders for laid-out positions, so every row
     * must fit in that height.
     */
    static List<View> rows(RecyclerView rv) {
        settle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    /**
     * getDeclaredField looks only at the adapter's own class, not its superclasses. Any reflection
     * failure becomes an AssertionError so the test fails rather than erroring.
     */
    static Map row(RecyclerView rv, int i) {
        try {
            Field f = rv.getAdapter().getClass().getDeclaredField("mDataList");
            f.setAccessible(true);
            return ((List<Map>) f.get(rv.getAdapter())).get(i);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the private int progress of the ring view; the caller declares the reflection
     * exceptions instead of wrapping them.
     */
    static int ring(CompletedView v) throws Exception {
        Field f = CompletedView.class.getDeclaredField("progress");
        f.setAccessible(true);
        return f.getInt(v);
    }
}
