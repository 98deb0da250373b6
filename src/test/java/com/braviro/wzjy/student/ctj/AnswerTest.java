/*
 * Checks the answer-history screen and the answer-analysis screen for questions, with the student
 * logged in before each test. The history screen lists a question's earlier answers by qId, and
 * rows for text or photo answers open the screen that shows that answer. The analysis screen
 * either loads the answer and explanation by qId or renders the HTML texts passed in the intent.
 * rows() from CtjTest is used to reach the list's row views.
 */
package com.braviro.wzjy.student.ctj;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.ctj.DajxActivity;
import com.braviro.wzjy.student.activity.ctj.LcdaActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.grkj.TkxlBbdtActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.picutil.PicViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.braviro.wzjy.student.ctj.CtjTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnswerTest extends TestSupport {

    @Before
    public void logIn() {
        loginStudent();
    }

    @Test
    public void historyListsEveryEarlierChoice() {
        LcdaActivity a = open(LcdaActivity.class, new Intent().putExtra("qId", "1007"));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Question 1007 has three earlier answers. The adapter count is polled because they arrive
        // from the server.
        waitFor("answers", () -> rv.getAdapter().getItemCount() == 3);
        List<String> answers = new ArrayList<>();
        for (View row : rows(rv)) {
            answers.add(((TextView) row.findViewById(R.id.adp_ctj_lcda_answer)).getText().toString());
            // Choice answers have nothing more to show, so each row's show button must be hidden.
            assertEquals(View.GONE, row.findViewById(R.id.adp_ctj_lcda_show).getVisibility());
        }
        // The answers are compared as a set because their order is not fixed. Only the first row's
        // number, 1, is checked.
        assertEquals(new HashSet<>(Arrays.asList("A", "B", "D")), new HashSet<>(answers));
        assertEquals("1", ((TextView) rows(rv).get(0).findViewById(R.id.adp_ctj_lcda_num)).getText().toString());
        assertTrue(screenText(a).contains("不等式课后作业"));
    }

    @Test
    public void textAndPhotoAnswersOpenTheirScreens() {
        LcdaActivity text = open(LcdaActivity.class, new Intent().putExtra("qId", "1005"));
        RecyclerView rv = text.findViewById(R.id.recyclerview);
        waitFor("text answer", () -> rv.getAdapter().getItemCount() == 1);
        View row = rows(rv).get(0);
        assertEquals("文本答题", ((TextView) row.findViewById(R.id.adp_ctj_lcda_answer)).getText().toString());
        row.findViewById(R.id.adp_ctj_lcda_show).performClick();
        Intent next = shadowOf(text).getNextStartedActivity();
        assertEquals(TkxlBbdtActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("y = 2x + 3", next.getStringExtra("studentAnswer"));

        String pics = "http://school-app.example/a/app/files/p1.png,http://school-app.example/a/app/files/p2.png";
        AtomicBoolean saved = new AtomicBoolean();
        // Saves a photo answer for 1004 directly through the API with two picture URLs, and waits
        // for onSuccess before opening the history screen.
        GrkjApi.photoAnswer("", "204", "1004", pics, new NSCallback<Map>(RuntimeEnvironment.getApplication(), Map.class) {
            @Override
            public void onSuccess(Map bean) {
                saved.set(true);
            }
        });
        waitFor("photo answer saved", saved::get);

        LcdaActivity photo = open(LcdaActivity.class, new Intent().putExtra("qId", "1004"));
        RecyclerView rv2 = photo.findViewById(R.id.recyclerview);
        waitFor("photo answer", () -> rv2.getAdapter().getItemCount() == 1);
        row = rows(rv2).get(0);
        assertEquals("拍照答题", ((TextView) row.findViewById(R.id.adp_ctj_lcda_answer)).getText().toString());
        row.findViewById(R.id.adp_ctj_lcda_show).performClick();
        next = shadowOf(photo).getNextStartedActivity();
        assertEquals(RwdPzdtActivity.class.getName(), next.getComponent().getClassName());
        // The photo screen must receive the saved comma-joined string split into a list, in the
        // same order.
        assertEquals(Arrays.asList(pics.split(",")), next.getStringArrayListExtra("urls"));
    }

    @Test
    public void answerAndAnalysisOpenTheAnalysisPictures() {
        DajxActivity a = open(DajxActivity.class, new Intent().putExtra("qId", "1001"));
        TextView desc = a.findViewById(R.id.act_ctj_dajx_desc);
        waitFor("analysis", () -> desc.getText().length() > 0);
        // The answer and analysis for 1001 arrive from the server, and the act_ctj_dajx_wkjx view
        // is shown when a qId is given.
        assertTrue(((TextView) a.findViewById(R.id.act_ctj_dajx_answer)).getText().toString().contains("A. (0, 1)"));
        assertTrue(desc.getText().toString().contains("把 x = 0 代入得 y = 1"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.act_ctj_dajx_wkjx).getVisibility());

        // Tapping the analysis text opens the picture viewer with one URL, so its index label
        // reads 1/1.
        desc.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PicViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getStringArrayListExtra("urls").size());
        PicViewerActivity viewer = open(PicViewerActivity.class, next);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_pic_viewer_index)).getText().toString());
    }

    @Test
    public void withoutQuestionIdTheGivenTextsShowAndNoMicroLesson() {
        // Without a qId, the HTML passed in is rendered as text, so &lt; becomes <. Both the
        // act_ctj_dajx_wkjx view and the list must stay hidden.
        DajxActivity a = open(DajxActivity.class, new Intent().putExtra("answer", "<p>B</p>").putExtra("analysis", "<p>k &lt; 0</p>"));
        assertEquals("B", ((TextView) a.findViewById(R.id.act_ctj_dajx_answer)).getText().toString().trim());
        assertEquals("k < 0", ((TextView) a.findViewById(R.id.act_ctj_dajx_desc)).getText().toString().trim());
        assertEquals(View.GONE, a.findViewById(R.id.act_ctj_dajx_wkjx).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerview).getVisibility());
    }
}
