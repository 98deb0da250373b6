/*
 * Tests live lessons on tab 5 of the personal space and the detail screen they open. Rows are
 * found by title through lesson, and their texts show the live status label and, when available,
 * an action. The openLive helper opens today's live lesson and waits for its detail data.
 * detailTab then clicks a header child by index and returns the given fragment's view. The tests
 * cover player launches for live and replay, asking a question, rating and the tests tab.
 */
package com.braviro.wzjy.student.grkj;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.vhall.uilibs.Param;
import com.vhall.uilibs.watch.WatchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveTest extends SpaceTestBase {

    /**
     * Collects every text of every laid-out row, one list per lesson.
     */
    private static List<List<String>> lessons(View tab) {
        List<List<String>> out = new ArrayList<>();
        for (View row : rows((RecyclerView) tab.findViewById(R.id.recyclerview))) {
            out.add(texts(row));
        }
        return out;
    }

    private static View lesson(View tab, String title) {
        // Waits until some row contains the title, then scans the laid-out rows again to return
        // that view.
        waitFor("lesson " + title, () -> lessons(tab).stream().anyMatch(r -> r.contains(title)));
        for (View row : rows((RecyclerView) tab.findViewById(R.id.recyclerview))) {
            if (texts(row).contains(title)) {
                return row;
            }
        }
        throw new AssertionError(title);
    }

    private static VideoDetailActivity openLive() {
        GRKJMainActivity space = openSpace();
        lesson(tab(space, 5), "[数学] 李强 有理数加减法直播答疑").findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        // Opens the detail screen from the intent the space just started, with its extras
        // unchanged.
        VideoDetailActivity detail = open(VideoDetailActivity.class, shadowOf(space).getNextStartedActivity());
        // The detail data field is read directly; a non-null value means the lesson info has
        // arrived.
        waitFor("live info", () -> detail.mVideoDetailBean != null);
        return detail;
    }

    /**
     * The header child index and the fragment are passed separately; callers pair them, for
     * example index 1 with mThirdFragment.
     */
    private static View detailTab(VideoDetailActivity detail, int index, Fragment fragment) {
        ((android.view.ViewGroup) detail.findViewById(R.id.ll_parent)).getChildAt(index).performClick();
        settle();
        return fragment.getView();
    }

    /**
     * Builds each item view fresh from the adapter, so it reads texts even for items not laid out
     * on screen.
     */
    private static List<String> listTexts(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            out.addAll(texts(a.getView(i, null, list)));
        }
        return out;
    }

    @Test
    public void todaysLiveAndLookBackOpenDetail() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 5);
        View live = lesson(tab, "[数学] 李强 有理数加减法直播答疑");
        // A lesson that is live shows three texts ending with the view action; one not yet live
        // shows no action text.
        assertEquals(Arrays.asList("直播中", "[数学] 李强 有理数加减法直播答疑", "查看"), texts(live));
        assertEquals(Arrays.asList("未直播", "[数学] 李强 整式化简专题"), texts(lesson(tab, "[数学] 李强 整式化简专题")));
        live.findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("id"));

        // Two days back holds an ended lesson that still offers a replay button.
        pickDate(tab, R.id.fra_grkj_kqyx_date, LocalDate.now().minusDays(2));
        View back = lesson(tab, "[英语] 陈静 英语自然拼读");
        assertEquals(Arrays.asList("直播结束", "[英语] 陈静 英语自然拼读", "回看"), texts(back));
        back.findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        assertEquals("403", shadowOf(space).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void endedLessonWithoutPlaybackOffersNothing() {
        View tab = tab(openSpace(), 5);
        loaded(tab);
        pickDate(tab, R.id.fra_grkj_kqyx_date, LocalDate.now().minusDays(5));
        // Five days back holds an ended lesson with no replay, so its row has only the status and
        // title.
        assertEquals(Arrays.asList("直播结束", "[物理] 赵磊 声现象实验演示"), texts(lesson(tab, "[物理] 赵磊 声现象实验演示")));
    }

    @Test
    public void detailShowsLessonAndTeacherAndOpensPlayer() {
        VideoDetailActivity detail = openLive();
        waitFor("teacher", () -> "李强".equals(((TextView) detail.findViewById(R.id.tv_class_detail_teacher)).getText().toString()));
        assertEquals("有理数加减法直播答疑", ((TextView) detail.findViewById(R.id.tv_class_detail_title)).getText().toString());
        String text = screenText(detail);
        assertTrue(text, text.contains("李强 | 数学一级教师") && text.contains("针对本周作业中的易错题进行集中讲解"));
        TextView watch = detail.findViewById(R.id.bt_class_detail_jixu);
        assertEquals("进入直播", watch.getText().toString());
        watch.performClick();
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(WatchActivity.class.getName(), player.getComponent().getClassName());
        Param param = (Param) player.getSerializableExtra("param");
        // The player gets a Param whose watch id and key come from lesson 401.
        assertEquals("wb401", param.watchId);
        assertEquals("k401", param.key);
        // Type 1 marks a live watch; the replay test expects type 2.
        assertEquals(1, player.getIntExtra("type", 0));
    }

    @Test
    public void lookBackOpensReplay() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 5);
        loaded(tab);
        pickDate(tab, R.id.fra_grkj_kqyx_date, LocalDate.now().minusDays(2));
        lesson(tab, "[英语] 陈静 英语自然拼读").findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        VideoDetailActivity detail = open(VideoDetailActivity.class, shadowOf(space).getNextStartedActivity());
        TextView watch = detail.findViewById(R.id.bt_class_detail_jixu);
        // The button text turns into the replay label only once the ended lesson's details have
        // loaded.
        waitFor("replay", () -> "观看回放".equals(watch.getText().toString()));
        watch.performClick();
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals("wb403", ((Param) player.getSerializableExtra("param")).watchId);
        assertEquals(2, player.getIntExtra("type", 0));
    }

    @Test
    public void askingAddsQuestionToDiscussion() {
        VideoDetailActivity detail = openLive();
        View discuss = detailTab(detail, 1, detail.mThirdFragment);
        ListView list = discuss.findViewById(R.id.mListview);
        // The discussion already holds a fixture question before anything is asked.
        assertTrue(listTexts(list).contains("直播里讲的第 3 题"));
        discuss.findViewById(R.id.tv_class_detail_ask).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_1)).setText("有理数减法怎么变加法？");
        ((EditText) ask.findViewById(R.id.et_2)).setText("例如 3-(-2)");
        // Both dialog fields are filled before confirming; the new question must then appear in
        // the list with a success toast.
        ask.findViewById(R.id.bt_ok).performClick();
        waitFor("question listed", () -> listTexts(list).contains("有理数减法怎么变加法？"));
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingIsRefusedEmptyThenSaved() {
        VideoDetailActivity detail = openLive();
        View rate = detailTab(detail, 4, detail.mSixFragment);
        waitFor("quotas", () -> "内容质量".equals(((TextView) rate.findViewById(R.id.tv_pingjia_star1)).getText().toString()));
        View form = rate.findViewById(R.id.ll_circle_my_pingjia);
        assertEquals(View.VISIBLE, form.getVisibility());
        // Saving with no text is refused with a toast, and the form stays visible.
        rate.findViewById(R.id.bt_pingjia_save).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) rate.findViewById(R.id.edit_pingjia_text)).setText("答疑很及时");
        // Selects the third star in the second star row before saving.
        rate.findViewById(R.id.iv_pingjia_star2).findViewById(R.id.v_star_3).performClick();
        rate.findViewById(R.id.bt_pingjia_save).performClick();
        // A successful save hides the form, and the saved text then appears in the list below.
        waitFor("saved", () -> form.getVisibility() == View.GONE);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        String shown = String.join("\n", texts(rate.findViewById(R.id.mListview)));
        assertTrue(shown, shown.contains("答疑很及时"));
    }

    @Test
    public void testsTabListsQuestionsAndProgress() {
        VideoDetailActivity detail = openLive();
        View tests = detailTab(detail, 3, detail.mEightFragment);
        ListView list = tests.findViewById(R.id.lvkejianpop);
        waitFor("tests", () -> list.getAdapter().getCount() > 0);
        // The header progress and next-lesson lines fill in separately from the test list, so they
        // get their own wait.
        waitFor("progress", () -> "完成课时 0/1".equals(((TextView) detail.findViewById(R.id.tv_class_detail_wancheng)).getText().toString()));
        assertEquals("下一课时：有理数加减法直播答疑", ((TextView) detail.findViewById(R.id.tv_class_detail_next)).getText().toString());
        assertEquals(Arrays.asList("1", "选择题", "5 - (-2) 的结果是（ ）", "答题"), listTexts(list));
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        String url = shadowOf(detail).getNextStartedActivity().getStringExtra("url");
        // The action on the first test item opens a web page carrying the question id and the
        // lesson id as both currId and broadId.
        assertTrue(url, url.contains("#/stuhdwd?") && url.contains("&questionId=704&currId=401&broadId=401"));
    }
}
