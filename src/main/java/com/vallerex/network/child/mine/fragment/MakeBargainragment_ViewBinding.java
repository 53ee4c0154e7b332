/*
 * Wires MakeBargainragment's view fields and click handlers to views found in a given root view,
 * and undoes that wiring in unbind. The constructor looks up each view by id and assigns it to the
 * fragment field. For the three clickable views, it also keeps its own reference so unbind can
 * remove their listeners later. unbind may run only once.
 */
package com.vallerex.network.child.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class MakeBargainragment_ViewBinding implements Unbinder {
    private MakeBargainragment target;
    private View unServantsView;
    private View hasServantsView;
    private View searchView;

    @UiThread
    public MakeBargainragment_ViewBinding(final MakeBargainragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing or has
        // another view type, so a layout mismatch shows up at binding time.
        target.houseFraRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'houseFraRecycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.dealPayed = Utils.findRequiredViewAsType(source, R.id.make_deal_payed, "field 'dealPayed'", TextView.class);
        target.dealPayeding = Utils.findRequiredViewAsType(source, R.id.make_deal_paying, "field 'dealPayeding'", TextView.class);
        View view;
        // The un_had_servants_tv button calls hadServants, and the has_had_servants_tv button
        // calls unServants.
        view = Utils.findRequiredView(source, R.id.un_had_servants_tv, "field 'unServants' and method 'hadServants'");
        target.unServants = Utils.castView(view, R.id.un_had_servants_tv, "field 'unServants'", Button.class);
        unServantsView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hadServants();
            }
        });
        view = Utils.findRequiredView(source, R.id.has_had_servants_tv, "field 'hasServants' and method 'unServants'");
        target.hasServants = Utils.castView(view, R.id.has_had_servants_tv, "field 'hasServants'", Button.class);
        hasServantsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unServants();
            }
        });
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.make_deal_pay_search_edt, "field 'searchEdt'", EditText.class);
        // The search trigger is bound only for its click; no fragment field holds it.
        view = Utils.findRequiredView(source, R.id.make_deal_pay_search_tv, "method 'search'");
        searchView = view;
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
        MakeBargainragment target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.houseFraRecycleView = null;
        target.swipeRefreshLayout = null;
        target.dealPayed = null;
        target.dealPayeding = null;
        target.unServants = null;
        target.hasServants = null;
        target.searchEdt = null;

        // Removing the listeners stops these views from calling into the fragment after unbind.
        unServantsView.setOnClickListener(null);
        unServantsView = null;
        hasServantsView.setOnClickListener(null);
        hasServantsView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
