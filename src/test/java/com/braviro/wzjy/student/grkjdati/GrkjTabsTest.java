/*
 * Tests the three tabs of the personal space main screen. Each test signs in, opens the main
 * screen, taps a tab header and takes the view of the fragment of the expected type from the
 * fragment manager. Lists are read by waiting for the adapter to reach an exact item count. The
 * RecyclerView is then laid out so that each child's texts can be joined into one string per row.
 * Taps on rows are checked through the intent they start, taken from the Robolectric shadow,
 * instead of launching the next screen.
 */
package com.braviro.wzjy.student.grkjdati;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.fragment.grkj.GrkjTkxlFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjWdFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjZzxxFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrkjTabsTest extends TestSupport {

    private GRKJMainActivity main;

    @Before
    public void openSpace() {
        loginStudent();
        main = open(GRKJMainActivity.class, new Intent());
    }

    /**
     * Tab numbers start at 6, so indexes 6, 7 and 8 map to positions 0, 1 and 2 of the header id
     * array, and any other index throws ArrayIndexOutOfBoundsException. settle lets the fragment
     * transaction run after the click. The first fragment that is an instance of type wins; if
     * none matches, the test fails with the type's simple name.
     */
    private View tab(int index, Class<? extends Fragment> type) {
        main.findViewById(new int[]{R.id.tv_grkj_tab_6, R.id.tv_grkj_tab_7, R.id.tv_grkj_tab_8}[index - 6]).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create child views
     * without a real window. Only children that fit in that area are returned, not every adapter
     * item. Each entry is one row's texts joined with spaces. GrkjStandaloneTest also calls this
     * to bind view holders.
     */
    static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(String.join(" ", texts(rv.getChildAt(i))));
        }
        return out;
    }

    /**
     * Waits on the adapter count instead of the child count, because the data arrives
     * asynchronously. The count must match exactly, so a list with more rows than expected keeps
     * waiting.
     */
    private static List<String> waitRows(View page, int count) {
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count);
        return rows(rv);
    }

    @Test
    public void selfStudyListsUnfinishedAndFinishedCoursesAndOpensOne() {
        View page = tab(6, GrkjZzxxFragment.class);
        List<String> unfinished = waitRows(page, 3);
        assertTrue(unfinished.toString(), unfinished.get(0).contains("[数学]") && unfinished.get(0).contains("有理数的加减法"));
        // The finished filter reuses the same RecyclerView, which now holds one row.
        page.findViewById(R.id.fra_grkj_zzxx_finished).performClick();
        List<String> finished = waitRows(page, 1);
        assertTrue(finished.toString(), finished.get(0).contains("有理数的认识"));
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        rv.getChildAt(0).findViewById(R.id.adp_grkj_zzxx_show).performClick();
        // The started activity is only captured, and the course id passed under "id" is checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("id"));
    }

    @Test
    public void bankTabOpensTodaysPaperAndShowsItDoneOnceHandedIn() {
        View page = tab(7, GrkjTkxlFragment.class);
        List<String> papers = waitRows(page, 1);
        assertTrue(papers.toString(), papers.get(0).contains("[八年级数学] 李强 一次函数单元测试") && papers.get(0).contains("答题"));
        // The week calendar shows finished tasks over total tasks: 0/1 before handing in and 1/1
        // afterwards.
        assertTrue(texts(page.findViewById(R.id.fipweekCalender)).contains("任务 0/1"));
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        rv.getChildAt(0).findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        // The row click may start the answer screen asynchronously. peek waits without consuming
        // the intent, and getNext then takes it.
        waitFor("answer screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        GrkjDatiActivity paper = open(GrkjDatiActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(screenText(paper).contains("一次函数单元测试"));
        assertTrue(screenText(paper).contains("剩余时间：45分钟"));
        paper.findViewById(R.id.tv_submitTest).performClick();
        // Handing in goes through the confirmation dialog's OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        waitFor("handed in", paper::isFinishing);
        // After the paper screen finishes, the tab reloads and the row's action text changes from
        // answering to viewing.
        waitFor("tab refreshed", () -> rows(rv).get(0).contains("查看"));
        assertTrue(texts(page.findViewById(R.id.fipweekCalender)).contains("任务 1/1"));
    }

    @Test
    public void pickingAnotherDayListsThatDaysPapersWhichOpenReadOnly() {
        View page = tab(7, GrkjTkxlFragment.class);
        waitRows(page, 1);
        page.findViewById(R.id.fra_grkj_kqyx_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero based, hence getMonthValue minus 1. Picking two days
        // back lists that day's paper.
        LocalDate day = LocalDate.now().minusDays(2);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        waitFor("that day's paper", () -> rows(rv).size() == 1 && rows(rv).get(0).contains("英语基础练习"));
        // The date label uses ISO yyyy-MM-dd, which is what LocalDate.toString produces.
        assertEquals(day.toString(), texts(page.findViewById(R.id.fra_grkj_kqyx_date)).get(0));
        assertTrue(rows(rv).get(0).contains("查看"));
        rv.getChildAt(0).findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A past day's paper opens with type 3 and status 2; read-only opening is checked through
        // these two extras.
        assertEquals("213", next.getStringExtra("paperId"));
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(2, next.getIntExtra("status", 0));
    }

    @Test
    public void questionsTabListsUnansweredAndAnsweredAndShowsOneWithItsReplies() {
        View page = tab(8, GrkjWdFragment.class);
        List<String> open = waitRows(page, 1);
        assertTrue(open.toString(), open.get(0).contains("[数学] 李强 减去负数为什么变成加？"));
        page.findViewById(R.id.fra_grkj_wd_answered).performClick();
        List<String> answered = waitRows(page, 2);
        assertTrue(answered.toString(), answered.get(1).contains("负数可以比较大小吗？"));
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        rv.getChildAt(1).findViewById(R.id.adp_grkj_wd_show).performClick();
        // Question details open in a dialog, not an activity, and their text loads later, so the
        // test waits on the joined texts of the dialog's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("question info", () -> String.join("\n", texts(dialog.getWindow().getDecorView())).contains("在数轴上"));
        String shown = String.join("\n", texts(dialog.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("负数可以比较大小吗？") && shown.contains("林晓发表于") && shown.contains("-3 和 -5 哪个大")
                && shown.contains("李强 发表于"));
    }
}
