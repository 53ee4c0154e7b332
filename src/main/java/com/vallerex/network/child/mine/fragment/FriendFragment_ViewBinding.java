/*
 * Fills a FriendFragment's recycler view and swipe refresh fields from a view tree, then clears
 * them on request. The constructor looks both views up by id under source. unbind drops the target
 * reference before nulling the two fields.
 */
package com.vallerex.network.child.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.houseFraRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'houseFraRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding clears only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseFraRecycleView = null;
    target.swipeRefreshLayout = null;
  }
}
