/*
 * Robolectric tests for the live-lesson home screen and its "more" lists. The home screen splits
 * lessons into three lists (live now, coming, past), and each list holds only its own lessons. A
 * tap on a lesson opens the video detail screen with its id, and each "more" button opens
 * MoreZhiboActivity, whose title and list match that kind. A paging test checks that the more list
 * loads a second page, stops at the end and pages again after a refresh.
 */
package com.braviro.wzjy.student.zzxx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.MoreZhiboActivity;
import com.braviro.wzjy.student.activity.zzxx.ZZXXActivity;

import org.junit.Test;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveLessonsTest extends ZzxxSupport {

    /**
     * Reads the adapter's item count, so items not laid out on screen still count.
     */
    private static int lessons(MoreZhiboActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /**
     * Clicks a more button, opens the screen it started and returns all of that screen's text.
     */
    private static String more(ZZXXActivity a, int button) {
        a.findViewById(button).performClick();
        return screenText(open(MoreZhiboActivity.class, shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void showsLiveComingAndPastLessonsAndOpensOne() {
        loginStudent();
        ZZXXActivity a = open(ZZXXActivity.class, intent(ZZXXActivity.class));
        List<String> live = texts(a.findViewById(R.id.recyclerview_1));
        List<String> coming = texts(a.findViewById(R.id.recyclerview_2));
        List<String> past = texts(a.findViewById(R.id.recyclerview_3));
        assertTrue(live.toString(), live.contains("有理数加减法直播答疑") && live.contains("老师:李强"));
        assertTrue(coming.toString(), coming.contains("古诗文朗读技巧") && !coming.contains("有理数加减法直播答疑"));
        assertTrue(past.toString(), past.contains("英语自然拼读") && !past.contains("古诗文朗读技巧"));

        tap(a.findViewById(R.id.recyclerview_1), "有理数加减法直播答疑");
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("401", video.getStringExtra("id"));

        String today = more(a, R.id.btn_more1);
        assertTrue(today, today.contains("今日直播") && today.contains("有理数加减法直播答疑") && !today.contains("古诗文朗读技巧"));
        String forecast = more(a, R.id.btn_more2);
        assertTrue(forecast, forecast.contains("直播预告") && forecast.contains("古诗文朗读技巧") && !forecast.contains("英语自然拼读"));
        String back = more(a, R.id.btn_more3);
        assertTrue(back, back.contains("直播回看") && back.contains("英语自然拼读") && !back.contains("有理数加减法直播答疑"));
    }

    @Test
    public void moreLessonsAsksForTheNextPageAndStopsAtTheEnd() {
        // Twenty-two lessons are scheduled so the list runs past one page.
        for (int i = 1; i <= 22; i++) {
            backend.courses.schedule("403", "自然拼读复习" + i);
        }
        loginStudent();
        // Type "4" is the kind this paging test exercises; the seeded lessons appear in it.
        MoreZhiboActivity a = open(MoreZhiboActivity.class, intent(MoreZhiboActivity.class).putExtra("type", "4"));
        scrollToEnd(a.findViewById(R.id.recyclerview));
        // After one scroll to the end the list holds 24 items.
        waitFor("page 2", () -> lessons(a) == 24);
        // A second scroll at the end must not add items or show the empty notice, which shows the
        // list stops asking once it has everything.
        scrollToEnd(a.findViewById(R.id.recyclerview));
        settle();
        assertEquals(24, lessons(a));
        assertFalse(screenText(a).contains("暂无数据"));

        // Two more lessons are added before the refresh, so reaching 26 shows the refresh
        // restarted paging and the next page was fetched again.
        backend.courses.schedule("403", "自然拼读复习23");
        backend.courses.schedule("403", "自然拼读复习24");
        PtrFrameLayout pull = a.findViewById(R.id.ptr_listview_framelayout);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        scrollToEnd(a.findViewById(R.id.recyclerview));
        waitFor("both pages after the refresh", () -> lessons(a) == 26);
    }
}
