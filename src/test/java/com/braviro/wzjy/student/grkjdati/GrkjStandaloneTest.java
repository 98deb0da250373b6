/*
 * Tests the single-question screen and the photo-answer screens of the personal space on their
 * own, signing in a student before each test. question opens the question screen with a question
 * id and a class id, and returns once the type label has text, so later view lookups find loaded
 * content. option lays out the options list so that view holders exist before it reads one. Each
 * answer is checked on screen and also through the backend's per-student question status, which
 * reads 1 after a submission.
 */
package com.braviro.wzjy.student.grkjdati;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.HdwdSigleChooseActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.grkj.TkxlBbdtActivity;
import com.braviro.wzjy.student.activity.grkj.TkxlPzdtActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrkjStandaloneTest extends TestSupport {

    @Before
    public void signIn() {
        loginStudent();
    }

    /**
     * Returns only after the header text is shown and tv_type holds non-empty text, because the
     * question content arrives after the activity has started.
     */
    private static HdwdSigleChooseActivity question(String questionId, String currId) {
        HdwdSigleChooseActivity screen = open(HdwdSigleChooseActivity.class,
                new Intent().putExtra("questionId", questionId).putExtra("currId", currId));
        waitFor("question " + questionId, () -> screenText(screen).contains("互动问答")
                && screen.findViewById(R.id.tv_type) != null && !texts(screen.findViewById(R.id.tv_type)).isEmpty());
        return screen;
    }

    /**
     * rows is called for its side effect: measuring and laying out the list creates view holders,
     * and without them findViewHolderForAdapterPosition would return null.
     */
    private static View option(Activity screen, int index) {
        RecyclerView options = ((View) screen.findViewById(R.id.act_ctj_singlechoose_operation)).findViewById(R.id.recyclerview);
        GrkjTabsTest.rows(options);
        return options.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_name);
    }

    @Test
    public void loadsAClassQuestionAndAnswersItOnce() {
        HdwdSigleChooseActivity screen = question("601", "102");
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("选择题") && shown.contains("一次函数 y = kx + b 中，当 k > 0 时"));
        assertEquals("C、保持水平", ((TextView) option(screen, 2)).getText().toString());
        option(screen, 0).performClick();
        screen.findViewById(R.id.act_ctj_submit).performClick();
        // Submitting closes the screen, so isFinishing is the sign that the answer went out.
        waitFor("answer sent", screen::isFinishing);
        assertEquals(1, backend.exam.questionStatus("s1", "601"));

        // Reopening the same question shows the answered state: the show button replaces the
        // submit button, and the earlier pick is still selected.
        HdwdSigleChooseActivity again = question("601", "102");
        assertEquals(View.VISIBLE, again.findViewById(R.id.act_ctj_showButton).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.act_ctj_submitButton).getVisibility());
        assertTrue(option(again, 0).isSelected());
    }

    @Test
    public void writtenQuestionIsAnsweredOnTheWhiteboardWhichClosesTheQuestion() {
        HdwdSigleChooseActivity screen = question("603", "102");
        // For this written question the jump button replaces the submit button, so the answer has
        // to go through another screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.act_ctj_jumpButton).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.act_ctj_submitButton).getVisibility());
        screen.findViewById(R.id.act_ctj_bbdt).performClick();
        // The click only records the intent in Robolectric. The whiteboard screen is then opened
        // by hand from that same intent, so it gets the question's extras.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TkxlBbdtActivity.class.getName(), next.getComponent().getClassName());
        TkxlBbdtActivity board = open(TkxlBbdtActivity.class, next);
        ((EditText) board.findViewById(R.id.et_content)).setText("正比例函数是 b = 0 的一次函数");
        board.findViewById(R.id.tv_commit).performClick();
        waitFor("whiteboard answer sent", board::isFinishing);
        // Sending from the whiteboard also finishes the question screen beneath it.
        assertTrue(screen.isFinishing());
        assertEquals(1, backend.exam.questionStatus("s1", "603"));
    }

    @Test
    public void writtenQuestionIsAnsweredWithAPhoto() throws Exception {
        HdwdSigleChooseActivity screen = question("605", "105");
        screen.findViewById(R.id.act_ctj_pzdt).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        RwdPzdtActivity photo = open(RwdPzdtActivity.class, next);
        GrkjDatiTest.pickPhoto(photo, GrkjDatiTest.picture());
        photo.findViewById(R.id.tv_commit).performClick();
        waitFor("photo answer sent", photo::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(1, backend.exam.questionStatus("s1", "605"));
    }

    @Test
    public void photoPickerShowsPicksAndAsksOnlyForTheSlotsLeft() throws Exception {
        TkxlPzdtActivity screen = open(TkxlPzdtActivity.class, new Intent());
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // After two picks the grid has three cells, and tapping position 2 opens the selector with
        // a maximum of 6. That means 6 slots are left after 2 picks, or 8 counting both.
        GrkjDatiTest.pickPhoto(screen, GrkjDatiTest.picture());
        GrkjDatiTest.pickPhoto(screen, GrkjDatiTest.picture());
        settle();
        assertEquals(3, grid.getAdapter().getItemCount());
        GrkjTabsTest.rows(grid);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mImageView).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(6, picker.getIntExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_NUM, 0));
    }
}
