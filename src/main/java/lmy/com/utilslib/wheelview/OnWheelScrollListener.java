package lmy.com.utilslib.wheelview;

/**
 * Missing from the first commit; written from its callers.
 * Told when a WheelView starts moving (a drag, a fling or a call to scroll) and when it has come
 * to rest on an item; getCurrentItem then gives that item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
