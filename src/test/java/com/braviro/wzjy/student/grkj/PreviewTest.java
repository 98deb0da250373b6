/*
 * Covers the preview tab (tab 1). Opening a courseware item marks it previewed and raises the
 * day's task count in the week strip. A task sheet is answered by uploading photos, and a graded
 * sheet refuses new uploads. Each test reaches its lesson's day through showDayOf or pickDate and
 * then waits on the list, because the rows appear only after the click.
 */
package com.braviro.wzjy.student.grkj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewTest extends SpaceTestBase {

    /**
     * Cells of the photo grid in the upload screen, one entry per adapter position.
     */
    private static List<View> cells(Activity photos) {
        return rows((RecyclerView) photos.findViewById(R.id.recyclerview));
    }

    @Test
    public void viewingMarksPreviewedAndTaskSheetUploads() throws Exception {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 1);
        showDayOf(tab, R.id.fra_grkj_kqyx_date, "102");
        LocalDate day = dayOf("102");
        // Waiting for the 任务 prefix means the strip has filled in its counts before they are read.
        waitFor("week strip", () -> task(tab, day).startsWith("任务 "));
        // substring(3) drops the two characters of 任务 and the space, so 任务 3/5 splits to before =
        // [3, 5].
        String[] before = task(tab, day).substring(3).split("/");

        View m = item(course(tab, "一次函数的图像"), "一次函数图像课件");
        // A visible warn mark shows the courseware has not been previewed yet; it turns INVISIBLE
        // once the preview counts.
        assertEquals(View.VISIBLE, m.findViewById(R.id.adp_grkj_kqyx_kj_warn).getVisibility());
        m.findViewById(R.id.adp_grkj_kqyx_kj_show).performClick();
        Intent web = shadowOf(space).getNextStartedActivity();
        assertEquals(WebPlay2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://school-app.example/a/app/files/m1021.html", web.getStringExtra("url"));
        // Worked example: before = [3, 5] gives after = 任务 4/5, one more previewed item with the
        // total unchanged.
        String after = "任务 " + (Integer.parseInt(before[0]) + 1) + "/" + before[1];
        waitFor("preview counted", () -> task(tab, day).equals(after));
        waitFor("list shows it previewed", () -> item(course(tab, "一次函数的图像"), "一次函数图像课件")
                .findViewById(R.id.adp_grkj_kqyx_kj_warn).getVisibility() == View.INVISIBLE);

        showDayOf(tab, R.id.fra_grkj_kqyx_date, "103");
        item(course(tab, "Unit 3 Reading"), "Unit 3 预习任务单").findViewById(R.id.adp_grkj_kqyx_kj_upload).performClick();
        Intent up = shadowOf(space).getNextStartedActivity();
        // Upload from a task sheet starts the photo screen with type 4.
        assertEquals(4, up.getIntExtra("type", 0));
        RwdPzdtActivity photos = open(RwdPzdtActivity.class, up);
        // Clicking the first cell starts the picture picker. Its result is fed back with
        // receiveResult, because the started picker activity is not run here.
        cells(photos).get(0).findViewById(R.id.mImageView).performClick();
        ArrayList<String> picked = new ArrayList<>();
        // Real PNG files exist at both paths passed back in outputList.
        picked.add(picture("sheet-1.png").getPath());
        picked.add(picture("sheet-2.png").getPath());
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputList", picked));
        photos.findViewById(R.id.tv_commit).performClick();
        // The commit is complete only when the screen finishes, so the test waits for that instead
        // of checking right after the click.
        waitFor("upload", photos::isFinishing);

        waitFor("sheet done", () -> item(course(tab, "Unit 3 Reading"), "Unit 3 预习任务单")
                .findViewById(R.id.adp_grkj_kqyx_kj_warn).getVisibility() == View.INVISIBLE);
        item(course(tab, "Unit 3 Reading"), "Unit 3 预习任务单").findViewById(R.id.adp_grkj_kqyx_kj_upload).performClick();
        // Opening a submitted sheet first fetches its answers, so the next intent is only peeked
        // until it appears. getNextStartedActivity would consume it.
        waitFor("answer info", () -> shadowOf(space).peekNextStartedActivity() != null);
        RwdPzdtActivity done = open(RwdPzdtActivity.class, shadowOf(space).getNextStartedActivity());
        // There are three cells for two uploaded pictures. Clicking cell 1 opens the viewer at
        // index 1 over just the two picture URLs.
        assertEquals(3, cells(done).size());
        cells(done).get(1).findViewById(R.id.mImageView).performClick();
        Intent viewer = shadowOf(done).getNextStartedActivity();
        List<String> urls = viewer.getStringArrayListExtra("urls");
        assertEquals(2, urls.size());
        assertTrue(urls.get(1).startsWith("http://school-app.example/a/app/files/"));
        assertEquals(1, viewer.getIntExtra("index", 0));
    }

    @Test
    public void dayChosenInStripShowsItsList() {
        View tab = tab(openSpace(), 1);
        loaded(tab);
        // day1 to day7 of the strip run Monday to Sunday (getValue 1 to 7), and the picked day has
        // to be in the week the strip shows. So the test uses yesterday, or tomorrow when today is
        // Monday, since yesterday would then fall in the week before. On a Wednesday the Tuesday
        // cell, day2, is clicked.
        boolean monday = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY;
        LocalDate day = LocalDate.now().plusDays(monday ? 1 : -1);
        int[] cells = {R.id.view_weekcalender_day1, R.id.view_weekcalender_day2, R.id.view_weekcalender_day3,
                R.id.view_weekcalender_day4, R.id.view_weekcalender_day5, R.id.view_weekcalender_day6,
                R.id.view_weekcalender_day7};
        tab.findViewById(R.id.weekCalender1).findViewById(cells[day.getDayOfWeek().getValue() - 1]).performClick();
        assertEquals(day.toString(), ((TextView) tab.findViewById(R.id.fra_grkj_kqyx_date)).getText().toString());
        // The picked day's course must be listed and a course of another day must be absent, which
        // proves the list really changed.
        item(course(tab, monday ? "Unit 2 Grammar" : "一元一次不等式"), monday ? "语法预习任务单" : "不等式预习任务单");
        assertFalse(courses(tab).toString(), courses(tab).contains(monday ? "[数学] 李强 一次函数的图像" : "[英语] 陈静 Unit 3 Reading"));
    }

    @Test
    public void emptyCommitIsRefusedAndGradedSheetStaysClosed() {
        GRKJMainActivity space = openSpace();
        View tab = tab(space, 1);
        showDayOf(tab, R.id.fra_grkj_kqyx_date, "101");
        item(course(tab, "《背影》第一课时"), "《背影》预习任务单").findViewById(R.id.adp_grkj_kqyx_kj_upload).performClick();
        RwdPzdtActivity empty = open(RwdPzdtActivity.class, shadowOf(space).getNextStartedActivity());
        // Committing with nothing picked is refused by a toast alone, and the screen stays open.
        empty.findViewById(R.id.tv_commit).performClick();
        assertEquals("没有选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        pickDate(tab, R.id.fra_grkj_kqyx_date, dayOf("105"));
        item(course(tab, "一元一次不等式"), "不等式预习任务单").findViewById(R.id.adp_grkj_kqyx_kj_upload).performClick();
        // A graded sheet's upload control fetches its answer before starting the photo screen, so
        // the test waits on a peek.
        waitFor("answer info", () -> shadowOf(space).peekNextStartedActivity() != null);
        Intent graded = shadowOf(space).getNextStartedActivity();
        assertEquals("92", graded.getStringExtra("score"));
        RwdPzdtActivity photos = open(RwdPzdtActivity.class, graded);
        // A graded sheet opens with its score extra and a 关闭 button. Clicking a picture cell only
        // shows a toast and starts no picker.
        assertEquals("关闭", ((TextView) photos.findViewById(R.id.tv_commit)).getText().toString());
        cells(photos).get(1).findViewById(R.id.mImageView).performClick();
        assertEquals("当前任务单已批阅，无法重复提交", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
    }

    /**
     * Writes an 8x8 PNG under the public Pictures directory and returns the file. mkdirs covers a
     * directory that does not exist yet, and an existing file of the same name is overwritten.
     */
    static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
