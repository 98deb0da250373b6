/*
 * Robolectric tests for the course detail screen, opened for one course id at a time. They cover
 * the header and progress, each tab's list, and storing a favourite, a question and a rating that
 * must still show when a fresh screen is opened for the same id. They also cover the logged-out
 * path through the login screen and back, and launching the lesson player. The detail, tab and
 * rows helpers open the screen, switch tabs by their label and read whichever list the current tab
 * is showing.
 */
package com.braviro.wzjy.student.zzxx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseDetailTest extends ZzxxSupport {

    /**
     * The course id travels in the "id" extra.
     */
    private static ClassDetailActivity detail(String id) {
        return open(ClassDetailActivity.class, intent(ClassDetailActivity.class).putExtra("id", id));
    }

    /**
     * The search for the label stays inside the tab strip, so the same text elsewhere on screen is
     * not tapped. The rows of the newly shown list come back joined by newlines.
     */
    private static String tab(Activity a, String name) {
        tap(a.findViewById(R.id.dtt_table), name);
        return String.join("\n", rows(root(a)));
    }

    /**
     * shown skips hidden subtrees, so this finds the visible tab's list. It uses mListview when
     * one is visible and lvkejianpop otherwise. Adapter views are read row by row through the
     * adapter, so rows off screen are included; any other view yields its texts.
     */
    private static List<String> rows(View root) {
        View list = shown(root, R.id.mListview) != null ? shown(root, R.id.mListview) : shown(root, R.id.lvkejianpop);
        return list instanceof AdapterView ? ZzxxSupport.rows((AdapterView<?>) list) : texts(list);
    }

    @Test
    public void showsTheHeaderEachTabAndTheProgress() {
        loginStudent();
        ClassDetailActivity a = detail("301");
        String head = screenText(a);
        assertTrue(head, head.contains("有理数的认识") && head.contains("从生活中的正负数说起") && !head.contains("已收藏"));
        // Course 301 is fully completed (3 of 3), so the bar sits at 100 and the lesson tab lists
        // three rows.
        assertTrue(head, head.contains("完成课时 3/3") && head.contains("学习完了") && head.contains("下一课时：已全部完成"));
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.pb_progressbar)).getProgress());
        assertEquals(3, rows(root(a)).size());

        tap(a.findViewById(R.id.dtt_table), "课程概况");
        assertTrue(screenText(a).contains("本课程通过温度、海拔等生活实例引入负数"));

        String discussion = tab(a, "讨论区");
        assertTrue(discussion, discussion.contains("负数可以比较大小吗？") && discussion.contains("0 是正数还是负数？"));
        // The 精华 filter keeps only featured posts, so the second question must disappear.
        tap(root(a), "精华");
        String featured = String.join("\n", rows(root(a)));
        assertTrue(featured, featured.contains("负数可以比较大小吗？") && !featured.contains("0 是正数还是负数？"));

        tap(a.findViewById(R.id.dtt_table), "课程笔记");
        assertEquals(2, rows(root(a)).size());

        String tests = tab(a, "课程测试");
        assertTrue(tests, tests.contains("比 -2 小 1 的数是（ ）") && tests.contains("说说数轴的三要素。"));
        // The 答题 tap is looked up only inside the tests list, and the started intent's url names
        // the question id.
        tap(shown(root(a), R.id.lvkejianpop), "答题");
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("questionId=701"));

        String ratings = tab(a, "课程评价");
        assertTrue(ratings, ratings.contains("讲得很清楚，例子贴近生活。"));
        assertTrue(screenText(a).contains("提交评价"));
    }

    @Test
    public void favouriteQuestionAndRatingAreStoredAndShowOnReload() {
        loginStudent();
        ClassDetailActivity a = detail("302");
        assertTrue(screenText(a).contains("完成课时 1/3") && screenText(a).contains("继续学习"));
        // The favourite area is clicked by id; its label text changes once the request succeeds,
        // so waitFor polls for 已收藏.
        a.findViewById(R.id.ll_class_detail_soucang).performClick();
        waitFor("favourite", () -> screenText(a).contains("已收藏"));

        tab(a, "讨论区");
        tap(root(a), "我要提问");
        ((EditText) dialogRoot().findViewById(R.id.et_1)).setText("相反数怎么求？");
        ((EditText) dialogRoot().findViewById(R.id.et_2)).setText("-7 的相反数是多少？");
        tap(dialogRoot(), "提交");
        waitFor("question", () -> String.join("", rows(root(a))).contains("相反数怎么求？"));

        tab(a, "课程评价");
        shown(root(a), R.id.iv_pingjia_star2).findViewById(R.id.v_star_4).performClick();
        ((EditText) shown(root(a), R.id.edit_pingjia_text)).setText("例题很有帮助");
        tap(root(a), "提交评价");
        waitFor("rating", () -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));

        // A second, freshly built screen for the same id shows that the favourite, question and
        // rating came back from the backend and not from the first screen's views.
        ClassDetailActivity again = detail("302");
        assertTrue(screenText(again).contains("已收藏"));
        assertTrue(tab(again, "讨论区").contains("相反数怎么求？"));
        String ratings = tab(again, "课程评价");
        assertTrue(ratings, ratings.contains("例题很有帮助") && ratings.contains("林晓"));
        // Once the student has rated, the submit button is no longer offered.
        assertFalse(screenText(again).contains("提交评价"));
    }

    @Test
    public void emptyRatingIsRefusedAndASecondTapRemovesTheFavourite() {
        loginStudent();
        ClassDetailActivity a = detail("303");
        assertTrue(screenText(a).contains("已收藏"));
        a.findViewById(R.id.ll_class_detail_soucang).performClick();
        waitFor("unfavourite", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen must show the plain 收藏 label.
        String reloaded = screenText(detail("303"));
        assertTrue(reloaded, reloaded.contains("收藏") && !reloaded.contains("已收藏"));

        tab(a, "课程评价");
        // Submitting with no text is refused with a toast, and the form stays.
        tap(root(a), "提交评价");
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(a).contains("提交评价"));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginAndComesBackSignedIn() {
        ClassDetailActivity a = detail("302");
        assertEquals(View.GONE, a.findViewById(R.id.ll_next_area).getVisibility());
        assertFalse(screenText(a).contains("课程评价"));

        a.findViewById(R.id.ll_class_detail_soucang).performClick();
        // The favourite click asks for login for a result with request code 1009.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity2.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(1009, asked.requestCode);
        // Drains the plain started-activity queue so later reads do not return this login intent.
        shadowOf(a).getNextStartedActivity();

        // The login screen is built from the same intent, and the calling activity is set so it
        // runs as a screen started for a result.
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, asked.intent).setup().get();
        shadowOf(login).setCallingActivity(a.getComponentName());
        ((EditText) login.findViewById(R.id.et_login_name)).setText(STUDENT);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", login::isFinishing);
        // A successful login finishes with RESULT_OK and starts no other screen.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The login result is delivered to the detail screen by hand, matched through the request
        // intent; the signed-in header must then load.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitFor("signed-in view", () -> screenText(a).contains("完成课时 1/3"));
        assertTrue(screenText(a).contains("课程评价") && screenText(a).contains("继续学习"));
    }

    @Test
    public void continueLearningPlaysTheNextLesson() {
        loginStudent();
        ClassDetailActivity a = detail("302");
        // With 1 of 3 lessons done, the next lesson is the second one, and continue opens the
        // player on it.
        assertTrue(screenText(a).contains("下一课时：第2讲 有理数的减法"));
        a.findViewById(R.id.bt_class_detail_jixu).performClick();
        WebPlayActivity p = open(WebPlayActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("第2讲 有理数的减法", ((TextView) p.findViewById(R.id.tv_web_play_title)).getText().toString());
    }

    @Test
    public void aLessonOpensThePlayerAtThatLesson() {
        loginStudent();
        ClassDetailActivity a = detail("302");
        // Row 1 is the second lesson. The intent carries the course id and that position, which
        // the player uses to pick its title and video.
        tapRow((ListView) shown(root(a), R.id.mListview), 1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(WebPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("302", play.getStringExtra("curriculumId"));
        assertEquals(1, play.getIntExtra("position", -1));

        WebPlayActivity p = open(WebPlayActivity.class, play);
        WebView web = p.findViewById(R.id.wv_web_play);
        ListView lessons = p.findViewById(R.id.lv_web_play);
        assertEquals("第2讲 有理数的减法", ((TextView) p.findViewById(R.id.tv_web_play_title)).getText().toString());
        // The player loads a video file URL into the web view, not a page.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches("http://school-app\\.example/a/app/files/video-.+\\.mp4"));
        assertEquals(3, rows(lessons).size());

        String second = shadowOf(web).getLastLoadedUrl();
        // Picking row 2 in the player's own list switches the title and loads a different URL.
        tapRow(lessons, 2);
        assertEquals("第3讲 加减混合运算", ((TextView) p.findViewById(R.id.tv_web_play_title)).getText().toString());
        assertFalse(second.equals(shadowOf(web).getLastLoadedUrl()));
    }
}
