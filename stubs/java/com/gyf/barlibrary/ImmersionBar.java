// Stand-in for ImmersionBar 2.x: draws the activity under a coloured (by default transparent)
// status bar, with dark status-bar icons on request, and optionally keeps the content above the
// soft keyboard and reports the keyboard's changes.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFits;
    private boolean mKeyboardEnable;
    private OnKeyboardListener mKeyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardWatcher;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * Colour resource for the status bar.
     */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Where the system cannot draw dark icons (before API 23), the bar colour is darkened by
     * alpha instead, so that light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    /**
     * true keeps the content below the status bar, false lets it run under the bar.
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    /**
     * Keeps the content above the soft keyboard while it is open.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        mKeyboardListener = listener;
        return this;
    }

    public void init() {
        int color = mStatusBarColor;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = ColorUtils.blendARGB(color, Color.BLACK, mDarkFontAlpha);
            }
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(color);
        mWindow.getDecorView().setSystemUiVisibility(flags);
        View content = mActivity.findViewById(android.R.id.content);
        content.setPadding(0, mFits ? getStatusBarHeight(mActivity) : 0, 0, content.getPaddingBottom());
        watchKeyboard();
    }

    private void watchKeyboard() {
        final View decor = mWindow.getDecorView();
        if (mKeyboardWatcher != null) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardWatcher);
            mKeyboardWatcher = null;
        }
        if (!mKeyboardEnable) {
            return;
        }
        final View content = mActivity.findViewById(android.R.id.content);
        mKeyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mShown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = decor.getHeight() - visible.bottom;
                boolean shown = keyboardHeight > decor.getHeight() / 5;
                int bottom = shown ? keyboardHeight : 0;
                if (content.getPaddingBottom() != bottom) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom);
                }
                if (shown != mShown) {
                    mShown = shown;
                    if (mKeyboardListener != null) {
                        mKeyboardListener.onKeyboardChange(shown, bottom);
                    }
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardWatcher);
    }

    public void destroy() {
        if (mKeyboardWatcher != null) {
            mWindow.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardWatcher);
            mKeyboardWatcher = null;
        }
    }

    /**
     * Moves a title bar drawn under the status bar down by the bar's height: the height is added
     * to its top padding, and to its height when that is fixed.
     */
    public static void setTitleBar(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
