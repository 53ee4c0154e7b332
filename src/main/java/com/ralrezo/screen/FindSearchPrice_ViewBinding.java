/*
 * Fills the six view fields of FindSearchPrice from its inflated layout and clears them again. The
 * constructor looks up each view by id with a type check. findRequiredViewAsType fails with the
 * quoted field name when a view is missing or has the wrong type. unbind can succeed only once.
 */
package com.ralrezo.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrezo.R;

public class FindSearchPrice_ViewBinding implements Unbinder {
  private FindSearchPrice target;

  /**
   * Must run on the UI thread; the target's fields must not be read before this constructor
   * finishes.
   */
  @UiThread
  public FindSearchPrice_ViewBinding(FindSearchPrice target, View source) {
    this.target = target;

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
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the target before nulling the views, so this binding no longer holds
    // it.
    this.target = null;

    target.priceClickLl = null;
    target.priceRecycle = null;
    target.priceChildRecycle = null;
    target.inputMinRange = null;
    target.inputMaxRange = null;
    target.priceDome = null;
  }
}
