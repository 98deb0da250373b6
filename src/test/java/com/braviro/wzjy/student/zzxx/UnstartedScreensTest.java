/*
 * Robolectric tests for screens that tests elsewhere do not start. Recommended courses are listed
 * with the most joined first and open the course detail screen; famous teachers open the teacher
 * page. Placeholder screens show their titles and fixed tile counts, and one more button opens the
 * more-circles screen. The items helper counts a recyclerview's items and treats a list with no
 * adapter as empty.
 */
package com.braviro.wzjy.student.zzxx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.LiveCourseActivity;
import com.braviro.wzjy.student.activity.zzxx.MoreCircleActivity;
import com.braviro.wzjy.student.activity.zzxx.MoreCourseActivity;
import com.braviro.wzjy.student.activity.zzxx.MoreTeacherActivity;
import com.braviro.wzjy.student.activity.zzxx.MoreTuijianActivity;
import com.braviro.wzjy.student.activity.zzxx.TeacherDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.XXQActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnstartedScreensTest extends ZzxxSupport {

    /**
     * A recyclerview with no adapter counts as 0 instead of throwing.
     */
    private static int items(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void recommendedCoursesAreTheMostJoinedFirstAndOpenTheCourse() {
        loginStudent();
        MoreTuijianActivity a = open(MoreTuijianActivity.class, intent(MoreTuijianActivity.class));
        List<String> shown = texts(a.findViewById(R.id.recyclerview));
        assertTrue(screenText(a).contains("推荐课程"));
        // The first tile's title comes first and its count is the next text.
        assertEquals("古代诗歌四首", shown.get(0));
        assertEquals("43", shown.get(1));
        // Of the two courses checked, the one with more joins comes earlier.
        assertTrue(shown.indexOf("有理数的认识") < shown.indexOf("相交线"));
        tap(a.findViewById(R.id.recyclerview), "古代诗歌四首");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("305", next.getStringExtra("id"));
    }

    @Test
    public void famousTeachersOpenTheTeacherPage() {
        loginStudent();
        MoreTeacherActivity a = open(MoreTeacherActivity.class, intent(MoreTeacherActivity.class));
        List<String> shown = texts(a.findViewById(R.id.recyclerview));
        assertTrue(screenText(a).contains("名师讲堂"));
        assertEquals("李强", shown.get(0));
        // The list yields exactly four texts, starting with 李强.
        assertEquals(4, shown.size());
        tap(a.findViewById(R.id.recyclerview), "王芳");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("teacId"));
    }

    @Test
    public void placeholderScreensShowTheirTilesAndTitles() {
        // No login here; these screens render their fixed tiles regardless.
        XXQActivity x = open(XXQActivity.class, intent(XXQActivity.class));
        assertTrue(screenText(x).contains("学习圈"));
        assertEquals(5, items(x, R.id.recyclerview));
        assertEquals(5, items(x, R.id.recyclerview2));
        // The third list is empty or has no adapter, and both cases give 0.
        assertEquals(0, items(x, R.id.recyclerview3));

        // Type "4" gives this screen the 直播预告 title with an empty list.
        MoreCourseActivity m = open(MoreCourseActivity.class, intent(MoreCourseActivity.class).putExtra("type", "4"));
        assertTrue(screenText(m).contains("直播预告"));
        assertEquals(0, items(m, R.id.recyclerview));

        LiveCourseActivity l = open(LiveCourseActivity.class, intent(LiveCourseActivity.class));
        assertTrue(screenText(l).contains("正在直播") && screenText(l).contains("往期直播"));
        // The more button starts only MoreCircleActivity with type "3"; the null check shows no
        // second screen was started.
        l.findViewById(R.id.btn_last_more).performClick();
        Intent next = shadowOf(l).getNextStartedActivity();
        assertEquals(MoreCircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type"));
        assertNull(shadowOf(l).getNextStartedActivity());
    }
}
