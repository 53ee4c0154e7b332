/*
 * Connects each annotated view field of NearbyMapSupply to the child of the inflated card that has
 * the matching id, and undoes that on unbind. The constructor fills all ten fields at once. unbind
 * sets them back to null and refuses any second call.
 */
package com.valdalia.presenter.addView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalia.R;

public class NearbyMapSupply_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as used up.
   */
  private NearbyMapSupply target;

  @UiThread
  public NearbyMapSupply_ViewBinding(NearbyMapSupply target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with that id or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.propertyName = Utils.findRequiredViewAsType(source, R.id.property_name, "field 'propertyName'", TextView.class);
    target.propertyEff1 = Utils.findRequiredViewAsType(source, R.id.property_eff1, "field 'propertyEff1'", RecyclerView.class);
    target.propertySize = Utils.findRequiredViewAsType(source, R.id.property_size, "field 'propertySize'", TextView.class);
    target.propertySpec = Utils.findRequiredViewAsType(source, R.id.property_spec, "field 'propertySpec'", TextView.class);
    target.propertyRoadNearby = Utils.findRequiredViewAsType(source, R.id.property_road_nearby, "field 'propertyRoadNearby'", TextView.class);
    target.homeProgressbar = Utils.findRequiredViewAsType(source, R.id.home_progressbar, "field 'homeProgressbar'", ImageView.class);
    target.propertyMoney = Utils.findRequiredViewAsType(source, R.id.property_money, "field 'propertyMoney'", TextView.class);
    target.propertyLocation = Utils.findRequiredViewAsType(source, R.id.property_location, "field 'propertyLocation'", TextView.class);
    target.propertyTagsRecycle = Utils.findRequiredViewAsType(source, R.id.property_tags_recycle, "field 'propertyTagsRecycle'", RecyclerView.class);
    target.homePriceUp = Utils.findRequiredViewAsType(source, R.id.home_price_up, "field 'homePriceUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyMapSupply target = this.target;
    // A second call finds target null and throws instead of clearing again, because the field is
    // nulled before any view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the card's views can no longer be reached through
    // NearbyMapSupply after unbind.
    target.propertyName = null;
    target.propertyEff1 = null;
    target.propertySize = null;
    target.propertySpec = null;
    target.propertyRoadNearby = null;
    target.homeProgressbar = null;
    target.propertyMoney = null;
    target.propertyLocation = null;
    target.propertyTagsRecycle = null;
    target.homePriceUp = null;
  }
}
