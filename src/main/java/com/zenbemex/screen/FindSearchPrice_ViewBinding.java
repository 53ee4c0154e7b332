/*
 * Wires the six view fields of FindSearchPrice from an inflated layout and clears them again. The
 * constructor looks up each id in the source view and stops on the first one that is missing or of
 * the wrong type. unbind nulls the same fields and may run only once for each binding.
 */
package com.zenbemex.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbemex.R;

public class FindSearchPrice_ViewBinding implements Unbinder {
  private FindSearchPrice target;

  @UiThread
  public FindSearchPrice_ViewBinding(FindSearchPrice target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is of another type, so the
    // layout must hold all six views.
    target.priceClickLl = Utils.findRequiredViewAsType(source, R.id.price_click_ll, "field 'priceClickLl'", LinearLayout.class);
    target.priceRecycle = Utils.findRequiredViewAsType(source, R.id.price_recycle, "field 'priceRecycle'", RecyclerView.class);
    target.priceChildRecycle = Utils.findRequiredViewAsType(source, R.id.price_child_recycle, "field 'priceChildRecycle'", RecyclerView.class);
    target.inputMinRange = Utils.findRequiredViewAsType(source, R.id.input_min_range, "field 'inputMinRange'", EditText.class);
    target.inputMaxRange = Utils.findRequiredViewAsType(source, R.id.input_max_range, "field 'inputMaxRange'", EditText.class);
    target.priceDome = Utils.findRequiredViewAsType(source, R.id.price_dome, "field 'priceDome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSearchPrice target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any FindSearchPrice code that touches these views gets a NullPointerException.
    target.priceClickLl = null;
    target.priceRecycle = null;
    target.priceChildRecycle = null;
    target.inputMinRange = null;
    target.inputMaxRange = null;
    target.priceDome = null;
  }
}
