/*
 * Butter Knife binding for NewHouseListFragment. The constructor looks up the pull-to-refresh list
 * by id and stores it in the fragment's field, and unbind sets that field back to null.
 */
package com.vallerex.network.child.liaotianloupan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class NewHouseListFragment_ViewBinding implements Unbinder {
  private NewHouseListFragment target;

  @UiThread
  public NewHouseListFragment_ViewBinding(NewHouseListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseListFragment target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
