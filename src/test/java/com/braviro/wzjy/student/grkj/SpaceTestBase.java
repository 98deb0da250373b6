/*
 * Helpers shared by the personal-space tests. openSpace logs the student in and reaches
 * GRKJMainActivity from the home screen, and tab returns the root view of the visible tab
 * fragment. The remaining helpers pick a day and find rows in that tab's nested lists. The usual
 * order is openSpace, tab, then showDayOf or pickDate, then course and item. course must run
 * before item, because item looks inside the course row's own list, which course opens.
 */
package com.braviro.wzjy.student.grkj;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public abstract class SpaceTestBase extends TestSupport {

    /**
     * The tab buttons in order: tab(space, n) clicks TABS[n - 1], so types run from 1 to 8.
     */
    private static final int[] TABS = {R.id.tv_grkj_tab_1, R.id.tv_grkj_tab_2, R.id.tv_grkj_tab_3, R.id.tv_grkj_tab_4,
            R.id.tv_grkj_tab_5, R.id.tv_grkj_tab_6, R.id.tv_grkj_tab_7, R.id.tv_grkj_tab_8};

    protected static GRKJMainActivity openSpace() {
        loginStudent();
        MainActivity main = open(MainActivity.class, new Intent());
        // Drains every activity MainActivity started on launch, so the intent taken after the
        // home_1 click is the one that click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.home_1).performClick();
        return open(GRKJMainActivity.class, shadowOf(main).getNextStartedActivity());
    }

    protected static View tab(GRKJMainActivity space, int type) {
        space.findViewById(TABS[type - 1]).performClick();
        settle();
        // The lookup runs after settle so that the fragment the click shows is already visible.
        // The first visible fragment wins.
        for (Fragment f : space.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    protected static void pickDate(View tab, int field, LocalDate d) {
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so March (3) is passed as 2. The positive button
        // then applies the date the same way a user's OK would.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The day of a seeded lesson (some start minutes from now, so near midnight they fall on another day). */
    protected static LocalDate dayOf(String currId) {
        // dateTime must be a plain ISO date for LocalDate.parse, or parsing throws.
        return LocalDate.parse(backend.classes.klass(currId).getString("dateTime"));
    }

    /** Shows the day list of the lesson's day, picking it in the date field when it is not the day shown. */
    protected static void showDayOf(View tab, int field, String currId) {
        LocalDate d = dayOf(currId);
        // The date field shows the ISO form that LocalDate.toString gives. Equal text means the
        // day is already shown, and no dialog is opened.
        if (!d.toString().equals(((TextView) tab.findViewById(field)).getText().toString())) {
            pickDate(tab, field, d);
        }
    }

    /** The strip's task figure under a day of the week shown. */
    protected static String task(View tab, LocalDate d) {
        int[] ids = {R.id.view_weekcalender_task1, R.id.view_weekcalender_task2, R.id.view_weekcalender_task3,
                R.id.view_weekcalender_task4, R.id.view_weekcalender_task5, R.id.view_weekcalender_task6,
                R.id.view_weekcalender_task7};
        // getValue is 1 for Monday through 7 for Sunday, so Monday reads task1 and Sunday reads
        // task7. d must be in the week the strip shows.
        return ((TextView) tab.findViewById(R.id.weekCalender1).findViewById(ids[d.getDayOfWeek().getValue() - 1])).getText().toString();
    }

    protected static List<View> rows(RecyclerView rv) {
        // Measuring 1080 wide and at most 5000 tall, then laying out, binds holders for the rows
        // that fit. A row outside that space has no holder and is added as null, which keeps each
        // list index equal to its adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : h.itemView);
        }
        return out;
    }

    /** The day list's course titles. */
    protected static List<String> courses(View tab) {
        List<String> out = new ArrayList<>();
        for (View row : rows((RecyclerView) tab.findViewById(R.id.recyclerview))) {
            // A row's first text is its title, for example [数学] 李强 一次函数的图像.
            out.add(texts(row).get(0));
        }
        return out;
    }

    /** Waits for today's list, so that a day picked next is not overwritten by it. */
    protected static void loaded(View tab) {
        waitFor("day list", () -> !courses(tab).isEmpty());
    }

    /** Opens the course row whose title ends with name, once the day list has arrived. */
    protected static View course(View tab, String name) {
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Matching is by title suffix because titles begin with subject and teacher. The first
        // matching row is used.
        waitFor("course " + name, () -> courses(tab).stream().anyMatch(t -> t.endsWith(name)));
        for (View row : rows(list)) {
            if (texts(row).get(0).endsWith(name)) {
                // Only a row whose nested list is not visible gets its header clicked; a row that
                // is already open is left as it is.
                if (row.findViewById(R.id.recyclerview).getVisibility() != View.VISIBLE) {
                    row.findViewById(R.id.adp_grkj_kqyx_kc).performClick();
                }
                return row;
            }
        }
        throw new AssertionError(name);
    }

    /** The item row of an opened course that shows the text. */
    protected static View item(View course, String text) {
        for (View row : rows((RecyclerView) course.findViewById(R.id.recyclerview))) {
            // Texts are joined with spaces, so the text may span two views of the row. The first
            // row containing it is returned.
            if (String.join(" ", texts(row)).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no item " + text);
    }
}
