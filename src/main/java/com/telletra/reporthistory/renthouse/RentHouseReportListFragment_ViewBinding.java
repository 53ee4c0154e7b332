/*
 * Binds the fragment's annotated view fields to views found under a layout root and routes clicks
 * on the search label and the dropdown overlay to search() and close(). The constructor fills the
 * fields and keeps the two clickable views. unbind undoes this once, nulling the fields and
 * removing both click listeners.
 */
package com.telletra.reporthistory.renthouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.reporthistory.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class RentHouseReportListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private RentHouseReportListFragment target;

  private View reportRecordSearchTvView;

  private View rlXiaLaView;

  @UiThread
  public RentHouseReportListFragment_ViewBinding(final RentHouseReportListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.report_record_search_content_edt, "field 'contentEdt'", EditText.class);
    // The view is looked up once, cast into the field, and kept in reportRecordSearchTvView so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.report_record_search_tv, "field 'report_record_search_tv' and method 'search'");
    target.report_record_search_tv = Utils.castView(view, R.id.report_record_search_tv, "field 'report_record_search_tv'", TextView.class);
    reportRecordSearchTvView = view;
    // DebouncingOnClickListener forwards a tap to the fragment and filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlXiaLa, "field 'rlXiaLa' and method 'close'");
    target.rlXiaLa = Utils.castView(view, R.id.rlXiaLa, "field 'rlXiaLa'", RelativeLayout.class);
    rlXiaLaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseReportListFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.recycle_view = null;
    target.contentEdt = null;
    target.report_record_search_tv = null;
    target.rlXiaLa = null;

    // Removing the listeners drops their references to the fragment.
    reportRecordSearchTvView.setOnClickListener(null);
    reportRecordSearchTvView = null;
    rlXiaLaView.setOnClickListener(null);
    rlXiaLaView = null;
  }
}
