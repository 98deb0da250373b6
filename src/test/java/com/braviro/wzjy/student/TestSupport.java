package com.braviro.wzjy.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.wzjy.student.activity.LoginActivity2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Backend;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs on 127.0.0.1 for each test class (the pom points the app's hosts at
 * it), and screens are driven as a person would, waiting for replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    public static final String STUDENT = "20230101";
    public static final String PASSWORD = "stu101";
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(Integer.getInteger("http.proxyPort", 18080));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs what the last tap posted (butterknife re-enables its taps app-wide through a posted task). */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests are answered on OkHttp's threads). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the requests under way come back and the screen settle. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Logs in through the launcher, as the app does, and returns the screen it opened. */
    public static Intent login(String name, String password) {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // forgets what earlier screens started (home's permission request), so only this login's screen is returned
        }
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing()
                || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    public static void loginStudent() {
        Intent next = login(STUDENT, PASSWORD);
        assertTrue("login opened no screen", next != null);
    }

    /** The texts of the shown TextViews below the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String screenText(Activity activity) {
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }
}
