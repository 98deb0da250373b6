/*
 * Covers the review tab (tab 2), which has its own date field. A review paper item opens the web
 * paper page, and a question item opens the question-and-answer page. Both start WebSiteActivity,
 * with the paper or question id in the URL's hash route.
 */
package com.braviro.wzjy.student.grkj;

import android.content.Intent;
import android.view.View;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.webview.WebSiteActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends SpaceTestBase {

    @Test
    public void testOpensPaperAndQuestionOpensQa() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 2);
        showDayOf(tab, R.id.fra_grkj_fx_date, "102");
        View course = course(tab, "一次函数的图像");
        // In this tab the warn mark sits on the course row, not on an item.
        assertEquals(View.VISIBLE, course.findViewById(R.id.adp_grkj_kqyx_kc_warn).getVisibility());

        item(course, "一次函数复习检测").findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        // The paper page starts only after a request returns, hence the peek before taking the
        // intent.
        waitFor("paper page", () -> shadowOf(space).peekNextStartedActivity() != null);
        Intent paper = shadowOf(space).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), paper.getComponent().getClassName());
        String url = paper.getStringExtra("url");
        assertTrue(url, url.contains("#/paper?") && url.contains("&paperId=205&isAnswer=2"));

        item(course, "选择题 一次函数 y = kx + b").findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        url = shadowOf(space).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("#/stuhdwd?") && url.contains("&questionId=601&currId=102"));
    }

    @Test
    public void anotherDayShowsThatDaysReview() {
        View tab = tab(openSpace(), 2);
        loaded(tab);
        pickDate(tab, R.id.fra_grkj_fx_date, dayOf("105"));
        // Both halves are needed: the picked day's course must appear and a course of the list
        // shown before must be gone, or the old list could still pass.
        waitFor("yesterday", () -> courses(tab).contains("[数学] 李强 一元一次不等式")
                && !courses(tab).contains("[物理] 赵磊 光的反射"));
        View course = course(tab, "一元一次不等式");
        item(course, "问答题 解不等式时");
        item(course, "不等式复习检测");
    }
}
