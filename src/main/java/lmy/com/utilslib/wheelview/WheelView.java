package lmy.com.utilslib.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.wheelview.adapter.AbstractWheelTextAdapter1;

/**
 * Missing from the first commit; written from its callers.
 * A vertical picker wheel. It shows VISIBLE_ITEMS rows of its adapter with the current item in the
 * middle, between two lines. A drag or a fling moves the rows; when they come to rest the wheel
 * settles on the nearest item, which becomes the current item, and the scrolling listeners are
 * told (started when the rows begin to move, finished once they rest). scroll moves the wheel by a
 * number of items under program control and tells the listeners the same way; setCurrentItem and
 * setViewAdapter change the wheel at once and tell no one.
 */
public class WheelView extends FrameLayout {

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Time to settle on the nearest item after a drag or a fling, in ms.
     */
    private static final int JUSTIFY_DURATION = 400;
    private static final int FRAME_DELAY = 16;

    private AbstractWheelTextAdapter1 viewAdapter;
    private int currentItem;
    /**
     * The rows: VISIBLE_ITEMS around the current item plus one hidden row above and below, so that
     * a row is there when the rows move by less than one item.
     */
    private LinearLayout itemsLayout;
    private int itemHeight;
    /**
     * How far the rows are moved down from their rest position, in pixels; always less than one
     * row height.
     */
    private int scrollingOffset;
    private boolean scrollingPerformed;
    private boolean justifying;
    private int lastScrollY;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Paint linePaint;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        linePaint = new Paint();
        linePaint.setColor(0xffcccccc);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Shows the items of adapter. The current item is kept where the new adapter has it, or else
     * moved to its last item (to 0 when it has none).
     */
    public void setViewAdapter(AbstractWheelTextAdapter1 viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (currentItem > count - 1) {
            currentItem = count - 1;
        }
        // Rows of the old adapter may come from another layout, so none is reused.
        itemsLayout.removeAllViews();
        buildItems();
        updateTranslation();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to index at once (limited to the adapter's items), stopping any scroll.
     */
    public void setCurrentItem(int index) {
        stopAnimation();
        scrollingPerformed = false;
        scrollingOffset = 0;
        int count = getItemsCount();
        currentItem = count == 0 ? Math.max(index, 0) : Math.max(0, Math.min(index, count - 1));
        buildItems();
        updateTranslation();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Scrolls by itemsToScroll items (toward the first item when negative) in time ms, stopping at
     * the first or last item. The listeners are told when it starts and when it has settled, also
     * for 0 items. Before the wheel has been laid out it moves to the item at once.
     */
    public void scroll(int itemsToScroll, int time) {
        stopAnimation();
        startScrolling();
        if (itemHeight == 0) {
            int count = getItemsCount();
            if (count > 0) {
                currentItem = Math.max(0, Math.min(currentItem + itemsToScroll, count - 1));
                buildItems();
            }
            scrollingOffset = 0;
            updateTranslation();
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, -itemsToScroll * itemHeight - scrollingOffset, time);
        handler.post(animationStep);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Fills the rows around the current item. Rows before the first item or after the last one
     * are kept invisible, so they hold their place.
     */
    private void buildItems() {
        List<View> cached = new ArrayList<>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            cached.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int first = currentItem - VISIBLE_ITEMS / 2 - 1;
        for (int i = 0; i < VISIBLE_ITEMS + 2; i++) {
            int index = first + i;
            boolean valid = index >= 0 && index < count;
            View cachedRow = i < cached.size() ? cached.get(i) : null;
            View row = viewAdapter.getItem(valid ? index : 0, cachedRow, itemsLayout);
            row.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
            itemsLayout.addView(row);
        }
    }

    /**
     * Places the rows so that the current item's row is in the middle, moved by scrollingOffset.
     */
    private void updateTranslation() {
        itemsLayout.setTranslationY(middleTop() - (VISIBLE_ITEMS / 2 + 1) * itemHeight + scrollingOffset);
        invalidate();
    }

    /**
     * Top of the middle row, the place of the current item.
     */
    private int middleTop() {
        return (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2 + getPaddingTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = Math.max(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding, 0);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(widthMode == MeasureSpec.UNSPECIFIED ? unspecified
                : MeasureSpec.makeMeasureSpec(widthSize, widthMode), unspecified);
        itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
        int width = resolveSize(itemsLayout.getMeasuredWidth() + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(width - horizontalPadding, 0),
                MeasureSpec.EXACTLY), unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        itemsLayout.layout(getPaddingLeft(), 0, getPaddingLeft() + itemsLayout.getMeasuredWidth(),
                itemsLayout.getMeasuredHeight());
        updateTranslation();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
        if (itemHeight > 0) {
            int top = middleTop();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A drag that ends without a fling settles here; a fling settles when it runs out.
        if (!handled && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            stopAnimation();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            doScroll(Math.round(-distanceY));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            lastScrollY = 0;
            int max = Integer.MAX_VALUE / 2;
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
            handler.post(animationStep);
            return true;
        }
    };

    /**
     * One frame of a fling, a settle or a call to scroll: moves the rows by what the scroller
     * moved since the last frame. A fling or scroll that has run out (or hit the first or last
     * item) settles on the nearest item; a settle that has run out ends the scrolling.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            boolean blocked = delta != 0 && doScroll(delta);
            if (!scroller.isFinished() && !(blocked && !justifying)) {
                handler.postDelayed(this, FRAME_DELAY);
                return;
            }
            if (justifying) {
                justifying = false;
                scroller.forceFinished(true);
                scrollingOffset = 0;
                updateTranslation();
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    /**
     * Moves the rows by delta pixels (down when positive), stepping the current item each time
     * they pass a whole row. Returns true when the first or last item stopped the move.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (itemHeight == 0 || count == 0) {
            return true;
        }
        scrollingOffset += delta;
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        boolean blocked = false;
        if (pos < 0) {
            steps = currentItem;
            pos = 0;
            blocked = true;
        } else if (pos > count - 1) {
            steps = currentItem - (count - 1);
            pos = count - 1;
            blocked = true;
        }
        scrollingOffset -= steps * itemHeight;
        if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            blocked = true;
        }
        if (pos != currentItem) {
            currentItem = pos;
            buildItems();
        }
        updateTranslation();
        return blocked;
    }

    /**
     * Settles on the item nearest to the middle line.
     */
    private void justify() {
        stopAnimation();
        if (itemHeight == 0 || scrollingOffset == 0) {
            scrollingOffset = 0;
            updateTranslation();
            finishScrolling();
            return;
        }
        int delta;
        if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
            delta = -itemHeight - scrollingOffset;
        } else {
            delta = -scrollingOffset;
        }
        lastScrollY = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
        handler.post(animationStep);
    }

    private void stopAnimation() {
        handler.removeCallbacks(animationStep);
        scroller.forceFinished(true);
        justifying = false;
    }

    private void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrollingPerformed) {
            scrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
