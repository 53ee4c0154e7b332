/*
 * Binds the login/register activity's tab layout and view pager into its fields, and sets them to
 * null on unbind. The one-argument constructor searches the activity window's decor view, so it
 * needs the content view already set. The two-argument constructor searches any given root. A
 * second unbind throws IllegalStateException, because target is cleared first.
 */
package com.vallerex.network.broker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class V3LoginRegisterActivity_ViewBinding implements Unbinder {
  private V3LoginRegisterActivity target;

  @UiThread
  public V3LoginRegisterActivity_ViewBinding(V3LoginRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V3LoginRegisterActivity_ViewBinding(final V3LoginRegisterActivity target, View source) {
    this.target = target;

    // A missing view or one of another type fails here, naming the quoted field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V3LoginRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
