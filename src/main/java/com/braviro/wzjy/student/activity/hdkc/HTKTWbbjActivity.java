/*
 * Saving goes in three steps: the palette drawing is turned into a bitmap, written as a PNG to a
 * cache file, and that file is uploaded with currId through UserApi.uploadPic. The clear button
 * only wipes the palette and sends nothing.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.graphics.Bitmap;
import android.view.View;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.view.myview.PaletteView;
import com.lib.utils.AppTips;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The live class's whiteboard note: the drawing is saved as a PNG and uploaded as the class's
 * picture note (extra "currid").
 */
public class HTKTWbbjActivity extends CommonActivity {

    private PaletteView paletteView;
    private String currId;

    @Override
    protected int getContentView() {
        return R.layout.activity_htkt_wbbj;
    }

    @Override
    protected void onCreateViewCompleted() {
        currId = getIntent().getStringExtra("currid");
        paletteView = (PaletteView) findViewById(R.id.palette_wbbj);
        findViewById(R.id.tv_wbbj_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paletteView.clear();
            }
        });
        findViewById(R.id.tv_wbbj_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // getExternalCacheDir returns null when external storage is not available, so the app's
        // internal cache is used then.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp gives each save its own file name.
        File file = new File(dir, "wbbj_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = paletteView.buildBitmap();
        // try-with-resources closes the stream even when the write fails; an IOException shows a
        // toast and returns before any upload.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            AppTips.showToast(mActivity, "保存失败");
            return;
        }
        UserApi.uploadPic(file, currId, new NSCallback<String>(mActivity, String.class, true, "保存中...") {
            // Both success overloads lead to saved, so the screen closes whichever of them
            // NSCallback calls; finish is reached only from these two.
            @Override
            public void onSuccess(String data) {
                saved();
            }

            @Override
            public void onSuccess(String data, String other) {
                saved();
            }
        });
    }

    private void saved() {
        AppTips.showToast(mActivity, "保存成功");
        finish();
    }
}
