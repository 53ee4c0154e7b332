/*
 * Connects PrepaidProductActivity's header, list and text views from a root view and routes clicks
 * on three views to invite(), recharge() and getConnectService(). Each clickable view is also
 * stored in its own field so unbind() can remove its listener. unbind() then nulls the activity's
 * fields and rejects a second call.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class PrepaidProductActivity_ViewBinding implements Unbinder {
  private PrepaidProductActivity target;

  /**
   * Click target for invite(). The next two fields hold the recharge view and the customer service
   * view.
   */
  private View view2131493521;

  private View view2131493524;

  private View view2131493913;

  @UiThread
  public PrepaidProductActivity_ViewBinding(PrepaidProductActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidProductActivity_ViewBinding(final PrepaidProductActivity target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.product_con_bg, "field 'constraintLayout'", ConstraintLayout.class);
    target.botLy = Utils.findRequiredViewAsType(source, R.id.product_con_bot_bg, "field 'botLy'", LinearLayout.class);
    target.cueWordsFirst = Utils.findRequiredViewAsType(source, R.id.product_cue_words_first, "field 'cueWordsFirst'", TextView.class);
    // A single lookup feeds both the productInvite field and its click listener.
    view = Utils.findRequiredView(source, R.id.product_invite_tv, "field 'productInvite' and method 'invite'");
    target.productInvite = Utils.castView(view, R.id.product_invite_tv, "field 'productInvite'", TextView.class);
    view2131493521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_recharge_tv, "field 'rechargeTv' and method 'recharge'");
    target.rechargeTv = Utils.castView(view, R.id.product_recharge_tv, "field 'rechargeTv'", TextView.class);
    view2131493524 = view;
    // Debounced listeners drop rapid repeated clicks, on top of the button disabling done in
    // recharge().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    // The customer service view has no field in the activity. It is looked up only to attach the
    // listener, so no target field for it is nulled later.
    view = Utils.findRequiredView(source, R.id.wallet_customer_service_tv, "method 'getConnectService'");
    view2131493913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getConnectService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw rather than run twice.
    this.target = null;

    target.constraintLayout = null;
    target.botLy = null;
    target.cueWordsFirst = null;
    target.productInvite = null;
    target.recyclerView = null;
    target.rechargeTv = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null by this point.
    view2131493521.setOnClickListener(null);
    view2131493521 = null;
    view2131493524.setOnClickListener(null);
    view2131493524 = null;
    view2131493913.setOnClickListener(null);
    view2131493913 = null;
  }
}
