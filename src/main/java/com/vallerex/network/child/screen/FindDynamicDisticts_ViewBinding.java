/*
 * Fills the four @BindView fields of FindDynamicDisticts from the inflated panel view and releases
 * them on unbind. Each field is found by id and cast to its declared type, and the quoted field
 * name appears in the error if a view is missing. unbind drops its target reference before nulling
 * the fields, so a second call finds null and throws IllegalStateException.
 */
package com.vallerex.network.child.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class FindDynamicDisticts_ViewBinding implements Unbinder {
  private FindDynamicDisticts target;

  @UiThread
  public FindDynamicDisticts_ViewBinding(FindDynamicDisticts target, View source) {
    this.target = target;

    // ButterKnife.bind in getMoreView runs these lookups before initRecycle gives the two lists
    // their layout managers.
    target.districtCityRecycle = Utils.findRequiredViewAsType(source, R.id.district_city_recycle, "field 'districtCityRecycle'", RecyclerView.class);
    target.districtTownRecycle = Utils.findRequiredViewAsType(source, R.id.district_town_recycle, "field 'districtTownRecycle'", RecyclerView.class);
    target.districtClear = Utils.findRequiredViewAsType(source, R.id.district_clear, "field 'districtClear'", TextView.class);
    target.districtDome = Utils.findRequiredViewAsType(source, R.id.district_dome, "field 'districtDome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDynamicDisticts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's list and button fields are null, while its adapters and stored ids
    // are left untouched.
    target.districtCityRecycle = null;
    target.districtTownRecycle = null;
    target.districtClear = null;
    target.districtDome = null;
  }
}
