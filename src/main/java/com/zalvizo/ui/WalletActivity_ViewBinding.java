/*
 * Binds WalletActivity's views. It looks up surMoney and attaches a debouncing click listener to
 * re_charge, put_forward and wallet_ht, and each listener forwards to onViewClicked. The three
 * clickable views are kept in fields so that unbind can remove their listeners and clear those
 * references along with target.surMoney.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View view2131493552;
    private View view2131493546;
    private View view2131493914;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Without an explicit root view, the lookups search the activity's whole window decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail if the id is absent; the quoted text names the field or
        // method in that error.
        target.surMoney = Utils.findRequiredViewAsType(source, R.id.sur_money, "field 'surMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_charge, "method 'onViewClicked'");
        view2131493552 = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.put_forward, "method 'onViewClicked'");
        view2131493546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_ht, "method 'onViewClicked'");
        view2131493914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of clearing the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surMoney = null;

        view2131493552.setOnClickListener(null);
        view2131493552 = null;
        view2131493546.setOnClickListener(null);
        view2131493546 = null;
        view2131493914.setOnClickListener(null);
        view2131493914 = null;
    }
}
