/*
 * Robolectric tests for the study-circle screens. The circles page shows the student's circles and
 * the hot ones, and each more button opens MoreCircleActivity. The circle detail screen has tabs
 * for courses, ratings, notices, notes, teachers and certificates, and its courses and teachers
 * open the player and the teacher page. Signing in, joining and rating a circle are written to the
 * backend and show on a fresh screen. Two paging tests cover the more-circles list and a teacher's
 * course list.
 */
package com.braviro.wzjy.student.zzxx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.CircleDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.ClassCircleActivity;
import com.braviro.wzjy.student.activity.zzxx.MoreCircleActivity;
import com.braviro.wzjy.student.activity.zzxx.TeacherDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyCircleTest extends ZzxxSupport {

    private static CircleDetailActivity circle(String id) {
        return open(CircleDetailActivity.class, intent(CircleDetailActivity.class).putExtra("id", id));
    }

    /**
     * Taps the tab label inside the tab strip, then reads the visible mListview. A ListView is
     * read row by row through its adapter; any other view yields its texts.
     */
    private static List<String> tab(Activity a, String name) {
        tap(a.findViewById(R.id.dtt_table), name);
        View list = shown(root(a), R.id.mListview);
        return list instanceof ListView ? rows((ListView) list) : texts(list);
    }

    /**
     * Adapter item count of the page's recyclerview.
     */
    private static int circles(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void theCirclesPageShowsMineAndHotAndMoreListsEach() {
        loginStudent();
        ClassCircleActivity a = open(ClassCircleActivity.class, intent(ClassCircleActivity.class));
        List<String> mine = texts(a.findViewById(R.id.recyclerview_now_live));
        List<String> hot = texts(a.findViewById(R.id.recyclerview_last_live));
        // Circle 503 is not in the student's own list.
        assertTrue(mine.toString(), mine.contains("数学思维圈") && mine.contains("物理实验室") && !mine.contains("英语角"));
        // The hot list shows the English circle together with its course count.
        assertTrue(hot.toString(), hot.contains("英语角") && hot.contains("4课程"));

        tap(a.findViewById(R.id.recyclerview_last_live), "英语角");
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        a.findViewById(R.id.btn_now_more).performClick();
        MoreCircleActivity more = open(MoreCircleActivity.class, shadowOf(a).getNextStartedActivity());
        String mineMore = screenText(more);
        assertTrue(mineMore, mineMore.contains("我的学习圈") && mineMore.contains("物理实验室") && !mineMore.contains("英语角"));

        a.findViewById(R.id.btn_last_more).performClick();
        more = open(MoreCircleActivity.class, shadowOf(a).getNextStartedActivity());
        String hotMore = screenText(more);
        assertTrue(hotMore, hotMore.contains("热门学习圈") && hotMore.contains("英语角") && hotMore.contains("数学思维圈"));
    }

    @Test
    public void moreCirclesAsksForTheNextPage() {
        for (int i = 1; i <= 22; i++) {
            // Twenty-two circles are opened under "502"; the type "3" list then grows to 26 after
            // the second page.
            backend.courses.circles.open("502", "英语沙龙" + i);
        }
        loginStudent();
        MoreCircleActivity more = open(MoreCircleActivity.class, intent(MoreCircleActivity.class).putExtra("type", "3"));
        scrollToEnd(more.findViewById(R.id.recyclerview));
        waitFor("page 2", () -> circles(more) == 26);
    }

    @Test
    public void theTeacherPageAsksForTheNextPageAtTheEndOfItsCourses() {
        // Twenty courses are published so the teacher's list goes past one page.
        for (int i = 1; i <= 20; i++) {
            backend.courses.publish("308", "几何专题" + i);
        }
        loginStudent();
        TeacherDetailActivity t = open(TeacherDetailActivity.class, intent(TeacherDetailActivity.class).putExtra("teacId", "t2"));
        ListView list = t.findViewById(R.id.mListview);
        // Counting 人已报名 counts course rows: 20 on the first page, and the header shows the total
        // of 25.
        assertEquals(20, count(String.join("\n", rows(list)), "人已报名"));
        assertTrue(screenText(t).contains("25"));

        // The selection only takes effect on layout, so the list is measured and laid out at a
        // fixed size. The registered scroll listener is then called with an idle state to run the
        // list's end-of-list check.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("page 2", () -> count(String.join("\n", rows(list)), "人已报名") == 25);
        // Once the last five arrive, the list shows its no-more-data notice.
        assertTrue(texts(list).contains("没有更多数据!"));
    }

    @Test
    public void theCircleDetailShowsEachTabAndOpensLessonsAndTeachers() {
        loginStudent();
        CircleDetailActivity a = circle("501");
        String head = screenText(a);
        assertTrue(head, head.contains("数学思维圈") && head.contains("1评价") && head.contains("学员(1)") && head.contains("课程(4)")
                && head.contains("一起练思维、攻难题的数学学习圈。") && head.contains("已加入") && head.contains("本学习圈每周发布思维训练题"));

        List<String> courses = tab(a, "课程");
        assertEquals(4, courses.size());
        assertTrue(courses.toString(), courses.get(0).equals("有理数的认识") && courses.get(3).equals("全等三角形"));
        ListView list = shown(root(a), R.id.mListview);
        // Builds row 0 straight from the adapter. Tapping the course title inside that row view
        // reveals its lessons in the same view, which texts(row) then reads.
        View row = list.getAdapter().getView(0, null, list);
        tap(row, "有理数的认识");
        assertTrue(texts(row).toString(), texts(row).contains("第3讲 数轴"));
        // The lesson text sits in a child view, so the walk climbs to the nearest ancestor with a
        // click listener. The click is done here without tap because the started intent is read
        // right after.
        View tile = find(row, "第2讲 有理数的分类");
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(WebPlayActivity.class.getName(), play.getComponent().getClassName());
        // The second lesson of course 301 is tile position 1.
        assertEquals("301", play.getStringExtra("curriculumId"));
        assertEquals(1, play.getIntExtra("position", -1));

        assertTrue(String.join("", tab(a, "评价")).contains("每周的思维题很有挑战。"));
        assertFalse(screenText(a).contains("提交评价"));
        assertTrue(String.join("", tab(a, "公告")).contains("本周五进行有理数单元测试"));
        assertTrue(String.join("", tab(a, "笔记")).contains("绝对值的几何意义"));

        List<String> teachers = tab(a, "师资");
        assertTrue(teachers.toString(), teachers.get(0).contains("李强"));
        // Teacher row 0 carries teacher id t2, and that teacher's page lists only that teacher's
        // courses.
        tapRow(shown(root(a), R.id.mListview), 0);
        Intent teacher = shadowOf(a).getNextStartedActivity();
        assertEquals("t2", teacher.getStringExtra("teacId"));
        TeacherDetailActivity t = open(TeacherDetailActivity.class, teacher);
        assertTrue(screenText(t).contains("杭州市示范中学,数学一级教师"));
        String taught = String.join("\n", rows((ListView) t.findViewById(R.id.mListview)));
        assertTrue(taught, taught.contains("有理数的认识") && taught.contains("全等三角形") && !taught.contains("古代诗歌四首"));

        tap(a.findViewById(R.id.dtt_table), "证书");
        // The joined circle shows its certificate image.
        assertEquals(View.VISIBLE, shown(root(a), R.id.iv_zhengshu).getVisibility());
    }

    @Test
    public void signingInJoiningAndRatingAreStoredAndShowOnReload() {
        loginStudent();
        CircleDetailActivity a = circle("503");
        assertTrue(screenText(a).contains("申请加入") && screenText(a).contains("学员(0)"));
        tap(root(a), "签到");
        waitFor("refusal", () -> "签到失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screenText(a).contains("签到") && !screenText(a).contains("已签到"));

        tap(root(a), "申请加入");
        waitFor("join", () -> screenText(a).contains("已加入"));
        tap(root(a), "签到");
        waitFor("sign-in", () -> screenText(a).contains("已签到"));

        tab(a, "评价");
        ((EditText) shown(root(a), R.id.edit_pingjia_text)).setText("书单选得很好");
        tap(root(a), "提交评价");
        // The new rating must appear in the visible ratings list once the request completes.
        waitFor("rating", () -> String.join("", texts(shown(root(a), R.id.mListview))).contains("书单选得很好"));

        // A fresh screen must show sign-in, membership, the member count and the rating count all
        // updated, and no rating form.
        CircleDetailActivity again = circle("503");
        String head = screenText(again);
        assertTrue(head, head.contains("已签到") && head.contains("已加入") && head.contains("学员(1)") && head.contains("1评价"));
        assertTrue(String.join("", tab(again, "评价")).contains("书单选得很好"));
        assertFalse(screenText(again).contains("提交评价"));
        tap(again.findViewById(R.id.dtt_table), "证书");
        // The certificate tab for this circle shows the no-data view instead of an image.
        assertEquals(View.VISIBLE, shown(root(again), R.id.tv_nodate).getVisibility());
    }
}
