package lmy.com.utilslib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Written from its callers (the original class is missing from the tree): a RecyclerView that
 * scrolls itself slowly and steadily, like a ticker, between startMove and pauseMove.
 */
public class ScrolledRecycleView extends RecyclerView {

    /**
     * Pixels moved per step, along whichever axis the layout manager scrolls.
     */
    private static final int STEP_PX = 2;
    /**
     * Time between two steps, in milliseconds.
     */
    private static final long STEP_DELAY_MS = 16;

    private boolean moving;
    private boolean destroyed;

    private final Runnable moveTask = new Runnable() {
        @Override
        public void run() {
            if (moving) {
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, STEP_DELAY_MS);
            }
        }
    };

    public ScrolledRecycleView(Context context) {
        super(context);
    }

    public ScrolledRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrolledRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts (or resumes) the automatic scrolling; a second call while moving, or any call after
     * destroy, changes nothing.
     */
    public void startMove() {
        if (moving || destroyed) {
            return;
        }
        moving = true;
        postDelayed(moveTask, STEP_DELAY_MS);
    }

    /**
     * Stops the automatic scrolling where it is; startMove continues from there.
     */
    public void pauseMove() {
        moving = false;
        removeCallbacks(moveTask);
    }

    /**
     * Stops the scrolling for good, for when the screen goes away.
     */
    public void destroy() {
        pauseMove();
        destroyed = true;
    }
}
