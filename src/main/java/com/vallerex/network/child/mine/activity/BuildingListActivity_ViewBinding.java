/*
 * Links BuildingListActivity's recycler view and swipe-refresh fields to views in its layout, and
 * clears them in unbind. The one-argument constructor searches from the window's decor view. A
 * missing id or a wrong view type fails at bind time. Calling unbind a second time throws.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  @UiThread
  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingListActivity_ViewBinding(BuildingListActivity target, View source) {
    this.target = target;

    target.houseFraRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'houseFraRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingListActivity target = this.target;
    // The target is nulled first, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseFraRecycleView = null;
    target.swipeRefreshLayout = null;
  }
}
