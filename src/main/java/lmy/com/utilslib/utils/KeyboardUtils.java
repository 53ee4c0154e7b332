/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from the given
 * view's own context; init and getContext keep a separate application context that the three
 * keyboard methods never read.
 */
package lmy.com.utilslib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc  : 键盘工具类
 * </pre>
 */
public class KeyboardUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化
     * @param context
     */
    public static void init(final Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by the static field.
        KeyboardUtils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Throws if init was never called.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * 显示键盘
     * @param editText 目标视图
     */
    public static void showKeyboard(final View editText) {
        final InputMethodManager imm = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput acts on the view that is focused to
            // receive input.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     * @param view
     */
    public static void hideKeyboard(final View view) {
        final InputMethodManager imm = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes through the window token, so any view attached to that window will do; a
            // detached view has a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 切换键盘显示与否状态
     * @param editText
     */
    public static void toggleSoftInput(final View editText) {
        final InputMethodManager imm = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0,0);
        }
    }

}
