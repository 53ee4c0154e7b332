/*
 * Connects FindSearchCity's six view fields to views found in an inflated layout, and later nulls
 * them again. The constructor fills each field by id, and findRequiredViewAsType fails when a view
 * is missing or of the wrong type. unbind drops the target first, so only one call succeeds.
 */
package com.vallerex.network.child.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class FindSearchCity_ViewBinding implements Unbinder {
    private FindSearchCity target;

    /**
     * Must run on the UI thread; every field it sets has to exist in the layout passed as source.
     */
    @UiThread
    public FindSearchCity_ViewBinding(FindSearchCity target, View source) {
        this.target = target;

        target.priceClickLl = Utils.findRequiredViewAsType(source, R.id.price_click_ll, "field 'priceClickLl'", LinearLayout.class);
        target.priceRecycle = Utils.findRequiredViewAsType(source, R.id.price_recycle, "field 'priceRecycle'", RecyclerView.class);
        target.priceChildRecycle = Utils.findRequiredViewAsType(source, R.id.price_child_recycle, "field 'priceChildRecycle'", RecyclerView.class);
        target.cityChildChildRecycle = Utils.findRequiredViewAsType(source, R.id.city_child_child_recycle, "field 'cityChildChildRecycle'", RecyclerView.class);
        target.priceDome = Utils.findRequiredViewAsType(source, R.id.price_dome, "field 'priceDome'", TextView.class);
        target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindSearchCity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceClickLl = null;
        target.priceRecycle = null;
        target.priceChildRecycle = null;
        target.cityChildChildRecycle = null;
        target.priceDome = null;
        target.searchClear = null;
    }
}
