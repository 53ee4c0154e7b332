/*
 * Finds the fragment's views inside the source view and assigns them to its fields. It routes
 * clicks on the search label and the dropdown overlay to the fragment's search and close methods.
 * The constructor keeps the two clicked views so unbind can detach their listeners. unbind nulls
 * every field the constructor set and can run only once.
 */
package com.telletra.reporthistory.oldhouse;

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

/**
 * UI: 旧房
 */
public class OldHouseReportListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as released.
     */
    private OldHouseReportListFragment target;

    private View reportRecordSearchTvView;
    private View rlXiaLaView;

    @UiThread
    public OldHouseReportListFragment_ViewBinding(final OldHouseReportListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.mRecyclerview = Utils.findRequiredViewAsType(source,
                R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source,
                R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.contentEdt = Utils.findRequiredViewAsType(source,
                R.id.report_record_search_content_edt, "field 'contentEdt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source,
                R.id.report_record_search_tv, "field 'report_record_search_tv' and method 'search'");
        target.report_record_search_tv = Utils.castView(view,
                R.id.report_record_search_tv, "field 'report_record_search_tv'", TextView.class);
        reportRecordSearchTvView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // burst of taps calls search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.rlXiaLa, "field 'rlXiaLa' and method 'close'");
        target.rlXiaLa = Utils.castView(view,
                R.id.rlXiaLa, "field 'rlXiaLa'", RelativeLayout.class);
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
        OldHouseReportListFragment target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.recycle_view = null;
        target.contentEdt = null;
        target.report_record_search_tv = null;
        target.rlXiaLa = null;

        // Clearing the listeners also drops the anonymous classes' references to the fragment.
        reportRecordSearchTvView.setOnClickListener(null);
        reportRecordSearchTvView = null;
        rlXiaLaView.setOnClickListener(null);
        rlXiaLaView = null;

    }
}
