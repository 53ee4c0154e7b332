/*
 * Connects the WeChat and Alipay option views in the dialog layout to
 * DialogDateSignPay.onViewClicked, and removes those click listeners in unbind. Each view found in
 * the constructor is kept in a field so unbind can clear it.
 */
package com.zalvizo.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class DialogDateSignPay_ViewBinding implements Unbinder {
  private DialogDateSignPay target;

  private View wxPayView;
  private View zfbPayView;

  @UiThread
  public DialogDateSignPay_ViewBinding(final DialogDateSignPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the inflated layout must contain both
    // lsh_pay_wx and lsh_pay_zfb.
    view = Utils.findRequiredView(source, R.id.lsh_pay_wx, "method 'onViewClicked'");
    wxPayView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before passing
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsh_pay_zfb, "method 'onViewClicked'");
    zfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wxPayView.setOnClickListener(null);
    wxPayView = null;
    zfbPayView.setOnClickListener(null);
    zfbPayView = null;
  }
}
