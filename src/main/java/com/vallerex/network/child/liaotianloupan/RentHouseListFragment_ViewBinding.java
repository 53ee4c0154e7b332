/*
 * Butter Knife binding for RentHouseListFragment: the constructor finds the pull-to-refresh list
 * in the given view and stores it in the fragment's mRecyclerview, and unbind clears that field.
 */
package com.vallerex.network.child.liaotianloupan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class RentHouseListFragment_ViewBinding implements Unbinder {
  private RentHouseListFragment target;

  @UiThread
  public RentHouseListFragment_ViewBinding(RentHouseListFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a PullToRefreshRecyclerView, naming the field in
    // the message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseListFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
