package lmy.com.utilslib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 桌面图标角标（未读消息数）
 * </pre>
 * Sends the launcher badge broadcast that launchers supporting badges (Samsung, LG, HTC and
 * others) listen to; launchers without badge support ignore it.
 */
public class BadgeUtil {

    private BadgeUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 设置角标数字，0 清除角标
     * @param count 未读数，小于0按0处理
     * @param iconResId 应用图标；这种广播不需要图标，保留调用方的参数
     */
    public static void setBadgeCount(Context context, int count, int iconResId) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) return;
        ComponentName component = launch.getComponent();
        if (component == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
