/*
 * Binds PayOverActivity's icon, hint, money and confirm views from a root view and forwards clicks
 * on the confirm view to confirm(). unbind() nulls those fields, removes the listener, and may run
 * only once per binding.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class PayOverActivity_ViewBinding implements Unbinder {
  private PayOverActivity target;

  /**
   * Held so unbind() can remove the listener from the confirm view.
   */
  private View view2131493484;

  @UiThread
  public PayOverActivity_ViewBinding(PayOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOverActivity_ViewBinding(final PayOverActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.pay_over_icon, "field 'icon'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.pay_over_hint, "field 'hint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.pay_over_money, "field 'money'", TextView.class);
    // One lookup serves both the confirmTv field and the click binding, so the listener goes on
    // that same view.
    view = Utils.findRequiredView(source, R.id.pay_over_confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.pay_over_confirm_tv, "field 'confirmTv'", TextView.class);
    view2131493484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw instead of touching released views.
    this.target = null;

    target.icon = null;
    target.hint = null;
    target.money = null;
    target.confirmTv = null;

    view2131493484.setOnClickListener(null);
    view2131493484 = null;
  }
}
