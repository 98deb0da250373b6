// Stand-in for the maker's utility library com.lib (not served): screen width and dp to pixels.
package com.lib.utils;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
