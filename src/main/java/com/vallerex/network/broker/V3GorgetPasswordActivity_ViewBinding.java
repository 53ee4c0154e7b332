/*
 * Connects V3GorgetPasswordActivity to its layout: the constructor finds each required view under
 * a root view, writes seven of them into the activity's fields and sets click listeners on five
 * that all call onViewClicked. unbind() reverses this and may run only once per binding.
 */
package com.vallerex.network.broker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class V3GorgetPasswordActivity_ViewBinding implements Unbinder {
  private V3GorgetPasswordActivity target;

  /**
   * Kept only so unbind() can detach the listeners; tv_ok, tv_back and tv_agreement have no field
   * in the activity.
   */
  private View tvCountryCodeView;
  private View tvSendCodeView;
  private View tvOkView;
  private View tvBackView;
  private View tvAgreementView;

  @UiThread
  public V3GorgetPasswordActivity_ViewBinding(V3GorgetPasswordActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V3GorgetPasswordActivity_ViewBinding(final V3GorgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    // ButterKnife's debouncing listener drops a further click that comes before the previous one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etOkPass = Utils.findRequiredViewAsType(source, R.id.et_ok_pass, "field 'etOkPass'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GorgetPasswordActivity target = this.target;
    // target is null only after a previous unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity keeps no views after unbinding.
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPass = null;
    target.etOkPass = null;
    target.passwordText = null;

    // The anonymous listeners hold target, so removing them drops the views' link to the activity.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
