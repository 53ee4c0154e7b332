/*
 * Connects the fragment's tab strip and pager fields to views in the inflated layout, and nulls
 * them again on unbind.
 */
package com.vallerex.network.child.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClientBrokerFragment_ViewBinding implements Unbinder {
  private ClientBrokerFragment target;

  @UiThread
  public ClientBrokerFragment_ViewBinding(ClientBrokerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.project_commission_smart_ly, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.client_broker_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientBrokerFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
