// Stand-in for umeng socialize's WeChat callback screen (com.umeng.socialize, not served): the sharing service is
// not rebuilt; this plain stand-in logs the callback intent and closes, so the app's code runs.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXCallbackActivity", "callback " + getIntent());
        finish();
    }
}
