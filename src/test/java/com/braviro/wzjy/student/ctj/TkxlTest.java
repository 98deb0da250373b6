/*
 * Tests the bank test list screen: opening an unanswered test for answering, opening a marked test
 * for viewing, the three status tabs, an in-place refresh after handing in, and paging. Most
 * checks read the adapter's backing list of TkxlBean through tests. That reflection returns the
 * live list, so repeated calls see each reload. names, status and row all index into that list.
 * row assumes names and adapter positions stay in the same order.
 */
package com.braviro.wzjy.student.ctj;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.tkxl.TKXLActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.model.tkxl.TkxlBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.webview.WebSiteActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.braviro.wzjy.student.ctj.CtjTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TkxlTest extends TestSupport {

    @Before
    public void logIn() {
        loginStudent();
    }

    @Test
    public void startingAnOpenTestOpensItsPaperToAnswer() {
        TKXLActivity a = open(TKXLActivity.class, new Intent());
        waitFor("tests", () -> !tests(a).isEmpty());
        // row looks the entry up by name, so the test does not depend on where it sits in the
        // list.
        View row = row(a, "一次函数单元测试");
        assertEquals("未完成", text(row, R.id.adp_tkxl_list_status));
        assertEquals("答题", text(row, R.id.adp_tkxl_list_show));
        row.findViewById(R.id.adp_tkxl_list_show).performClick();
        waitFor("paper page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.startsWith("file:///android_asset/vue/index.html#/paper?"));
        // An unanswered test opens with isAnswer=2; the finished-test case below expects
        // isAnswer=1 for the same kind of url.
        assertTrue(url, url.endsWith("&paperType=1&paperId=211&isAnswer=2"));
    }

    @Test
    public void aDoneTestOpensForViewing() {
        TKXLActivity a = open(TKXLActivity.class, new Intent());
        a.findViewById(R.id.fra_grkj_tkxl_finished).performClick();
        waitFor("finished tests", () -> names(a).contains("不等式专项练习"));
        View row = row(a, "不等式专项练习");
        assertEquals("已批改", text(row, R.id.adp_tkxl_list_status));
        row.findViewById(R.id.adp_tkxl_list_show).performClick();
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("&paperType=1&paperId=212&isAnswer=1"));
    }

    @Test
    public void tabsShowUnfinishedThenFinishedThenAll() {
        TKXLActivity a = open(TKXLActivity.class, new Intent().putExtra("index", 2));
        // As on the progress screens, index 2 still leaves the unfinished tab checked.
        assertTrue(((RadioButton) a.findViewById(R.id.fra_grkj_tkxl_nofinish)).isChecked());
        waitFor("unfinished", () -> !tests(a).isEmpty());
        for (TkxlBean t : tests(a)) {
            // Status 0 is what every entry on the unfinished tab carries; the test name is the
            // failure message.
            assertEquals(t.getTestName(), 0, t.getStatus());
        }
        a.findViewById(R.id.fra_grkj_tkxl_finished).performClick();
        // Checking only the first entry's status detects that the finished data has replaced the
        // unfinished list.
        waitFor("finished", () -> !tests(a).isEmpty() && tests(a).get(0).getStatus() != 0);
        List<String> finished = names(a);
        for (TkxlBean t : tests(a)) {
            assertTrue(t.getTestName(), t.getStatus() != 0);
        }
        assertTrue(finished.toString(), finished.contains("不等式专项练习") && !finished.contains("一次函数单元测试"));
        a.findViewById(R.id.fra_grkj_tkxl_all).performClick();
        waitFor("all", () -> names(a).containsAll(finished) && names(a).contains("一次函数单元测试"));
    }

    @Test
    public void handingInRefreshesTheListInPlace() {
        TKXLActivity a = open(TKXLActivity.class, new Intent());
        waitFor("tests", () -> !tests(a).isEmpty());
        List<String> before = names(a);
        AtomicBoolean done = new AtomicBoolean();
        // Hands in test 214 through the API. On success the callback posts ReflushEvent(7) on the
        // default EventBus, and that event is what the screen reacts to here.
        GrkjApi.checkQbankComplete("214", new NSCallback<Map>(RuntimeEnvironment.getApplication(), Map.class) {
            @Override
            public void onSuccess(Map bean) {
                EventBus.getDefault().post(new ReflushEvent(7));
                done.set(true);
            }
        });
        waitFor("handed in", done::get);
        // status returns 0 when the name is absent, so the wait continues while the test is
        // missing or still unfinished.
        waitFor("refreshed", () -> status(a, "古诗文小测") != 0);
        settle();
        // The refresh must keep the same names in the same order, not reorder or drop entries.
        assertEquals(before, names(a));
        assertEquals("已批改", text(row(a, "古诗文小测"), R.id.adp_tkxl_list_status));
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() {
        // Publishes 100 extra bank tests so the first page fills completely and a fixture test
        // falls onto the next page.
        for (int i = 0; i < 100; i++) {
            backend.exam.publishBankTest("22", "t2", "一次函数练习 " + i, 1001, 1002);
        }
        TKXLActivity a = open(TKXLActivity.class, new Intent());
        waitFor("page 1", () -> tests(a).size() == 100);
        assertFalse(names(a).contains("数学期中复习卷"));
        // Laying out every row reaches the end of the list, which is what triggers loading the
        // next page.
        rows((RecyclerView) a.findViewById(R.id.recyclerview));
        waitFor("page 2", () -> tests(a).size() > 100);
        assertTrue(names(a).contains("数学期中复习卷"));
        // The HashSet size equals the list size only if the second page added no repeated names.
        assertEquals(names(a).size(), new HashSet<>(names(a)).size());
    }

    /**
     * Two reflective reads: the activity's adapter field, then that adapter's own mDataList.
     * Failures become AssertionErrors.
     */
    static List<TkxlBean> tests(TKXLActivity a) {
        try {
            Field f = TKXLActivity.class.getDeclaredField("adapter");
            f.setAccessible(true);
            Object adapter = f.get(a);
            Field d = adapter.getClass().getDeclaredField("mDataList");
            d.setAccessible(true);
            return (List<TkxlBean>) d.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> names(TKXLActivity a) {
        List<String> out = new ArrayList<>();
        for (TkxlBean t : tests(a)) {
            out.add(t.getTestName());
        }
        return out;
    }

    /**
     * An index of -1 from indexOf maps to 0, the unfinished status, rather than failing.
     */
    static int status(TKXLActivity a, String name) {
        int i = names(a).indexOf(name);
        return i < 0 ? 0 : tests(a).get(i).getStatus();
    }

    /**
     * Lays out the whole list each call, so the returned view reflects the current data.
     */
    static View row(TKXLActivity a, String name) {
        return rows((RecyclerView) a.findViewById(R.id.recyclerview)).get(names(a).indexOf(name));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
