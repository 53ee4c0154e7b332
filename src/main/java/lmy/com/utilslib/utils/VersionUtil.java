package lmy.com.utilslib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 版本更新：跳到应用市场的应用详情页
 * </pre>
 */
public class VersionUtil {

    private VersionUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 打开应用市场中该包名的详情页（market://details?id=包名）；手机上没有应用市场时提示
     * @param context 可以是ApplicationContext，此时以新任务启动
     * @param packageName 要更新的应用包名
     */
    public static void updateApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("未找到应用市场");
        }
    }
}
