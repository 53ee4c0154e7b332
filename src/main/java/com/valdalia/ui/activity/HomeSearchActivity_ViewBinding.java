/*
 * ButterKnife binding that assigns HomeSearchActivity's search box and history list from the view
 * tree and clears both again on unbind.
 */
package com.valdalia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalia.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type.
    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    target.homeSearchRecycle = Utils.findRequiredViewAsType(source, R.id.home_search_house_rv, "field 'homeSearchRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHomeSearch = null;
    target.homeSearchRecycle = null;
  }
}
