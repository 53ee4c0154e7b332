/*
 * Looks up the views that GiveCashCouponActivity declares as fields inside a root view, assigns
 * them to that activity, and sends clicks on the give view to its give() method. The constructor
 * must run after the activity's layout is in place, because each required lookup fails when its id
 * is missing or the view has another type. unbind() later clears every field and the listener.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class GiveCashCouponActivity_ViewBinding implements Unbinder {
  private GiveCashCouponActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the give view.
   */
  private View view2131493253;

  @UiThread
  public GiveCashCouponActivity_ViewBinding(GiveCashCouponActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveCashCouponActivity_ViewBinding(final GiveCashCouponActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.give_cash_coupon_bg, "field 'bgImg'", RelativeLayout.class);
    target.wholeLy = Utils.findRequiredViewAsType(source, R.id.give_cash_coupon_whole_ly, "field 'wholeLy'", LinearLayout.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.give_cash_coupon_phone_edt, "field 'phoneEdt'", EditText.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.give_cash_coupon_money_edt, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.give_cash_coupon_tv, "field 'giveTv' and method 'give'");
    target.giveTv = Utils.castView(view, R.id.give_cash_coupon_tv, "field 'giveTv'", TextView.class);
    view2131493253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.give();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveCashCouponActivity target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.wholeLy = null;
    target.phoneEdt = null;
    target.moneyEdt = null;
    target.giveTv = null;

    view2131493253.setOnClickListener(null);
    view2131493253 = null;
  }
}
