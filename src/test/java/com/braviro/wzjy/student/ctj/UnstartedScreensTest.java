/*
 * Tests screens that tests elsewhere do not reach through navigation: the single-choice and cloze
 * wrong-question details, and a sample screen that renders formatted text in three text views. The
 * single-choice and cloze tests log in themselves. The sample screen test opens without logging
 * in.
 */
package com.braviro.wzjy.student.ctj;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.ctj.DajxActivity;
import com.braviro.wzjy.student.activity.ctj.LcdaActivity;
import com.braviro.wzjy.student.activity.ctj.TestActivity;
import com.braviro.wzjy.student.activity.ctj.WDCTDetailClozeActivity;
import com.braviro.wzjy.student.activity.ctj.WDCTDetailSigleChooseActivity;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnstartedScreensTest extends TestSupport {

    @Test
    public void singleChoiceShowsTheQuestionWithTheStudentsChoice() {
        loginStudent();
        WDCTDetailSigleChooseActivity a = open(WDCTDetailSigleChooseActivity.class,
                new Intent().putExtra("questionId", "1001").putExtra("paperId", "216"));
        LinearLayout box = a.findViewById(R.id.ll_container);
        // The question view is added into the container after loading, so one child means it has
        // been built.
        waitFor("question", () -> box.getChildCount() == 1);
        assertEquals("单选题", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        QuestionDanxuanView q = (QuestionDanxuanView) box.getChildAt(0);
        assertTrue(String.join("|", texts(q)).contains("一次函数 y = 2x + 1 的图像经过点（ ）"));
        // The student's earlier answer is shown as the selected option.
        assertEquals("C", q.getSelectedItem());

        a.findViewById(R.id.showAnswer).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LcdaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("qId"));
    }

    @Test
    public void clozeLoadsItsQuestionAndLinksTheAnalysis() {
        loginStudent();
        // Clears earlier toasts, so a null latest toast afterwards means opening the cloze screen
        // raised none.
        ShadowToast.reset();
        // The question id goes in as an int here but comes out as the string "1006" on the
        // analysis intent.
        WDCTDetailClozeActivity a = open(WDCTDetailClozeActivity.class, new Intent().putExtra("questionId", 1006));
        assertNull(ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.showAnalysis).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DajxActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1006", next.getStringExtra("qId"));
    }

    @Test
    public void testScreenRendersTheSampleThreeWays() {
        TestActivity a = open(TestActivity.class, new Intent());
        for (int id : new int[]{R.id.tv_test, R.id.tv_test2, R.id.tv_test3}) {
            String shown = ((TextView) a.findViewById(id)).getText().toString();
            // Each view must start with the option prefix, contain the sample text and show no raw
            // markup character.
            assertTrue(shown, shown.startsWith("A、") && shown.contains("测试测试测试测试测试测试") && !shown.contains("<"));
        }
    }
}
