/*
 * Connects the report record activity to its layout: it finds each annotated view by id, stores it
 * in the activity's fields and routes clicks on the search button to search(). unbind later clears
 * those fields and the listener, and it may be called only once.
 */
package com.vallerex.network.child.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ReportRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound and set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ReportRecordActivity target;

  /**
   * Holds the search button so unbind can remove its click listener.
   */
  private View view2131494036;

  @UiThread
  public ReportRecordActivity_ViewBinding(ReportRecordActivity target) {
    // Uses the window's decor view as the root to search, so the activity must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRecordActivity_ViewBinding(final ReportRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.report_record_search_content_edt, "field 'contentEdt'", EditText.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.report_record_search_tv, "method 'search'");
    view2131494036 = view;
    // DebouncingOnClickListener drops further clicks that come within the same frame, so rapid
    // taps call search() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordActivity target = this.target;
    // A second unbind fails here instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.contentEdt = null;
    target.mDrawerLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131494036.setOnClickListener(null);
    view2131494036 = null;
  }
}
