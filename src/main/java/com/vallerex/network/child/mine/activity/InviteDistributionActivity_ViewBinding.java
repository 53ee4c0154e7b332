/*
 * Assigns InviteDistributionActivity's three @BindView fields and two click handlers from views
 * found under a source view, and detaches them again in unbind. The source defaults to the
 * window's decor view. Each lookup fails at bind time if the view is missing or has the wrong
 * type.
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

public class InviteDistributionActivity_ViewBinding implements Unbinder {
  private InviteDistributionActivity target;

  /**
   * Held so unbind can remove the listener from the view that triggers dist().
   */
  private View view2131493584;

  /**
   * Held so unbind can remove the listener from the view that triggers search().
   */
  private View view2131493583;

  @UiThread
  public InviteDistributionActivity_ViewBinding(InviteDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDistributionActivity_ViewBinding(final InviteDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    target.houseFraRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'houseFraRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.groupNameEdt = Utils.findRequiredViewAsType(source, R.id.invite_cooperation_edt, "field 'groupNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invite_dist_tv, "method 'dist'");
    view2131493584 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the previous one, then
    // calls dist().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dist();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_cooperation_search_tv, "method 'search'");
    view2131493583 = view;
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
    InviteDistributionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseFraRecycleView = null;
    target.swipeRefreshLayout = null;
    target.groupNameEdt = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    view2131493584.setOnClickListener(null);
    view2131493584 = null;
    view2131493583.setOnClickListener(null);
    view2131493583 = null;
  }
}
