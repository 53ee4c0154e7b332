/*
 * Binds MapActivity's title bar, back image, tab layout and pager by id, and clears them on
 * unbind. Each lookup throws if the view is missing or has another type, and unbind throws when
 * the bindings were already cleared.
 */
package com.zenbemex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbemex.R;

import lmy.com.utilslib.view.MyViewPager;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.map_title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.map_back_img, "field 'mImgBack'", ImageView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.map_smart_ly, "field 'smartTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.map_view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first marks the binding as released, so a repeat unbind hits the check
    // above.
    this.target = null;

    target.mTitleRl = null;
    target.mImgBack = null;
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
