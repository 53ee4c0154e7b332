/*
 * Finds the fragment's five bound views in the inflated layout and assigns them to its fields. It
 * also routes clicks on report_record_search_tv to search() and clicks on rlXiaLa to close().
 * unbind clears the fields and listeners again, and it may run only once per binding.
 */
package com.telletra.reporthistory.newhouse;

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

public class NewHouseReportListFragment_ViewBinding implements Unbinder {
  private NewHouseReportListFragment target;

  /**
   * These references are kept only so unbind can detach the click listeners. The fragment's own
   * fields are cleared separately.
   */
  private View reportRecordSearchTvView;

  private View rlXiaLaView;

  @UiThread
  public NewHouseReportListFragment_ViewBinding(final NewHouseReportListFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from the layout or has
    // the wrong type. The layout and the fields must therefore agree.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.report_record_search_content_edt, "field 'contentEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.report_record_search_tv, "field 'report_record_search_tv' and method 'search'");
    target.report_record_search_tv = Utils.castView(view, R.id.report_record_search_tv, "field 'report_record_search_tv'", TextView.class);
    reportRecordSearchTvView = view;
    // The debouncing listener drops clicks that arrive before the pending one has been handled.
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
    NewHouseReportListFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.recycle_view = null;
    target.contentEdt = null;
    target.report_record_search_tv = null;
    target.rlXiaLa = null;

    reportRecordSearchTvView.setOnClickListener(null);
    reportRecordSearchTvView = null;
    rlXiaLaView.setOnClickListener(null);
    rlXiaLaView = null;
  }
}
