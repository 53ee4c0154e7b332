/*
 * Binds and clears WeirdHousesActivity's search field, refresh layout and list under ButterKnife's
 * Unbinder contract. Views are looked up under the window's decor view or a given root, and each
 * must exist with the expected type or binding fails.
 */
package com.ralrezo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrezo.R;

public class WeirdHousesActivity_ViewBinding implements Unbinder {
  private WeirdHousesActivity target;

  @UiThread
  public WeirdHousesActivity_ViewBinding(WeirdHousesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeirdHousesActivity_ViewBinding(WeirdHousesActivity target, View source) {
    this.target = target;

    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.weird_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.weird_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeirdHousesActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.etHomeSearch = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
