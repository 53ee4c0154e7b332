/*
 * Wires the register fragment to its layout: it looks up each required view by id, stores the
 * typed view in the fragment's field, and attaches a debouncing click listener to four views, each
 * of which forwards to onViewClicked. unbind undoes all of this by clearing the fields and
 * removing the listeners. A second call to unbind throws.
 */
package com.vallerex.network.broker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.broker.R;

public class V3RegisterFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared.
   */
  private V3RegisterFragment target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View viewSendCode;
  private View viewCountryCode;
  private View viewAgreement;
  private View viewLogin;

  @UiThread
  public V3RegisterFragment_ViewBinding(final V3RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    // The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etOkPass = Utils.findRequiredViewAsType(source, R.id.et_ok_pass, "field 'etOkPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_agreement and tv_login are bound for clicks only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V3RegisterFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPass = null;
    target.etOkPass = null;
    target.tvCountryCode = null;

    // Removing the listeners stops the views from holding a reference to the fragment through
    // target.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
