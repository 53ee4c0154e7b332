/*
 * Wires AroundMapActivity to its layout. The constructor looks up the map view and the nine
 * category icons and assigns them to the activity's fields. It then attaches a debounced click
 * listener to each of nine category rows, and each listener forwards to onViewClicked. unbind
 * reverses this by nulling the activity's fields and detaching and dropping each row listener; a
 * binding can be unbound only once.
 */
package com.zenbemex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zenbemex.R;

public class AroundMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign it has already run.
   */
  private AroundMapActivity target;

  /**
   * Row views that receive click listeners, held only so unbind can remove them.
   */
  private View busRyView;

  private View subwayRyView;

  private View schoolRyView;

  private View houseRyView;

  private View hospitalRyView;

  private View bankRyView;

  private View shopRyView;

  private View fitnessRyView;

  private View foodRyView;

  @UiThread
  public AroundMapActivity_ViewBinding(AroundMapActivity target) {
    // Binds against the window's decor view, so every id is searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundMapActivity_ViewBinding(final AroundMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type. A
    // layout change therefore fails at bind time rather than as a later null.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.around_map_view, "field 'mMapView'", MapView.class);
    target.poiBusTv = Utils.findRequiredViewAsType(source, R.id.poi_bus_tv, "field 'poiBusTv'", ImageView.class);
    target.poiSubwayTv = Utils.findRequiredViewAsType(source, R.id.poi_subway_tv, "field 'poiSubwayTv'", ImageView.class);
    target.poiSchoolTv = Utils.findRequiredViewAsType(source, R.id.poi_school_tv, "field 'poiSchoolTv'", ImageView.class);
    target.poiHouseTv = Utils.findRequiredViewAsType(source, R.id.poi_house_tv, "field 'poiHouseTv'", ImageView.class);
    target.poiHospitalTv = Utils.findRequiredViewAsType(source, R.id.poi_hospital_tv, "field 'poiHospitalTv'", ImageView.class);
    target.poiBankTv = Utils.findRequiredViewAsType(source, R.id.poi_bank_tv, "field 'poiBankTv'", ImageView.class);
    target.poiShopTv = Utils.findRequiredViewAsType(source, R.id.poi_shop_tv, "field 'poiShopTv'", ImageView.class);
    target.poiFitnessTv = Utils.findRequiredViewAsType(source, R.id.poi_fitness_tv, "field 'poiFitnessTv'", ImageView.class);
    target.poiFoodTv = Utils.findRequiredViewAsType(source, R.id.poi_food_tv, "field 'poiFoodTv'", ImageView.class);
    // The local view is reused for each row, so each row is saved to its own field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.poi_bus_ry, "method 'onViewClicked'");
    busRyView = view;
    // All nine rows share onViewClicked, which tells them apart by view id. The debouncing base
    // ignores a repeat click that arrives before it is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_subway_ry, "method 'onViewClicked'");
    subwayRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_school_ry, "method 'onViewClicked'");
    schoolRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_house_ry, "method 'onViewClicked'");
    houseRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_hospital_ry, "method 'onViewClicked'");
    hospitalRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_bank_ry, "method 'onViewClicked'");
    bankRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_shop_ry, "method 'onViewClicked'");
    shopRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_fitness_ry, "method 'onViewClicked'");
    fitnessRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_food_ry, "method 'onViewClicked'");
    foodRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundMapActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the check above.
    this.target = null;

    // After this, any use of the activity's view fields sees null.
    target.mMapView = null;
    target.poiBusTv = null;
    target.poiSubwayTv = null;
    target.poiSchoolTv = null;
    target.poiHouseTv = null;
    target.poiHospitalTv = null;
    target.poiBankTv = null;
    target.poiShopTv = null;
    target.poiFitnessTv = null;
    target.poiFoodTv = null;

    // Removing each listener drops the anonymous class that holds target; the row field is then
    // cleared.
    busRyView.setOnClickListener(null);
    busRyView = null;
    subwayRyView.setOnClickListener(null);
    subwayRyView = null;
    schoolRyView.setOnClickListener(null);
    schoolRyView = null;
    houseRyView.setOnClickListener(null);
    houseRyView = null;
    hospitalRyView.setOnClickListener(null);
    hospitalRyView = null;
    bankRyView.setOnClickListener(null);
    bankRyView = null;
    shopRyView.setOnClickListener(null);
    shopRyView = null;
    fitnessRyView.setOnClickListener(null);
    fitnessRyView = null;
    foodRyView.setOnClickListener(null);
    foodRyView = null;
  }
}
