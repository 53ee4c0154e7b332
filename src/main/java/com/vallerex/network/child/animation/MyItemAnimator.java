package com.vallerex.network.child.animation;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Missing from the first commit; written from its callers (DynamicActivity, DynamicPresenter,
 * BuildingDynamicPresenter).
 * Item animator of the dynamics lists: rows fade and slide in and out as DefaultItemAnimator
 * does, but a row whose content changes in place (a like count, a reloaded page) is redrawn
 * without the cross-fade, so it does not flash.
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
