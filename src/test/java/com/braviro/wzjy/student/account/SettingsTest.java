/*
 * Covers the settings screen, opened by tapping the home photo, and the password page opened from
 * it. The tests check the profile and photo, clearing the cache, and logging out along with the
 * expired-login alert that follows. They also check changing the password, and picking and
 * uploading a new photo that settings and home then both show. settings() keeps the home activity
 * in a field so the logout test can check that it finished too.
 */
package com.braviro.wzjy.student.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.activity.zzxx.ChangePwdActivity;
import com.braviro.wzjy.student.activity.zzxx.SettingActivity;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.lib.utils.DataCleanManager;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends TestSupport {

    private MainActivity home;

    /**
     * Logs in, opens home, taps the photo and opens the settings screen it starts. It then waits
     * until the profile reply has filled in the name line.
     */
    private SettingActivity settings(String name, String password) {
        home = open(MainActivity.class, login(name, password));
        home.findViewById(R.id.iv_head).performClick();
        SettingActivity settings = open(SettingActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor("profile", () -> text(settings, R.id.tv_name).startsWith("姓名:"));
        return settings;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the width of the bitmap behind a rounded photo, or -1 while the view holds no
     * RoundedDrawable yet. Tests wait on this to know a picture has loaded, for example 64 for the
     * uploaded 64x48 image.
     */
    private static int photoWidth(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap().getWidth() : -1;
    }

    private static ChangePwdActivity changePwd(SettingActivity settings) {
        settings.findViewById(R.id.tv_modify).performClick();
        return open(ChangePwdActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    /**
     * The settle() before tapping runs the posted task that re-enables taps, so each repeated
     * submit on the same page counts. The view with id tv_logout is the control that submits this
     * page.
     */
    private static void typePasswords(ChangePwdActivity page, String old, String neu, String confirm) {
        ((EditText) page.findViewById(R.id.et_pwd1)).setText(old);
        ((EditText) page.findViewById(R.id.et_pwd2)).setText(neu);
        ((EditText) page.findViewById(R.id.et_pwd3)).setText(confirm);
        settle();
        page.findViewById(R.id.tv_logout).performClick();
    }

    @Test
    public void showsProfileCleansCacheAndLogsOut() throws Exception {
        // A 4096-byte file in the cache dir makes the displayed cache size non-zero (the pattern
        // needs two decimals, such as 4.00KB), and its deletion shows that cleaning ran.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings(STUDENT, PASSWORD);
        assertEquals("姓名:林晓", text(settings, R.id.tv_name));
        assertEquals("学籍号:" + STUDENT, text(settings, R.id.tv_class));
        waitFor("photo", () -> photoWidth(settings, R.id.iv_head) > 0);
        assertTrue(text(settings, R.id.tv_size).matches("清空当前\\d+\\.\\d\\dKB缓存"));

        // Cleaning must delete the file, reset the label to 0M and leave the cache reported as 0B.
        settings.findViewById(R.id.tvClean).performClick();
        assertEquals("缓存清除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("清空当前0M缓存", text(settings, R.id.tv_size));
        assertFalse(junk.exists());
        assertEquals("0B", DataCleanManager.getCache(settings));

        // Settling runs the task that re-enables taps after the clean tap, so the logout tap is
        // not ignored.
        settle();
        // Logout must clear the login flag, finish both home and settings, and start the login
        // screen.
        settings.findViewById(R.id.tv_logout).performClick();
        assertFalse(SharedPreferencesUtil.isLogin(settings));
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity2.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // With no session left, opening settings must show the expired-login alert.
        open(SettingActivity.class, new Intent());
        waitFor("expired-login dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录已失效，请重新登录！！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void changesPassword() {
        ChangePwdActivity page = changePwd(settings("20230102", "stu102"));
        // Uses the second account so that the student's password stays stu101 for the class's
        // other tests. First, a new password that differs from its confirmation is refused
        // locally. Next, a wrong old password is refused by the server. Only the third try
        // finishes the page.
        typePasswords(page, "stu102", "new102", "new103");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        typePasswords(page, "bad", "new102", "new102");
        waitFor("reply", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        typePasswords(page, "stu102", "new102", "new102");
        waitFor("changed", page::isFinishing);
        assertEquals(MainActivity.class.getName(), login("20230102", "new102").getComponent().getClassName());
    }

    @Test
    public void uploadsPickedPhotoThatTheProfileShows() throws Exception {
        ChangePwdActivity page = changePwd(settings(STUDENT, PASSWORD));
        page.findViewById(R.id.ll_upload).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // Writes a 64x48 PNG into the public pictures directory and hands its path back under
        // outputList, as the picker would.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "me.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // receiveResult delivers the pick to the page's onActivityResult, with the picker's intent
        // as the request.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", paths));
        // A preview width of 64 shows that the picked file was loaded rather than a placeholder.
        // After that, the test waits for the upload's success toast.
        waitFor("preview", () -> photoWidth(page, R.id.ivHead) == 64);
        waitFor("upload", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Newly opened settings and home screens must both load the 64-pixel photo, which shows
        // that the upload reached the profile the server returns.
        SettingActivity again = open(SettingActivity.class, new Intent());
        waitFor("new photo", () -> photoWidth(again, R.id.iv_head) == 64);
        MainActivity home = open(MainActivity.class, new Intent());
        waitFor("home photo", () -> photoWidth(home, R.id.iv_head) == 64);
    }
}
