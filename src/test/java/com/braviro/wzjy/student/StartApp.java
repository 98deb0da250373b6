/*
 * Runs the app's launch screen once as a plain program and not as part of a suite. main starts the
 * backend on the port set by the http.proxyPort property, or 18080 if it is unset. It then runs
 * the nested Launcher class through JUnitCore so that Robolectric can build the Android
 * environment, and stops the backend afterwards. Launcher reads the launcher activity from the
 * manifest, starts it, prints what it shows and saves a picture of it.
 */
package com.braviro.wzjy.student;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the backend stand-in on 127.0.0.1, then under Robolectric creates the
 * Application class and the launcher activity that the manifest names, as Android would, prints the texts on the
 * screen and writes a picture of it to target/start-screen.png. It is no test: surefire does not run it.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(Integer.getInteger("http.proxyPort", 18080));
        // Going through JUnitCore lets RobolectricTestRunner load the app and its manifest. Any
        // failure is returned in the Result rather than thrown, so the backend is still stopped.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        backend.stop();
        // The exit code is 0 only when the single test passed, so a script can check whether the
        // screen started.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Asks the package manager for MAIN/LAUNCHER activities in the app's own package and
            // uses the first match. If there is none, get(0) throws and the run exits with 1.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and visible. Idling the main looper
            // afterwards runs whatever the activity posted during those steps.
            Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Application: " + activity.getApplication().getClass().getName());
            System.out.println("Screen: " + launcher.getName());
            for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
            // render real pixels. The PNG format ignores the quality value of 100.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }
    }
}
