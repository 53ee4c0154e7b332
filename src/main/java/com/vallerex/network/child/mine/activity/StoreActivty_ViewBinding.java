/*
 * Binds StoreActivty's annotated views: it looks up the refresh layout and the list, and wires the
 * share and plate views to the activity's share() and plate() methods. It keeps the view
 * references so unbind can detach the listeners and clear the activity's fields.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class StoreActivty_ViewBinding implements Unbinder {
    private StoreActivty target;

    private View view2131493300;
    private View view2131493299;

    @UiThread
    public StoreActivty_ViewBinding(StoreActivty target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreActivty_ViewBinding(final StoreActivty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and names
        // the field in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.customer_push_share_tv, "method 'share'");
        view2131493300 = view;
        // The debouncing listener drops a click that follows another too closely, so one tap
        // starts one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_push_plate_tv, "method 'plate'");
        view2131493299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivty target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        view2131493300.setOnClickListener(null);
        view2131493300 = null;
        view2131493299.setOnClickListener(null);
        view2131493299 = null;
    }
}
