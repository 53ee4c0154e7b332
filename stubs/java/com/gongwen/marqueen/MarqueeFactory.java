// Stand-in for marqueen's MarqueeFactory: makes the view that shows one scrolling marquee entry.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);
}
