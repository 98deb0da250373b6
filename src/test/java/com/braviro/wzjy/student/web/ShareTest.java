/*
 * Checks two share-related screens. The callback screen, opened with action "wx.callback",
 * finishes itself during setup. ZMWebActivity stays open and passes an activity result on to the
 * share API, which shows up as a log line under tag "UMShareAPI" containing the request and result
 * codes.
 */
package com.braviro.wzjy.student.web;

import android.app.Activity;
import android.content.Intent;

import com.braviro.wzjy.student.TestSupport;
import com.braviro.wzjy.student.webapp.ZMWebActivity;
import com.braviro.wzjy.student.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends TestSupport {

    @Test
    public void weChatCallbackScreenRunsAndCloses() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent("wx.callback")).setup().get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webScreenHandsShareResultsToUmeng() {
        ZMWebActivity a = open(ZMWebActivity.class, new Intent().putExtra(ZMWebActivity.URL, "http://school-app.example/a/app/files/m1022.html"));
        // Activity.RESULT_OK is -1, which is why the expected log text reads resultCode=-1.
        shadowOf(a).callOnActivityResult(10103, Activity.RESULT_OK, new Intent());
        assertFalse(a.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("UMShareAPI").stream().anyMatch(l -> l.msg.contains("requestCode=10103 resultCode=-1")));
    }
}
