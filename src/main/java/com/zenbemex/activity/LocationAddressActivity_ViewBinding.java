/*
 * Finds LocationAddressActivity's map and list views in its window and clears them on unbind; no
 * click listeners are set, so unbind only nulls the fields.
 */
package com.zenbemex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zenbemex.R;

public class LocationAddressActivity_ViewBinding implements Unbinder {
  private LocationAddressActivity target;

  @UiThread
  public LocationAddressActivity_ViewBinding(LocationAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationAddressActivity_ViewBinding(LocationAddressActivity target, View source) {
    this.target = target;

    // Required lookups throw with the quoted field name if the layout lacks the id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'mMapView'", MapView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAddressActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recycleView = null;
  }
}
