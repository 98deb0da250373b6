// Stand-in for the screen record library com.yorhp.recordlibrary (not served): a screenshot of the activity's window.
package com.yorhp.recordlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the activity's decor view into a Bitmap, keeps it for getScreenShot(), then tells the
 * listener. destroy() drops the shot and the instance.
 */
public class ScreenRecordUtil {

    private static ScreenRecordUtil instance;
    private Bitmap screenShot;

    public static synchronized ScreenRecordUtil getInstance() {
        if (instance == null) {
            instance = new ScreenRecordUtil();
        }
        return instance;
    }

    public void screenShot(Activity activity, OnScreenShotListener listener) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        screenShot = bitmap;
        listener.screenShot();
    }

    public Bitmap getScreenShot() {
        return screenShot;
    }

    public void destroy() {
        screenShot = null;
        synchronized (ScreenRecordUtil.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
