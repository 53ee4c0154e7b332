package com.vallerex.network.child.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Missing from the first commit; written from its caller, LargerImageActivity (and its layout).
 * Pager of the full-screen image viewer. Its pages are zoomable PhotoViews: a pinch that ends
 * with one finger lifted can hand ViewPager a pointer index it no longer has, which makes it throw
 * IllegalArgumentException. Such events are dropped here instead of closing the screen.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
