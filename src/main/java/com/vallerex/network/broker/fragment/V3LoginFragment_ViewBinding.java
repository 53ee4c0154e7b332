/*
 * Connects V3LoginFragment to its inflated layout: the constructor finds each required view by id,
 * writes it into the fragment's fields and gives the clickable ones debounced listeners that all
 * call onViewClicked. Views with listeners are also kept in this object's own fields so unbind can
 * detach them later. unbind clears the fragment fields and listeners and can run only once, since
 * a second call throws.
 */
package com.vallerex.network.broker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.broker.R;

public class V3LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null means the bindings were already
   * released.
   */
  private V3LoginFragment target;

  /**
   * Each of these view fields keeps a clicked view for unbind; tv_login and the three iv_login
   * views are kept only here, since the fragment has no fields for them.
   */
  private View view2131494469;

  private View view2131494463;

  private View view2131493620;

  private View view2131493619;

  private View view2131493621;

  private View view2131494474;

  private View view2131494465;

  private View view2131494481;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has the
   * wrong type, and put the quoted description in the message.
   */
  @UiThread
  public V3LoginFragment_ViewBinding(final V3LoginFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gorget_pass, "field 'tvGorgetPass' and method 'onViewClicked'");
    target.tvGorgetPass = Utils.castView(view, R.id.tv_gorget_pass, "field 'tvGorgetPass'", TextView.class);
    view2131494469 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    view2131494463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    view2131494465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131494481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'flCode'", FrameLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.v_country = Utils.findRequiredView(source, R.id.v_country, "field 'v_country'");
    // These views only take clicks and have no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onViewClicked'");
    view2131493621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    view2131493619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wb, "method 'onViewClicked'");
    view2131493620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131494474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and nulled first, so a second unbind hits the check and throws instead of
    // clearing twice.
    V3LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to the destroyed view hierarchy.
    target.etPhone = null;
    target.etPass = null;
    target.tvGorgetPass = null;
    target.tvCodeLogin = null;
    target.tvCountryCode = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.flCode = null;
    target.v_country = null;

    // Each listener captured the fragment, so removing it also removes the views' reference back
    // to the fragment.
    view2131494469.setOnClickListener(null);
    view2131494469 = null;
    view2131494463.setOnClickListener(null);
    view2131494463 = null;
    view2131494465.setOnClickListener(null);
    view2131494465 = null;
    view2131494481.setOnClickListener(null);
    view2131494481 = null;
    view2131493621.setOnClickListener(null);
    view2131493621 = null;
    view2131493619.setOnClickListener(null);
    view2131493619 = null;
    view2131493620.setOnClickListener(null);
    view2131493620 = null;
    view2131494474.setOnClickListener(null);
    view2131494474 = null;
  }
}
