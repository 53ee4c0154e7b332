/*
 * Connects ProjectCommissionFragment to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the matching fragment field and attaches click listeners that
 * call search, selectRegion, empty, ensure and clear. It keeps each clickable view in its own
 * field so that unbind() can remove the listeners later. unbind() must be called at most once,
 * because a second call finds no target and throws.
 */
package com.vallerex.network.child.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ProjectCommissionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared in unbind() so that a repeated unbind can be detected.
   */
  private ProjectCommissionFragment target;

  /**
   * Each of these five fields holds one clickable view, kept only so that unbind() can detach its
   * listener.
   */
  private View view2131493972;

  private View view2131493975;

  private View view2131494243;

  private View view2131494247;

  private View view2131494248;

  @UiThread
  public ProjectCommissionFragment_ViewBinding(final ProjectCommissionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change breaks binding at once rather than leaving a field null.
    target.houseFraRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'houseFraRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.groupNameEdt = Utils.findRequiredViewAsType(source, R.id.project_building_edt, "field 'groupNameEdt'", EditText.class);
    target.supernatantLy = Utils.findRequiredViewAsType(source, R.id.supernatant_ly, "field 'supernatantLy'", LinearLayout.class);
    target.entityLy = Utils.findRequiredViewAsType(source, R.id.supernatant_entity_item_ly, "field 'entityLy'", LinearLayout.class);
    target.provinceRy = Utils.findRequiredViewAsType(source, R.id.supernatant_province_rv, "field 'provinceRy'", RecyclerView.class);
    target.cityRy = Utils.findRequiredViewAsType(source, R.id.supernatant_city_rv, "field 'cityRy'", RecyclerView.class);
    target.districtRy = Utils.findRequiredViewAsType(source, R.id.supernatant_district_rv, "field 'districtRy'", RecyclerView.class);
    target.countyRy = Utils.findRequiredViewAsType(source, R.id.supernatant_county_rv, "field 'countyRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.project_building_search_tv, "method 'search'");
    view2131493972 = view;
    // Each click goes through DebouncingOnClickListener, which drops rapid repeat clicks before
    // calling the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.project_region_tv, "method 'selectRegion'");
    view2131493975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegion();
      }
    });
    view = Utils.findRequiredView(source, R.id.supernatant_empty_tv, "method 'empty'");
    view2131494243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empty();
      }
    });
    view = Utils.findRequiredView(source, R.id.supernatant_search_bon, "method 'ensure'");
    view2131494247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
    view = Utils.findRequiredView(source, R.id.supernatant_search_clear, "method 'clear'");
    view2131494248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCommissionFragment target = this.target;
    // A second unbind() finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The bound view fields are set to null so the fragment no longer refers to views of the
    // released layout.
    target.houseFraRecycleView = null;
    target.swipeRefreshLayout = null;
    target.groupNameEdt = null;
    target.supernatantLy = null;
    target.entityLy = null;
    target.provinceRy = null;
    target.cityRy = null;
    target.districtRy = null;
    target.countyRy = null;

    // Removing the listeners breaks the link from the views back to the fragment, and the stored
    // references are then dropped.
    view2131493972.setOnClickListener(null);
    view2131493972 = null;
    view2131493975.setOnClickListener(null);
    view2131493975 = null;
    view2131494243.setOnClickListener(null);
    view2131494243 = null;
    view2131494247.setOnClickListener(null);
    view2131494247 = null;
    view2131494248.setOnClickListener(null);
    view2131494248 = null;
  }
}
