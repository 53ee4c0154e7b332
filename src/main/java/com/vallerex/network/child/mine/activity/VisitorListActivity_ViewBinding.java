/*
 * Looks up VisitorListActivity's tab strip and pager from the window's decor view and assigns them
 * to its fields. Each lookup throws if the id is missing or the type does not match. unbind nulls
 * both fields and may be called only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.visitor_smart_ly, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.visitor_smart_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VisitorListActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
