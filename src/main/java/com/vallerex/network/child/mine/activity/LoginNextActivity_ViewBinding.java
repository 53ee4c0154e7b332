/*
 * Sends clicks on the protocol view to LoginNextActivity.protocol() through a debouncing listener;
 * the view is found under the window's decor view by default. unbind throws if it runs twice, then
 * removes the listener and drops the view reference.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class LoginNextActivity_ViewBinding implements Unbinder {
  private LoginNextActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View view2131493754;

  @UiThread
  public LoginNextActivity_ViewBinding(LoginNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNextActivity_ViewBinding(final LoginNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_app_service_protocol, "method 'protocol'");
    view2131493754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493754.setOnClickListener(null);
    view2131493754 = null;
  }
}
