/*
 * Binds RecommendBuildingActivity's swipe layout and recycler view fields by id and throws if
 * either view is missing. The one-argument constructor searches the activity's window decor view.
 * unbind nulls both fields and throws if called a second time.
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

public class RecommendBuildingActivity_ViewBinding implements Unbinder {
  private RecommendBuildingActivity target;

  @UiThread
  public RecommendBuildingActivity_ViewBinding(RecommendBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendBuildingActivity_ViewBinding(RecommendBuildingActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBuildingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
