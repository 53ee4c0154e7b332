/*
 * Links BuildingCooperationActivity's annotated fields and its search click handler to views in
 * the layout, and clears those links again in unbind. The one-argument constructor uses the
 * window's decor view as the root to search. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time rather than later. unbind nulls the target's fields and detaches
 * the click listener, and it throws if called twice.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class BuildingCooperationActivity_ViewBinding implements Unbinder {
  private BuildingCooperationActivity target;

  /**
   * Keeps the search view so that unbind can remove its click listener.
   */
  private View view2131493268;

  @UiThread
  public BuildingCooperationActivity_ViewBinding(BuildingCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingCooperationActivity_ViewBinding(final BuildingCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.groupNameEdt = Utils.findRequiredViewAsType(source, R.id.cooperation_edt, "field 'groupNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cooperation_search_tv, "method 'search'");
    view2131493268 = view;
    // The debouncing listener ignores rapid repeat taps before calling search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingCooperationActivity target = this.target;
    // The target is nulled first, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.groupNameEdt = null;

    view2131493268.setOnClickListener(null);
    view2131493268 = null;
  }
}
