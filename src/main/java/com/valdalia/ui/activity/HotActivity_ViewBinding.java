/*
 * ButterKnife binding that assigns HotActivity's list and swipe-refresh layout from the view tree
 * and clears both on unbind.
 */
package com.valdalia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalia.R;

public class HotActivity_ViewBinding implements Unbinder {
  private HotActivity target;

  @UiThread
  public HotActivity_ViewBinding(HotActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivity_ViewBinding(HotActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.home_recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.home_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivity target = this.target;
    // Unbinding twice fails because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
