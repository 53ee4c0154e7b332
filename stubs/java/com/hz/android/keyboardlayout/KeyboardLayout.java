// Stand-in for KeyboardLayout (com.hz.android.keyboardlayout): a FrameLayout that tells its
// listener when the soft keyboard opens or closes, and how tall it is.
package com.hz.android.keyboardlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener mListener;
    private boolean mKeyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener mWatcher = () -> {
        View root = getRootView();
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = root.getHeight() - visible.bottom;
        boolean shown = keyboardHeight > root.getHeight() / 5;
        if (shown != mKeyboardShown) {
            mKeyboardShown = shown;
            if (mListener != null) {
                mListener.onKeyboardStateChanged(shown, shown ? keyboardHeight : 0);
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardLayoutListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mWatcher);
        super.onDetachedFromWindow();
    }
}
