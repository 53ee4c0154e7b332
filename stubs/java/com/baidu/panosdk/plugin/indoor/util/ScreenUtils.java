// Stand-in for Baidu panorama SDK's ScreenUtils: the screen size in pixels from the context's DisplayMetrics.
package com.baidu.panosdk.plugin.indoor.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Spelt as the SDK (and its callers) spell it. */
    public static int getSreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
