/*
 * Extends AppBarLayout's behavior by placing its own OverScroller into the superclass's private
 * fling scroller field by reflection. It stops a running fling as soon as a new nested pre-scroll
 * arrives, and it ends non-touch nested scrolling once the bar's top offset reaches 0.
 */
package lmy.com.utilslib.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    /**
     * The no-argument constructor never installs the scroller, so mScroller stays null; the null
     * check in onNestedPreScroll covers this case.
     */
    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
        try {
            // Looks up a field named mScroller two classes above the runtime class. Any reflection
            // failure is swallowed, which leaves the local scroller unshared.
            Field field = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Aborts a fling that is still running so that it does not keep moving the bar against the
        // new scroll.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        // For non-touch (fling) scrolling, an offset of 0 means the bar is fully expanded, so the
        // target's nested scroll is stopped there.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int top = getTopAndBottomOffset();
            if (top == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child,
                                MotionEvent ev) {
        int action = ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
