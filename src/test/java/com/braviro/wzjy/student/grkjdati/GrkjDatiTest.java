/*
 * Drives the answering screen GrkjDatiActivity for one paper at a time, opened straight from an
 * intent with type, paperId, currId and status. The long test walks a status 0 paper through a
 * choice, skipping and going back, a jump from the question grid, a whiteboard answer, a photo
 * answer that opens a sub-question dialog, and handing in. Reopening the paper with status 1 then
 * shows what was answered. The other tests cover a refused empty submission and a marked paper
 * (status 2) that opens read-only.
 */
package com.braviro.wzjy.student.grkjdati;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.ctj.DajxActivity;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.grkj.TkxlBbdtActivity;
import com.braviro.wzjy.student.view.dlg.DatiXiaotiDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrkjDatiTest extends TestSupport {

    @Before
    public void signIn() {
        loginStudent();
    }

    /**
     * Status 0, 1 and 2 open the answering, under-review (批改中) and marked (得分) states that these
     * tests check.
     */
    private static GrkjDatiActivity paper(int type, String paperId, String currId, int status) {
        return open(GrkjDatiActivity.class, new Intent().putExtra("type", type).putExtra("paperId", paperId)
                .putExtra("currId", currId).putExtra("status", status));
    }

    /**
     * The question body is every text under ll_container joined by newlines, so a check can match
     * a numbered stem anywhere in it.
     */
    private static String body(View root) {
        return String.join("\n", texts(root.findViewById(R.id.ll_container)));
    }

    private static void waitBody(View root, String shown) {
        waitFor(shown, () -> body(root).contains(shown));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, and
     * itemView then throws, so the position must lie within the laid-out area.
     */
    private static View at(RecyclerView rv, int position) {
        GrkjTabsTest.rows(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void choose(View root, int option) {
        // Options are the list inside the question body, not the screen's question grid, which
        // uses the same recyclerview id.
        RecyclerView options = ((View) root.findViewById(R.id.ll_container)).findViewById(R.id.recyclerview);
        at(options, option).findViewById(R.id.tv_name).performClick();
    }

    /** What the view's background draws in its current state. */
    private static Object look(View view) {
        // getCurrent picks the drawable for a state-list background's present state. Drawables
        // from the same resource share one ConstantState, so views that look alike give the same
        // object, and assertNotSame can tell a chosen option from an unchosen one.
        return view.getBackground().getCurrent().getConstantState();
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * Takes the next started intent, checks that it targets type, and opens that activity with it.
     * The call fails if the screen started nothing or started a different activity.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Writes a 40x30 PNG named answer.png into the public Pictures directory, overwriting any
     * earlier one, and returns its absolute path for pickPhoto.
     */
    static String picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, "answer.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static void pickPhoto(Activity screen, String path) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        // The last cell of the photo grid starts the picker. The test answers it with
        // receiveResult and the path in outputList, because the picker activity is not run.
        at(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.mImageView).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", paths));
    }

    @Test
    public void answersEveryKindOfQuestionAndHandsThePaperIn() throws Exception {
        GrkjDatiActivity screen = paper(3, "211", "22", 0);
        View root = root(screen);
        waitBody(root, "1、一次函数 y = 2x + 1");
        choose(root, 0);
        RecyclerView options = ((View) root.findViewById(R.id.ll_container)).findViewById(R.id.recyclerview);
        // Once option 0 is chosen its background differs from option 1's, which shows the choice
        // is drawn.
        assertNotSame(look(at(options, 0).findViewById(R.id.tv_name)), look(at(options, 1).findViewById(R.id.tv_name)));
        // Submitting a chosen answer moves to question 2. tv_right then moves on without
        // answering, and tv_left comes back, with tv_type following each question's kind.
        screen.findViewById(R.id.tv_submitAnswer).performClick();
        waitBody(root, "2、一次函数 y = -3x + 2");
        screen.findViewById(R.id.tv_right).performClick();
        waitBody(root, "3、下列函数中，是一次函数的有");
        assertEquals("多选题", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        screen.findViewById(R.id.tv_left).performClick();
        waitBody(root, "2、一次函数 y = -3x + 2");
        assertEquals("单选题", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());

        // Position 6 of the question grid opens question 4, so grid positions are not question
        // numbers.
        at(screen.findViewById(R.id.recyclerview), 6).performClick();
        waitBody(root, "4、直线 y = 2x - 4");
        // A whiteboard answer goes through TkxlBbdtActivity. Its commit finishes that screen, and
        // the paper moves on to question 5.
        screen.findViewById(R.id.tv_borderAnswer).performClick();
        TkxlBbdtActivity board = follow(screen, TkxlBbdtActivity.class);
        ((EditText) board.findViewById(R.id.et_content)).setText("(2, 0)");
        board.findViewById(R.id.tv_commit).performClick();
        waitFor("whiteboard answer sent", board::isFinishing);
        waitBody(root, "5、已知一次函数的图像经过点 (1, 3)");

        screen.findViewById(R.id.tv_pictureAnswer).performClick();
        RwdPzdtActivity photo = follow(screen, RwdPzdtActivity.class);
        pickPhoto(photo, picture());
        photo.findViewById(R.id.tv_commit).performClick();
        waitFor("photo answer sent", photo::isFinishing);
        // Question 5's photo answer is followed by a DatiXiaotiDialog of sub-questions. The
        // dialog's body, options and buttons are found through the dialog's own views.
        waitFor("sub-questions", () -> ShadowDialog.getLatestDialog() instanceof DatiXiaotiDialog);
        Dialog sub = ShadowDialog.getLatestDialog();
        View subRoot = sub.getWindow().getDecorView();
        waitBody(subRoot, "1、k 的值是");
        choose(subRoot, 0);
        sub.findViewById(R.id.tv_submitAnswer).performClick();
        waitBody(subRoot, "2、求该函数图像与 x 轴的交点坐标");
        sub.findViewById(R.id.tv_borderAnswer).performClick();
        // The sub-question's whiteboard is started from the paper activity, not from the dialog,
        // so the intent is taken from screen.
        TkxlBbdtActivity childBoard = follow(screen, TkxlBbdtActivity.class);
        ((EditText) childBoard.findViewById(R.id.et_content)).setText("(1/2, 0)");
        childBoard.findViewById(R.id.tv_commit).performClick();
        waitFor("child answer sent", childBoard::isFinishing);
        RecyclerView children = sub.findViewById(R.id.recyclerview);
        // The answered second sub-question shows as selected in the dialog's own grid.
        waitFor("child marked", () -> at(children, 1).isSelected());
        sub.dismiss();
        settle();

        screen.findViewById(R.id.tv_submitTest).performClick();
        // Handing in asks for confirmation first. Only bt_ok hands the paper in, after which the
        // backend holds status 1 for student s1 and paper 211.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否确认交卷，交卷后无法更改试卷！"));
        confirm.findViewById(R.id.bt_ok).performClick();
        waitFor("handed in", screen::isFinishing);
        assertEquals(1, backend.exam.paperStatus("s1", "211"));

        GrkjDatiActivity review = paper(3, "211", "22", 1);
        View reviewRoot = root(review);
        waitBody(reviewRoot, "1、一次函数 y = 2x + 1");
        assertTrue(screenText(review).contains("批改中"));
        RecyclerView cells = review.findViewById(R.id.recyclerview);
        // After reopening, positions 1, 6, 8 and 10 must show as answered, so the answers survive
        // the hand-in; position 2 must not.
        for (int position : new int[]{1, 6, 8, 10}) {
            assertTrue("cell " + position, at(cells, position).isSelected());
        }
        assertFalse(at(cells, 2).isSelected());
        assertNotSame(look(at(cells, 1).findViewById(R.id.tv)), look(at(cells, 2).findViewById(R.id.tv)));
    }

    @Test
    public void submittingWithoutAChoiceIsRefused() {
        GrkjDatiActivity screen = paper(3, "214", "21", 0);
        View root = root(screen);
        waitBody(root, "1、《背影》的作者是");
        // Without a choice, submit only shows a toast: the same question stays, and its grid cell
        // at position 1 is not marked.
        screen.findViewById(R.id.tv_submitAnswer).performClick();
        settle();
        assertEquals("请选择答案再提交！", ShadowToast.getTextOfLatestToast());
        assertTrue(body(root).contains("1、《背影》的作者是"));
        assertFalse(at(screen.findViewById(R.id.recyclerview), 1).isSelected());
    }

    @Test
    public void markedPaperOpensReadOnlyWithItsScore() {
        GrkjDatiActivity screen = paper(3, "213", "23", 2);
        View root = root(screen);
        waitBody(root, "1、He ______ to school by bike every day.");
        // A marked paper shows its score and hides both submit buttons. tv_showAnswer opens
        // DajxActivity for the shown question's qId.
        assertTrue(screenText(screen).contains("得分：10"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_submitTest).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_submitAnswer).getVisibility());
        screen.findViewById(R.id.tv_showAnswer).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DajxActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra("qId"));
    }
}
