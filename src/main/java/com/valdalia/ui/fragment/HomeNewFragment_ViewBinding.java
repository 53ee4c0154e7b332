/*
 * Connects the views of a HomeNewFragment's layout to that fragment's fields, and later
 * disconnects them. The constructor looks up each view by id under the given root and stores it in
 * the matching field. unbind clears the same fields again. The constructor is marked to run on the
 * UI thread, and unbind works only once per instance, because a second call throws.
 */
package com.valdalia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, which is how a repeated
   * call is detected.
   */
  private HomeNewFragment target;

  @UiThread
  public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
    this.target = target;

    // Each lookup needs the view to exist under source with the given type; the quoted field name
    // only appears in the error raised when it does not.
    target.searcLeftButton = Utils.findRequiredViewAsType(source, R.id.search_left_button, "field 'searcLeftButton'", TextView.class);
    target.searcRightButton = Utils.findRequiredViewAsType(source, R.id.search_right_button, "field 'searcRightButton'", TextView.class);
    target.mHomePageTopLl = Utils.findRequiredViewAsType(source, R.id.home_page_top_ll, "field 'mHomePageTopLl'", LinearLayout.class);
    target.homeSwipe = Utils.findRequiredViewAsType(source, R.id.home_swipe, "field 'homeSwipe'", SmartRefreshLayout.class);
    target.searchLlView = Utils.findRequiredViewAsType(source, R.id.search_ll_view, "field 'searchLlView'", FrameLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'searchEdt'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_page_menu_recycle_view, "field 'menuRecyclerView'", RecyclerView.class);
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_page_tab_recycle_view, "field 'tabRecyclerView'", RecyclerView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_page_list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.mAppbar, "field 'mAppbar'", AppBarLayout.class);
  }

  /**
   * Marked so that any override of unbind must still call this one, or the fragment's fields would
   * keep pointing at the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before the views are cleared, so a
    // second unbind sees null and throws instead of running twice.
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searcLeftButton = null;
    target.searcRightButton = null;
    target.mHomePageTopLl = null;
    target.homeSwipe = null;
    target.searchLlView = null;
    target.searchEdt = null;
    target.bannerView = null;
    target.menuRecyclerView = null;
    target.tabRecyclerView = null;
    target.listRecyclerView = null;
    target.mAppbar = null;
  }
}
