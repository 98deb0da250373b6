/*
 * Robolectric tests of the month calendar screen for a signed-in student. expected() builds
 * per-day class counts from the fake backend, and marked() reads the counts the calendar grid
 * shows for the displayed month. The tests compare the two maps after opening the screen, after a
 * leftward swipe and after picking a date in the header's dialog. Both maps are TreeMaps keyed by
 * day-of-month strings, so equality ignores the order in which days were found. The grid checks go
 * through waitFor because the counts may not be present immediately after the screen opens.
 */
package com.braviro.wzjy.student.hdkt;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.hdkc.HDKTMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.Map;
import java.util.TreeMap;

import static com.braviro.wzjy.student.hdkt.WeekCalendarTest.rows;
import static org.junit.Assert.assertEquals;

public class MonthCalendarTest extends TestSupport {

    @Before
    public void signIn() {
        // Runs before each test, so every screen here opens as a signed-in student.
        loginStudent();
    }

    /**
     * Scans backend class ids upward from 101 and stops at the first id with no class, so ids must
     * be contiguous; a gap hides every later class. Only classes whose dateTime starts with the
     * month's "yyyy-MM" text are counted. Each count is kept as a label string like the grid's,
     * e.g. a second class on day 7 turns "1节课" into "2节课".
     */
    static Map<String, String> expected(YearMonth month) {
        Map<String, String> out = new TreeMap<>();
        for (int id = 101; backend.classes.klass(String.valueOf(id)) != null; id++) {
            JSONObject k = backend.classes.klass(String.valueOf(id));
            if (k.getString("dateTime").startsWith(month.toString())) {
                // substring(8) of a "yyyy-MM-dd" value is the two-digit day, and parseInt drops a
                // leading zero ("07" becomes "7") so the key matches the grid's day label; extra
                // text after the date would make parseInt throw.
                String day = String.valueOf(Integer.parseInt(k.getString("dateTime").substring(8)));
                int n = out.containsKey(day) ? Integer.parseInt(out.get(day).replace("节课", "")) : 0;
                out.put(day, (n + 1) + "节课");
            }
        }
        return out;
    }

    /**
     * The grid also shows days of neighbouring months, so inMonth flips at each cell labelled "1".
     * The first "1" turns it on at the start of the shown month, and the next one turns it off at
     * the start of the following month, which skips leading and trailing days. Cells with empty
     * count text have no classes and are left out, matching expected(), which only holds days that
     * have classes.
     */
    static Map<String, String> marked(HDKTMainActivity a) {
        Map<String, String> out = new TreeMap<>();
        boolean inMonth = false;
        for (View cell : rows((RecyclerView) a.findViewById(R.id.recycle_view))) {
            String day = ((TextView) cell.findViewById(R.id.tv_calendar_day)).getText().toString();
            String count = ((TextView) cell.findViewById(R.id.tv_calendar_count)).getText().toString();
            inMonth = "1".equals(day) ? !inMonth : inMonth;
            if (inMonth && !count.isEmpty()) {
                out.put(day, count);
            }
        }
        return out;
    }

    /**
     * The month is not zero-padded, so month 5 gives "5月", not "05月".
     */
    static String title(YearMonth m) {
        return m.getYear() + "年" + m.getMonthValue() + "月";
    }

    @Test
    public void showsTheMonthsClassesAndSwipingChangesMonth() {
        HDKTMainActivity a = open(HDKTMainActivity.class, new Intent());
        YearMonth now = YearMonth.now();
        assertEquals(title(now), ((TextView) a.findViewById(R.id.tv_date)).getText().toString());
        // The non-empty clause stops two empty maps from passing, for example when no data ever
        // arrived, so the fake backend must have classes in the current month.
        waitFor("this month's classes", () -> marked(a).equals(expected(now)) && !marked(a).isEmpty());

        View grid = a.findViewById(R.id.recycle_view);
        // Synthetic drag from x=900 through 600 to 300 over 40 ms with 10 px of vertical drift.
        // The header is asserted right after, without waiting, so the month change must happen
        // during the touch handling.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 300, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 600, 305, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 310, 0));
        YearMonth next = now.plusMonths(1);
        assertEquals(title(next), ((TextView) a.findViewById(R.id.tv_date)).getText().toString());
        // The next month may have no classes, so empty maps are accepted here.
        waitFor("next month's classes", () -> marked(a).equals(expected(next)));
    }

    @Test
    public void pickingADateShowsThatMonth() {
        HDKTMainActivity a = open(HDKTMainActivity.class, new Intent());
        YearMonth earlier = YearMonth.now().minusMonths(1);
        // Tapping the header opens a date dialog, and ShadowDialog returns the most recently shown
        // one.
        a.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence the -1. Day 15 exists in every month, and
        // only the month is checked.
        picker.updateDate(earlier.getYear(), earlier.getMonthValue() - 1, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("that month's classes", () -> marked(a).equals(expected(earlier))
                && title(earlier).equals(((TextView) a.findViewById(R.id.tv_date)).getText().toString()));
    }
}
