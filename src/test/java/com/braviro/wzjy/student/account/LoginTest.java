/*
 * Drives the login and password-reset screens against the backend. A good login stores the session
 * and opens home. Empty fields and a wrong password are refused with toasts. An unreachable server
 * closes the progress dialog. A reset lets the student log in with the new password. Unlike
 * TestSupport.login, submit() only types and taps, so each test waits for the outcome it expects.
 */
package com.braviro.wzjy.student.account;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.activity.ResetPassword;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends TestSupport {

    /**
     * Returns as soon as the tap is made. Any server reply comes later, so callers wait on toasts
     * or dialogs.
     */
    private static LoginActivity2 submit(String name, String password) {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * The settle() before the tap runs the posted task that re-enables taps after the previous
     * one, so a second fill() on the same screen is not ignored.
     */
    private static void fill(ResetPassword reset, String name, String schoolnum, String idcard) {
        ((EditText) reset.findViewById(R.id.et_login_phone)).setText(name);
        ((EditText) reset.findViewById(R.id.et_login_xuehao)).setText(schoolnum);
        ((EditText) reset.findViewById(R.id.et_login_id)).setText(idcard);
        settle();
        reset.findViewById(R.id.btn_login_commit).performClick();
    }

    @Test
    public void logsInStoresSessionAndOpensHome() {
        Intent next = login(STUDENT, PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        // Checks the values the app reads back from shared preferences after a login: the login
        // flag, class id, school code, login name, profile name and a token that is not empty.
        assertTrue(SharedPreferencesUtil.isLogin(app));
        assertEquals("c1", SharedPreferencesUtil.getClassId(app));
        assertEquals("3301001", SharedPreferencesUtil.getSchoolcode(app));
        assertEquals(STUDENT, SharedPreferencesUtil.getString(app, Constants.KEY_LOGIN_NAME, ""));
        assertEquals("林晓", SharedPreferencesUtil.getLofinInfo(app).getName());
        assertFalse(SharedPreferencesUtil.getString(app, Constants.KEY_TK_TOKEN, "").isEmpty());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // The name is checked before the password. An empty name gives the name toast; with a name
        // filled in and an empty password, the password toast follows.
        LoginActivity2 login = submit("", PASSWORD);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_name)).setText(STUDENT);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Settling lets any late request finish, so assertNull shows that no screen was started at
        // all, not merely that none had started yet.
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity2 login = submit(STUDENT, "wrong");
        waitFor("reply", () -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unreachableServerClosesProgressAndStays() throws Exception {
        // Stopping the shared backend makes the request fail. The finally block restarts it on the
        // same port, so the class's later tests still have a server.
        backend.stop();
        try {
            LoginActivity2 login = submit(STUDENT, PASSWORD);
            // The failure shows up as the latest dialog, the progress dialog, having been shown
            // and then closed.
            waitFor("failure", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
        } finally {
            backend = Backend.start(Integer.getInteger("http.proxyPort", 18080));
        }
    }

    @Test
    public void resetPasswordFromLoginScreen() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // The forget link starts ResetPassword, and that intent is handed to open() so the screen
        // receives what the login passed to it.
        login.findViewById(R.id.tv_login2_forget).performClick();
        ResetPassword reset = open(ResetPassword.class, shadowOf(login).getNextStartedActivity());
        fill(reset, "20230102", "G20230102", "330102200902022345");
        waitFor("reset", () -> reset.isFinishing());
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in afterwards with 123456 proves that the reset took effect on the server.
        assertEquals(MainActivity.class.getName(), login("20230102", "123456").getComponent().getClassName());
    }

    @Test
    public void resetRefusesShortOrMismatchedIdNumber() {
        ResetPassword reset = open(ResetPassword.class, new Intent());
        // An ID number of only 8 characters is refused on the screen itself, since the toast is
        // read right after the tap without waiting.
        fill(reset, STUDENT, "G20230101", "33010220");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        fill(reset, STUDENT, "G20230101", "330102200902022345");
        // The well-formed number is sent to the server, so the test waits until the local refusal
        // toast is replaced by the server's mismatch message.
        waitFor("reply", () -> !"请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录名、学籍号与身份证号不匹配", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }
}
