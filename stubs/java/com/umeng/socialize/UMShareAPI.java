// Stand-in for umeng socialize (com.umeng.socialize, not served): the sharing service is not rebuilt; this plain
// stand-in lets the app's code run and only logs the results handed to it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("UMShareAPI", "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }
}
