// Stand-in for the maker's utility library com.lib (not served): log lines handed on to android.util.Log.
package com.lib.utils;

import android.util.Log;

public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
