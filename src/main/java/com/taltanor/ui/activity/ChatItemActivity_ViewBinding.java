/*
 * Fills ChatItemActivity's swipeRefresh and recycleView fields with the views found by id under a
 * root view, failing at once if either is missing or of another type, and clears both fields in
 * unbind. The one-argument constructor uses the window's decor view, so the content must be set
 * first.
 */
package com.taltanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltanor.R;

public class ChatItemActivity_ViewBinding implements Unbinder {
  private ChatItemActivity target;

  @UiThread
  public ChatItemActivity_ViewBinding(ChatItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatItemActivity_ViewBinding(final ChatItemActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatItemActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recycleView = null;
  }
}
