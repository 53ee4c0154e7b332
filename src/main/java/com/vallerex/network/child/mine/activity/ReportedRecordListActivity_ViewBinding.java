/*
 * Fills the activity's annotated view fields with views found under a source view and sends clicks
 * on the search text to search(). unbind() clears the fields and the listener again, and may run
 * only once per instance.
 */
package com.vallerex.network.child.mine.activity;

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

public class ReportedRecordListActivity_ViewBinding implements Unbinder {
    private ReportedRecordListActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View view2131494036;

    @UiThread
    public ReportedRecordListActivity_ViewBinding(ReportedRecordListActivity target) {
        // Without an explicit source view, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportedRecordListActivity_ViewBinding(final ReportedRecordListActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.contentEdt = Utils.findRequiredViewAsType(source, R.id.report_record_search_content_edt, "field 'contentEdt'", EditText.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.report_record_search_tv, "method 'search'");
        view2131494036 = view;
        // The debouncing listener drops clicks that come too close together, so rapid taps open
        // the drawer only once.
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
        ReportedRecordListActivity target = this.target;
        // A second unbind call fails here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.navigationView = null;
        target.contentEdt = null;
        target.mDrawerLayout = null;
        // Removing the listener drops the reference back to the activity held by the anonymous
        // click handler.
        view2131494036.setOnClickListener(null);
        view2131494036 = null;
    }
}
