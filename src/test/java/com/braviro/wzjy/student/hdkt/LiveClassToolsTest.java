/*
 * Tests the toolbar of the live class screen: pop-up lists of courseware, micro lessons, tests and
 * questions; screenshot, photo and whiteboard notes; and the drawing palette. Each test opens the
 * screen for class 102 through a controller and destroys it afterwards. Tool buttons are pressed
 * through click, which settles the main looper. dialogAfter then returns the newest showing
 * dialog, and names and choose read and press its ListView rows by asking the adapter for row
 * views directly. Native graphics mode is on, so bitmaps drawn on the palette have real pixels to
 * check.
 */
package com.braviro.wzjy.student.hdkt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.hdkc.HTKTWbbjActivity;
import com.braviro.wzjy.student.activity.hdkc.hdktActivity;
import com.braviro.wzjy.student.view.dlg.HDKTBJItemAdapter;
import com.braviro.wzjy.student.view.myview.PaletteView;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveClassToolsTest extends TestSupport {

    private ActivityController<hdktActivity> controller;
    private hdktActivity a;

    @Before
    public void enterClass() {
        loginStudent();
        controller = Robolectric.buildActivity(hdktActivity.class,
                new Intent().putExtra("tthdcb", "102").putExtra("title", "一次函数的图像")).setup();
        a = controller.get();
        settle();
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    void click(int button) {
        a.findViewById(button).performClick();
        settle();
    }

    /**
     * Compares against the dialog that was latest before the click, so an older dialog still
     * recorded as latest is not returned by mistake. The new dialog must also be showing.
     */
    Dialog dialogAfter(int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(button);
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static List<String> names(Dialog d) {
        ListView list = (ListView) d.findViewById(R.id.lvkejianpop);
        List<String> out = new ArrayList<>();
        // Calls getView with no convert view for every adapter position, so rows that are off
        // screen are read too and the list needs no layout.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    static void choose(Dialog d, int i, int button) {
        ListView list = (ListView) d.findViewById(R.id.lvkejianpop);
        // The clicked view comes from a fresh getView call, so the click works only through
        // listeners the adapter sets while building the row.
        list.getAdapter().getView(i, null, list).findViewById(button).performClick();
    }

    /**
     * Opens the my-notes dialog, reads the adapter's data and dismisses the dialog. When the empty
     * label is visible, it returns a new empty list whatever the adapter holds. waitFor loops call
     * this repeatedly, so each call opens a fresh dialog.
     */
    List<Map> myNotes() {
        Dialog d = dialogAfter(R.id.ll_wdbj);
        List<Map> notes = ((HDKTBJItemAdapter) ((RecyclerView) d.findViewById(R.id.recv_container)).getAdapter()).getData();
        d.dismiss();
        return d.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE ? new ArrayList<>() : notes;
    }

    /**
     * Sends one gesture along a horizontal line at height y: down, two moves and up, 10 ms apart,
     * all sharing the same down time. For example, a stroke from 40 to 200 at y 60 passes through
     * x 120.
     */
    static void stroke(View v, float x1, float y, float x2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y, 0));
    }

    @Test
    public void coursewareMicroLessonsTestsAndQuestionsListAndOpen() {
        WebView page = (WebView) a.findViewById(R.id.wb_webview);
        Dialog d = dialogAfter(R.id.ll_courseware);
        assertEquals("课件", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(java.util.Arrays.asList("一次函数图像课件"), names(d));
        choose(d, 0, R.id.tv_check);
        // Choosing a courseware or micro lesson item loads it into the class web view instead of
        // starting another screen.
        assertEquals("http://school-app.example/a/app/files/m1021.html", shadowOf(page).getLastLoadedUrl());
        d = dialogAfter(R.id.ll_class);
        assertEquals(java.util.Arrays.asList("描点法作图微课"), names(d));
        choose(d, 0, R.id.tv_check);
        assertEquals("http://school-app.example/a/app/files/m1022.html", shadowOf(page).getLastLoadedUrl());

        d = dialogAfter(R.id.ll_answer);
        assertEquals(java.util.Arrays.asList("一次函数随堂练习"), names(d));
        choose(d, 0, R.id.tv_check);
        waitFor("test screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent test = shadowOf(a).getNextStartedActivity();
        assertEquals(GrkjDatiActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("203", test.getStringExtra("paperId"));

        d = dialogAfter(R.id.ll_question);
        assertEquals(3, names(d).size());
        // For questions the open action is the row's tv_delete view. The third row opens question
        // 603 in the web screen.
        choose(d, 2, R.id.tv_delete);
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("#/stuhdwd?") && url.contains("&questionId=603&currId=102&"));
    }

    @Test
    public void screenshotAndPhotoNotesUploadAndShowInMyNotes() throws Exception {
        // Counts are compared with the count at the start, because the class may already hold
        // notes.
        int before = myNotes().size();
        click(R.id.ll_screenshot);
        waitFor("screenshot note", () -> myNotes().size() == before + 1);

        // Permissions are granted before pressing the photo button, so the click reaches the image
        // selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.ll_pzbj);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A 40 by 30 PNG is written to the cache directory and passed back as the selector result
        // under "outputList".
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        waitFor("photo note", () -> myNotes().size() == before + 2);
        List<Map> notes = myNotes();
        // Notes are listed in upload order: the screenshot note ends in .jpg and the photo note
        // keeps .png.
        assertTrue(String.valueOf(notes.get(before).get("imageNote")).endsWith(".jpg"));
        assertTrue(String.valueOf(notes.get(before + 1).get("imageNote")).endsWith(".png"));
    }

    @Test
    public void whiteboardNoteIsDrawnSavedAndUploaded() throws Exception {
        click(R.id.ll_wbbj);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HTKTWbbjActivity.class.getName(), next.getComponent().getClassName());
        HTKTWbbjActivity board = Robolectric.buildActivity(HTKTWbbjActivity.class, next).setup().get();
        settle();
        PaletteView palette = (PaletteView) board.findViewById(R.id.palette_wbbj);
        stroke(palette, 40, 60, 200);
        board.findViewById(R.id.tv_wbbj_save).performClick();
        waitFor("saved", () -> board.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        List<Map> notes = myNotes();
        // Fetches the image URL through a local HTTP proxy on http.proxyPort, which defaults to
        // 18080.
        HttpURLConnection c = (HttpURLConnection) new URL((String) notes.get(notes.size() - 1).get("imageNote"))
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 18080))));
        try (InputStream in = c.getInputStream()) {
            java.awt.image.BufferedImage img = ImageIO.read(in);
            assertEquals(palette.getWidth(), img.getWidth());
            // The stroke from x 40 to 200 at y 60 leaves black at (120, 60), while y 120 stays
            // white background. The image's width matches the palette's width.
            assertEquals(Color.BLACK, img.getRGB(120, 60));
            assertEquals(Color.WHITE, img.getRGB(120, 120));
        }
    }

    @Test
    public void paletteDrawsChangesColourErasesAndClears() {
        PaletteView palette = (PaletteView) a.findViewById(R.id.palette);
        // The palette stays hidden until the brush is chosen, which also shows the rubber button.
        assertEquals(View.INVISIBLE, palette.getVisibility());
        click(R.id.ll_brush);
        assertEquals(View.VISIBLE, palette.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_rubber).getVisibility());
        stroke(palette, 20, 40, 200);
        assertEquals(Color.BLACK, palette.buildBitmap().getPixel(100, 40));

        Dialog picker = dialogAfter(R.id.ll_palette);
        // The colour dialog's custom view holds the swatch grid. The test picks the second child
        // of the first row, and the next stroke at y 100 draws red.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(1).performClick();
        stroke(palette, 20, 100, 200);
        assertEquals(Color.RED, palette.buildBitmap().getPixel(100, 100));

        // With the rubber on, retracing the y 40 line erases it to white and keeps the red line at
        // y 100. Clear then wipes everything to white.
        click(R.id.ll_rubber);
        stroke(palette, 20, 40, 200);
        assertEquals(Color.WHITE, palette.buildBitmap().getPixel(100, 40));
        assertEquals(Color.RED, palette.buildBitmap().getPixel(100, 100));

        click(R.id.ll_clear);
        assertEquals(Color.WHITE, palette.buildBitmap().getPixel(100, 100));
    }
}
