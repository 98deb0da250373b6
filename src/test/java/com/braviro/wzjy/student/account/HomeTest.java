/*
 * Checks the home screen a student reaches after logging in: the profile texts and photo, the
 * three task counters with their dots, the update dialog and its download link, the entries that
 * open other screens, and leaving the app with a second back press. Each test logs in afresh
 * through home(). home() hands the intent that the login started to open(), so MainActivity is
 * created just as the login would start it.
 */
package com.braviro.wzjy.student.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.update.UpdateDialog;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends TestSupport {

    private MainActivity home() {
        return open(MainActivity.class, login(STUDENT, PASSWORD));
    }

    @Test
    public void showsStudentFiguresAndDots() {
        MainActivity home = home();
        assertEquals("林晓", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("初二(3)班", ((TextView) home.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("杭州市示范中学", ((TextView) home.findViewById(R.id.tv_school)).getText().toString());
        ImageView photo = home.findViewById(R.id.iv_head);
        waitFor("photo", () -> photo.getDrawable() instanceof RoundedDrawable);
        String[] labels = {"课前预习", "在线测试", "课后作业"};
        int[] tvs = {R.id.tv1, R.id.tv2, R.id.tv3};
        int[] dots = {R.id.iv1, R.id.iv2, R.id.iv3};
        for (int i = 0; i < 3; i++) {
            TextView tv = home.findViewById(tvs[i]);
            // Each counter reads as its label followed by done/total. The dot must be visible
            // exactly when the two numbers differ: with 5/5 the dot is hidden, with 2/5 it is
            // shown.
            Pattern p = Pattern.compile(labels[i] + "(\\d+)/(\\d+)");
            waitFor(labels[i], () -> p.matcher(tv.getText()).matches());
            // The matcher built inside the lambda is not kept, so a new one is made here.
            // matches() must run before group() can be read.
            Matcher m = p.matcher(tv.getText());
            m.matches();
            assertEquals(tv.getText().toString(), !m.group(1).equals(m.group(2)),
                    home.findViewById(dots[i]).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        MainActivity home = home();
        // The dialog only appears once the version reply arrives, so the test polls for it instead
        // of looking straight after open.
        waitFor("update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("1. 互动课堂支持拍照笔记\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_update_note)).getText().toString());
        // Tapping update must start a VIEW intent for the download link and dismiss the dialog.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://update-host.example/app/download/student-2.6.0.apk", view.getDataString());
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the first UpdateDialog that is still showing, or null. The isShowing check skips
     * dialogs that were shown and then closed.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity home = home();
        // ids and screens are parallel arrays: tapping the view at each index must start the
        // activity named at the same index, under the activity package.
        int[] ids = {R.id.home_1, R.id.home_2, R.id.home_3, R.id.home_4, R.id.home_5, R.id.home_6, R.id.home_7,
                R.id.home_8, R.id.tv1, R.id.iv2, R.id.tv3, R.id.iv_head};
        String[] screens = {"grkj.GRKJMainActivity", "zzxx.KCXXActivity", "zzxx.ClassCircleActivity",
                "zzxx.ZZXXActivity", "hdkc.HDKTWeekCalendarActivity", "ctj.CTJActivity", "tkxl.TKXLActivity",
                "zzxx.WebPlay2Activity", "tkxl.KqyxActivity", "tkxl.TKXLActivity", "tkxl.KhzyActivity",
                "zzxx.SettingActivity"};
        // Drops the intents started while home was opening, so getNextStartedActivity returns only
        // what each tap starts.
        shadowOf(home).clearNextStartedActivities();
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            settle();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals("com.braviro.wzjy.student.activity." + screens[i], next.getComponent().getClassName());
            if (ids[i] == R.id.home_8) {
                String url = next.getStringExtra("url");
                assertTrue(url, url.matches("http://exam-host\\.example/esApi/#/student\\?token=\\w+"));
            } else if (i >= 8 && i < 11) {
                assertEquals(2, next.getIntExtra("index", 0));
            }
        }
    }

    @Test
    public void secondBackWithin800msLeaves() {
        MainActivity home = home();
        // The first back press only shows the toast. The second is sent straight after, so it
        // falls inside the 800 ms window and finishes the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
