/*
 * Connects a HomeNewHouseFragment's refresh layout and two recycler views to its fields by id, and
 * clears them again in unbind.
 */
package com.valdalia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewHouseFragment_ViewBinding implements Unbinder {
  private HomeNewHouseFragment target;

  @UiThread
  public HomeNewHouseFragment_ViewBinding(HomeNewHouseFragment target, View source) {
    this.target = target;

    // A view that is missing, or of another type, stops binding with an error that names the
    // field.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.todayRecycleView = Utils.findRequiredViewAsType(source, R.id.home_page_today_recycle_view, "field 'todayRecycleView'", RecyclerView.class);
    target.homeRecommendRecycleView = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_recycle_view, "field 'homeRecommendRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewHouseFragment target = this.target;
    // unbind works once per instance; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.todayRecycleView = null;
    target.homeRecommendRecycleView = null;
  }
}
