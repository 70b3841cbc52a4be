/*
 * Stand-in for the maker's display utilities: the application context, set once at start, and
 * dp to px conversion.
 */
package com.zjrb.core.utils;

import android.content.Context;

public class DisplayUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
