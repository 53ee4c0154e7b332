/*
 * Wires V3GorPasswordActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each required id, stores the typed view into the activity's field, and
 * gives the five clickable views a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind reverses this exactly once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class V3GorPasswordActivity_ViewBinding implements Unbinder {
  private V3GorPasswordActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View countryCodeView;
  private View sendCodeView;
  private View okView;
  private View backView;
  private View agreementView;

  @UiThread
  public V3GorPasswordActivity_ViewBinding(V3GorPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V3GorPasswordActivity_ViewBinding(final V3GorPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the description string, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    // castView fails with a descriptive error if the view is not a TextView.
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    countryCodeView = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etOkPass = Utils.findRequiredViewAsType(source, R.id.et_ok_pass, "field 'etOkPass'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextView.class);
    // tv_ok and the rest are bound only for clicks, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    V3GorPasswordActivity target = this.target;
    // A second call to unbind throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPass = null;
    target.etOkPass = null;
    target.passwordText = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // listeners.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
