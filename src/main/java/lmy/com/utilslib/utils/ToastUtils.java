package lmy.com.utilslib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : Toast工具类
 * </pre>
 * Toasts use the application context from Utils and are always shown on the main thread, so
 * network callbacks on other threads may call these directly.
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 显示短时吐司
     * @param text 文本；null或空文本不显示
     */
    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时吐司
     * @param text 文本；null或空文本不显示
     */
    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, duration).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getContext(), text, duration).show();
                }
            });
        }
    }
}
