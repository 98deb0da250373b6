// Stand-in for the maker's utility library com.lib (not served): dp to pixels by the display density.
package com.lib.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
