/*
 * Robolectric tests of the answer sheet, photo answer and subjective result screens, none of which
 * sign in first. Each test opens a screen, forces its RecyclerView to lay out through
 * WeekCalendarTest.rows, clicks cells and checks the views or started intents that follow. Started
 * activities are taken from the shadow's queue, so each click that starts a screen is followed by
 * one getNextStartedActivity read before the next click is checked. settle() runs between a click
 * and that read so the click's work has finished.
 */
package com.braviro.wzjy.student.hdkt;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.hdkc.BaiBanDatiActivity;
import com.braviro.wzjy.student.activity.hdkc.DatiActivity;
import com.braviro.wzjy.student.activity.hdkc.PaizhaoDatiActivity;
import com.braviro.wzjy.student.activity.hdkc.hdktZhuGuanResultActivity;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;
import com.braviro.wzjy.student.view.myview.QuestionZhuguanView;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.braviro.wzjy.student.hdkt.WeekCalendarTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrototypeScreensTest extends TestSupport {

    @Test
    public void answerSheetSwitchesQuestionKindsAndOpensAnswerScreens() {
        DatiActivity a = open(DatiActivity.class, new Intent());
        List<View> items = rows((RecyclerView) a.findViewById(R.id.recyclerview));
        // The 32 adapter items include header rows as well as question cells.
        assertEquals(32, items.size());
        ViewGroup container = (ViewGroup) a.findViewById(R.id.ll_container);
        TextView type = (TextView) a.findViewById(R.id.tv_type);

        // Item 2 is a single-choice question. Clicking it marks the cell selected, sets the type
        // label and places a QuestionDanxuanView in the container.
        items.get(2).performClick();
        assertTrue(items.get(2).isSelected());
        assertEquals("单项选择", type.getText().toString());
        assertTrue(container.getChildAt(0) instanceof QuestionDanxuanView);

        // Clicking item 3 swaps in a subjective question. The child count of 1 shows the earlier
        // question view was replaced, not kept beside the new one.
        items.get(3).performClick();
        assertEquals("主观题", type.getText().toString());
        assertEquals(1, container.getChildCount());
        View zhuguan = container.getChildAt(0);
        assertTrue(zhuguan instanceof QuestionZhuguanView);
        // The first commit button starts the whiteboard answer screen, and the second starts the
        // photo answer screen.
        zhuguan.findViewById(R.id.tv_commit1).performClick();
        settle();
        assertEquals(BaiBanDatiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        zhuguan.findViewById(R.id.tv_commit2).performClick();
        settle();
        assertEquals(PaizhaoDatiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The whiteboard screen must also open with an empty intent.
        assertTrue(open(BaiBanDatiActivity.class, new Intent()).findViewById(android.R.id.content) != null);
    }

    @Test
    public void headerRowsTakeAWholeLineAndIgnoreTaps() {
        DatiActivity a = open(DatiActivity.class, new Intent());
        List<View> items = rows((RecyclerView) a.findViewById(R.id.recyclerview));
        // Items 1 and 5 share a top, so they sit on one grid row. Item 8 is lower than item 7 and
        // item 9 is lower than item 8, so header item 8 fills a line of its own.
        assertEquals(items.get(1).getTop(), items.get(5).getTop());
        assertTrue(items.get(8).getTop() > items.get(7).getTop());
        assertTrue(items.get(9).getTop() > items.get(8).getTop());
        // Tapping a header shows no question, so the container stays empty.
        items.get(8).performClick();
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.ll_container)).getChildCount());
    }

    @Test
    public void photoAnswerAddsPickedPhotosUpToEight() {
        PaizhaoDatiActivity a = open(PaizhaoDatiActivity.class, new Intent());
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recyclerview);
        // In an empty grid the only cell is the add cell, and tapping it starts the image selector
        // with a limit of 8.
        rows(grid).get(0).findViewById(R.id.mImageView).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(8, pick.getIntExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_NUM, 0));

        // Three made-up paths in the cache dir are returned under the "outputList" extra as the
        // selector's result.
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            chosen.add(a.getCacheDir() + "/p" + i + ".png");
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        settle();
        List<View> cells = rows(grid);
        // Three photos plus the add cell give 4 cells. Photos show a close icon, and the add cell
        // hides it.
        assertEquals(4, cells.size());
        assertEquals(View.VISIBLE, cells.get(0).findViewById(R.id.ivClose).getVisibility());
        assertEquals(View.GONE, cells.get(3).findViewById(R.id.ivClose).getVisibility());

        // Removing a photo leaves 2 photos plus the add cell at index 2, and the new selector
        // limit is 8 - 2 = 6.
        cells.get(0).findViewById(R.id.ivClose).performClick();
        settle();
        cells = rows(grid);
        assertEquals(3, cells.size());
        cells.get(2).findViewById(R.id.mImageView).performClick();
        assertEquals(6, shadowOf(a).getNextStartedActivity().getIntExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_NUM, 0));
    }

    @Test
    public void subjectiveResultShowsNumberedCellsAndAlternatingTabs() {
        hdktZhuGuanResultActivity a = open(hdktZhuGuanResultActivity.class, new Intent());
        List<View> cells = rows((RecyclerView) a.findViewById(R.id.recv_container));
        // Result cells are numbered from 1, so the last of 18 cells shows "18".
        assertEquals(18, cells.size());
        assertEquals("18", ((TextView) cells.get(17).findViewById(R.id.tv_zhuguan_result_index)).getText().toString());
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.sll_container);
        // There are 50 tabs, and the status view is selected on even indices only, giving 25
        // selected tabs.
        assertEquals(50, tabs.getChildCount());
        int selected = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View status = tabs.getChildAt(i).findViewById(R.id.checkin_status);
            assertEquals(i % 2 == 0, status.isSelected());
            selected += status.isSelected() ? 1 : 0;
        }
        assertEquals(25, selected);
    }
}
