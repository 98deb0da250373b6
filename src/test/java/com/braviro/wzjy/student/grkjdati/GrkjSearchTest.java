/*
 * Checks GRKJSearchActivity, whose type extra picks what it searches. Type 1 is preview material,
 * reached from the space's search button, and types 2 to 4 are the other kinds, each with its own
 * title. find types a query, presses search and waits for at least the expected number of rows
 * before reading them. The last test keeps scrolling to the end until further pages arrive.
 */
package com.braviro.wzjy.student.grkjdati;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.GRKJSearchActivity;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrkjSearchTest extends TestSupport {

    @Before
    public void signIn() {
        loginStudent();
    }

    private static GRKJSearchActivity search(int type) {
        return open(GRKJSearchActivity.class, new Intent().putExtra("type", type));
    }

    private static List<String> find(GRKJSearchActivity screen, String text, int count) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        // Waiting for count or more rows and then settling lets any surplus row arrive before the
        // final read, so an exact size check afterwards can catch extra results.
        waitFor(count + " results", () -> GrkjTabsTest.rows(rv).size() >= count);
        settle();
        return GrkjTabsTest.rows(rv);
    }

    @Test
    public void previewSearchOpensFromTheSpaceAndFindsByTitle() {
        GRKJMainActivity main = open(GRKJMainActivity.class, new Intent());
        main.findViewById(R.id.btn_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        GRKJSearchActivity screen = open(GRKJSearchActivity.class, next);
        assertTrue(screenText(screen).contains("课前资料搜索"));
        List<String> rows = find(screen, "一次函数", 1);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("[数学] 李强 一次函数的图像"));
    }

    @Test
    public void eachTypeHasItsTitleAndListsItsOwnKind() {
        // titles[type - 2] maps type 2 to 复习搜索, 3 to 作业搜索 and 4 to 笔记搜索. Each search for 背影 must
        // give the one seeded lesson.
        String[] titles = {"复习搜索", "作业搜索", "笔记搜索"};
        for (int type = 2; type <= 4; type++) {
            GRKJSearchActivity screen = search(type);
            assertTrue(screenText(screen).contains(titles[type - 2]));
            List<String> rows = find(screen, "背影", 1);
            assertEquals(rows.toString(), 1, rows.size());
            assertTrue(rows.get(0), rows.get(0).startsWith("[语文] 王芳 《背影》第一课时"));
        }
    }

    @Test
    public void subjectFilterLimitsTheResults() {
        GRKJSearchActivity screen = search(3);
        screen.findViewById(R.id.ll_subject_name).performClick();
        waitFor("subject list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lvAddressPop);
        // Position 1 in the subject popup is the second entry, 数学, and the label shows it before
        // any search runs.
        list.performItemClick(null, 1, 1);
        assertEquals("数学", ((TextView) screen.findViewById(R.id.tv_subject_name)).getText().toString());
        // An empty query with the filter set lists every matching math entry, and all three must
        // carry the [数学] prefix.
        List<String> rows = find(screen, "", 3);
        assertEquals(rows.toString(), 3, rows.size());
        for (String row : rows) {
            assertTrue(row, row.startsWith("[数学]"));
        }
    }

    @Test
    public void reachingTheEndLoadsTheNextPagesUntilTheLast() {
        GRKJSearchActivity screen = search(1);
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        ((EditText) screen.findViewById(R.id.et_content)).setText("");
        screen.findViewById(R.id.tv_search).performClick();
        // Each check scrolls to the last row and lays the list out, so reaching the end can load
        // the next page. The wait ends when the adapter holds 11 rows.
        waitFor("three pages", () -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            GrkjTabsTest.rows(rv);
            return rv.getAdapter().getItemCount() == 11;
        });
        settle();
        // Back at the top, the row texts are compared as a set, where 11 distinct texts mean no
        // page was appended twice.
        rv.scrollToPosition(0);
        List<String> rows = GrkjTabsTest.rows(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals(rows.toString(), 11, new HashSet<>(rows).size());
    }
}
