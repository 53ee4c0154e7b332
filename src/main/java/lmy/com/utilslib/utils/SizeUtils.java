package lmy.com.utilslib.utils;

import android.content.Context;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 尺寸转换
 * </pre>
 */
public class SizeUtils {

    private SizeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * dp转px，四舍五入，如 density 为 2 时 7dp -> 14px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
