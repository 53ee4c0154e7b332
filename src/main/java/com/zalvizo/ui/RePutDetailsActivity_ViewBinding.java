/*
 * Binds RePutDetailsActivity's pull-to-refresh layout and its list to views by id; unbind clears
 * both fields again.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class RePutDetailsActivity_ViewBinding implements Unbinder {
  private RePutDetailsActivity target;

  @UiThread
  public RePutDetailsActivity_ViewBinding(RePutDetailsActivity target) {
    // The decor view serves as the root, so both ids are looked up in the whole window once its
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePutDetailsActivity_ViewBinding(final RePutDetailsActivity target, View source) {
    this.target = target;

    // Binding throws, naming the quoted field, if an id is missing or its view is not of the
    // stated type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePutDetailsActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recycleView = null;
  }
}
