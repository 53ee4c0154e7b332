package lmy.com.utilslib.utils;

import android.content.Context;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 状态栏工具类
 * </pre>
 */
public class StatusBarUtil {

    private StatusBarUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 状态栏高度（px），读系统的 status_bar_height；读不到时为 0。
     * Used to size the placeholder view above screens drawn under a transparent status bar.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
