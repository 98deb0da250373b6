/*
 * Robolectric tests that drive the course catalogue screen as a logged-in student. Picking a
 * subject, then a grade, textbook and section from the dialog that follows narrows the course grid
 * step by step, and the one course left opens the detail screen with its id. A title search
 * narrows the grid the same way. A paging test seeds extra courses, scrolls to the end for the
 * next page and pulls to refresh back to the first page. Every count is read from the grid's
 * adapter through courses.
 */
package com.braviro.wzjy.student.zzxx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.KCXXActivity;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseCatalogueTest extends ZzxxSupport {

    /**
     * Counts the grid adapter's items rather than the rows laid out on screen, so rows not yet
     * scrolled into view still count.
     */
    private static int courses(KCXXActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void subjectGradeTextbookAndSectionFilterTheCourses() {
        loginStudent();
        KCXXActivity a = open(KCXXActivity.class, intent(KCXXActivity.class));
        String shown = screenText(a);
        assertTrue(shown, shown.contains("语文") && shown.contains("生物") && shown.contains("英语音标入门") && shown.contains("古代诗歌四首"));

        // A subject tap filters the grid and also opens the grade dialog, which the next assertion
        // reads.
        tap(root(a), "数学");
        assertEquals(5, courses(a));
        assertFalse(screenText(a).contains("古代诗歌四首"));
        assertTrue(dialogText(), dialogText().contains("七年级") && dialogText().contains("八年级"));

        // Choosing grade eight must drop the seventh-grade textbook from the dialog; grade seven
        // is then chosen to continue the chain.
        tap(dialogRoot(), "八年级");
        assertFalse(dialogText(), dialogText().contains("七年级下册（人教版）"));
        tap(dialogRoot(), "七年级");
        assertEquals(4, courses(a));
        assertFalse(screenText(a).contains("全等三角形"));
        String dialog = dialogText();
        assertTrue(dialog, dialog.contains("七年级上册（人教版）") && dialog.contains("七年级下册（人教版）")
                && dialog.contains("第一章 有理数") && dialog.contains("1.3 有理数的加减法"));

        tap(dialogRoot(), "七年级下册（人教版）");
        assertTrue(dialogText(), dialogText().contains("5.1 相交线") && !dialogText().contains("第一章 有理数"));
        tap(dialogRoot(), "5.1 相交线");
        // dialogText gives "" when no dialog is showing, so this checks that picking a section
        // closed the dialog.
        assertEquals("", dialogText());
        assertEquals(1, courses(a));

        tap(root(a), "相交线");
        // Takes the intent off the shadow's queue of started activities, so it is the one the row
        // tap sent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("304", next.getStringExtra("id"));
    }

    @Test
    public void titleSearchFiltersTheCourses() {
        loginStudent();
        KCXXActivity a = open(KCXXActivity.class, intent(KCXXActivity.class));
        ((EditText) a.findViewById(R.id.et_content)).setText("有理数");
        tap(root(a), "搜索");
        assertEquals(2, courses(a));
        assertTrue(screenText(a).contains("有理数的认识") && screenText(a).contains("有理数的加减法"));

        ((EditText) a.findViewById(R.id.et_content)).setText("函数");
        tap(root(a), "搜索");
        assertEquals(0, courses(a));
    }

    @Test
    public void loadMoreAsksForTheNextPageAndRefreshStartsAgain() {
        // Twenty-two extra courses are seeded so the list runs past one page.
        for (int i = 1; i <= 22; i++) {
            backend.courses.publish("306", "听力练习" + i);
        }
        loginStudent();
        KCXXActivity a = open(KCXXActivity.class, intent(KCXXActivity.class));
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The first page gives 20 courses plus one more adapter item.
        assertEquals(20 + 1, courses(a));

        scrollToEnd(grid);
        // waitFor keeps checking until the second page has arrived and the count reaches 30.
        waitFor("page 2", () -> courses(a) == 30);

        PtrFrameLayout pull = a.findViewById(R.id.ptr_listview_framelayout);
        // A zero close duration and a zero-delay autoRefresh let the refresh run without waiting
        // on the header animation.
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        waitFor("page 1 again", () -> courses(a) == 20 + 1);
    }
}
