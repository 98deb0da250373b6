/*
 * Tests the week calendar reached from the home screen, its swipe to the next week, and the class
 * search screen, checking what they show against the fake backend's classes. It also provides
 * static helpers used by the other hdkt tests. rows lays out a RecyclerView at a fixed size and
 * returns one item view per adapter position. lessonsOn lists the classes on one day. The @Before
 * step signs in and keeps the returned intent for opening the home screen.
 */
package com.braviro.wzjy.student.hdkt;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.hdkc.HDKTSearchActivity;
import com.braviro.wzjy.student.activity.hdkc.HDKTWeekCalendarActivity;
import com.braviro.wzjy.student.activity.hdkc.KeChenXiangQingActivity;
import com.braviro.wzjy.student.activity.hdkc.hdktActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeekCalendarTest extends TestSupport {

    /**
     * The intent returned by login, used to open MainActivity as the signed-in student.
     */
    private Intent home;

    @Before
    public void signIn() {
        home = login(STUDENT, PASSWORD);
    }

    /**
     * Uses the same contiguous-id scan from 101 as MonthCalendarTest.expected, but matches
     * dateTime exactly against LocalDate's "yyyy-MM-dd" text. Backend id order is kept, and the
     * day list is compared against that order.
     */
    static List<JSONObject> lessonsOn(LocalDate day) {
        List<JSONObject> out = new ArrayList<>();
        for (int id = 101; backend.classes.klass(String.valueOf(id)) != null; id++) {
            JSONObject k = backend.classes.klass(String.valueOf(id));
            if (k.getString("dateTime").equals(day.toString())) {
                out.add(k);
            }
        }
        return out;
    }

    /**
     * Measuring and laying out at an exact 1080x1920 binds the items so their views can be read.
     * findViewHolderForAdapterPosition returns null for any position that was not laid out, so
     * callers rely on all items fitting in that area.
     */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_class)).getText().toString();
    }

    /**
     * The day index runs from 0 for Monday to 6 for Sunday and maps to the seven count views on
     * one week page.
     */
    static String count(ViewGroup page, int day) {
        int[] ids = {R.id.view_weekcalender_task1, R.id.view_weekcalender_task2, R.id.view_weekcalender_task3,
                R.id.view_weekcalender_task4, R.id.view_weekcalender_task5, R.id.view_weekcalender_task6,
                R.id.view_weekcalender_task7};
        return ((TextView) page.findViewById(ids[day])).getText().toString();
    }

    @Test
    public void weekShowsDayCountsAndTheDaysClasses() {
        MainActivity main = open(MainActivity.class, home);
        main.findViewById(R.id.home_5).performClick();
        // The home_5 tile starts the week calendar, and that intent is reused to open it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HDKTWeekCalendarActivity.class.getName(), next.getComponent().getClassName());
        HDKTWeekCalendarActivity week = open(HDKTWeekCalendarActivity.class, next);
        LocalDate today = LocalDate.now();
        // The first flipper child is the page for the current week.
        ViewGroup page = (ViewGroup) ((ViewGroup) week.findViewById(R.id.ViewFlipper1)).getChildAt(0);
        waitFor("week counts", () -> !count(page, 0).isEmpty());
        // getValue() is 1 for Monday through 7 for Sunday, so subtracting 1 gives the index; for
        // example, Wednesday is 3 and maps to index 2, the third count view. The expected text is
        // "课程数 " followed by the count.
        int dow = today.getDayOfWeek().getValue() - 1;
        assertEquals("课程数 " + lessonsOn(today).size(), count(page, dow));

        RecyclerView list = (RecyclerView) week.findViewById(R.id.recyclerview);
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(name(row));
        }
        List<String> expected = new ArrayList<>();
        for (JSONObject k : lessonsOn(today)) {
            expected.add(k.getString("currName"));
        }
        // The list must show today's class names in backend order.
        assertEquals(expected, shown);
    }

    @Test
    public void swipingLeftShowsNextWeekFromItsMonday() {
        HDKTWeekCalendarActivity week = open(HDKTWeekCalendarActivity.class, new Intent());
        View flipper = week.findViewById(R.id.fipweekCalender);
        long t = SystemClock.uptimeMillis();
        // A 600 px leftward drag at y=50 on the week strip moves to the next week.
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 50, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 600, 50, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 50, 0));
        // with(MONDAY) moves to the Monday of the current ISO week, which is six days back when
        // today is Sunday, and plusWeeks(1) gives next week's Monday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1);
        // After the swipe the shown page is the flipper's current view, not necessarily its first
        // child.
        ViewGroup page = (ViewGroup) ((android.widget.ViewFlipper) week.findViewById(R.id.ViewFlipper1)).getCurrentView();
        // Waits until the Sunday slot (index 6) shows next Sunday's count, then checks that the
        // first date slot holds Monday's day of the month.
        waitFor("next week's counts", () -> ("课程数 " + lessonsOn(monday.plusDays(6)).size()).equals(count(page, 6)));
        assertEquals(String.valueOf(monday.getDayOfMonth()),
                ((TextView) page.findViewById(R.id.view_weekcalender_date1)).getText().toString());
        RecyclerView list = (RecyclerView) week.findViewById(R.id.recyclerview);
        // After the swipe the list follows the new week's Monday, so its length must match that
        // day's classes.
        waitFor("Monday's classes", () -> rows(list).size() == lessonsOn(monday).size());
    }

    @Test
    public void searchFindsClassesAndRowsOpenLiveClassOrDetail() {
        HDKTWeekCalendarActivity week = open(HDKTWeekCalendarActivity.class, new Intent());
        week.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(week).getNextStartedActivity();
        assertEquals(HDKTSearchActivity.class.getName(), next.getComponent().getClassName());

        HDKTSearchActivity search = open(HDKTSearchActivity.class, next);
        ((EditText) search.findViewById(R.id.et_content)).setText("李强");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerview);
        waitFor("search results", () -> list.getAdapter().getItemCount() > 0);
        List<String> teachers = new ArrayList<>();
        View live = null;
        View over = null;
        for (View row : rows(list)) {
            teachers.add(((TextView) row.findViewById(R.id.tv_teacher)).getText().toString());
            // Rows are remembered by class name, and the last match wins if a name repeats.
            live = "一次函数的图像".equals(name(row)) ? row : live;
            over = "全等三角形".equals(name(row)) ? row : over;
        }
        assertEquals(3, teachers.size());
        assertTrue(teachers.stream().allMatch("李强"::equals));

        // The commit button on the live class row starts hdktActivity with "tthdcb" set to class
        // id "102" and its title. On the other row, the same button starts the course detail
        // screen with currId "110".
        live.findViewById(R.id.tv_commit).performClick();
        next = shadowOf(search).getNextStartedActivity();
        assertEquals(hdktActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("tthdcb"));
        assertEquals("一次函数的图像", next.getStringExtra("title"));

        over.findViewById(R.id.tv_commit).performClick();
        next = shadowOf(search).getNextStartedActivity();
        assertEquals(KeChenXiangQingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110", next.getStringExtra("currId"));
    }

    @Test
    public void emptySearchIsRefused() {
        HDKTSearchActivity search = open(HDKTSearchActivity.class, new Intent());
        // An empty query shows a toast, leaves the adapter empty and starts nothing.
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
