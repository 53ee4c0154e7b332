/*
 * Binds ClientActivity's tab strip, pager and title frame to its fields and sends clicks on the
 * back row to back, using Butter Knife. The constructor must run after the layout is set. unbind
 * nulls the three fields and removes the listener, and it throws if called a second time.
 */
package com.vallerex.network.child.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  /**
   * The back row, kept only so that unbind can remove its click listener.
   */
  private View view2131492988;

  @UiThread
  public ClientActivity_ViewBinding(ClientActivity target) {
    // Searches the whole window's decor view, so the content view must already be inflated or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    this.target = target;

    View view;
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.project_commission_smart_ly, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.client_broker_view_pager, "field 'viewPager'", ViewPager.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.commission_fl_whole, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'back'");
    view2131492988 = view;
    // Debounced: a repeat tap that comes before the main thread re-enables clicks is ignored, so
    // back runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientActivity target = this.target;
    // The null target marks bindings that were already cleared, so a second unbind fails here
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
    target.frameLayout = null;

    view2131492988.setOnClickListener(null);
    view2131492988 = null;
  }
}
