/*
 * Connects a UsefulExpressionsActivity to its layout by finding the phrase list into recyclerView
 * and making the add view call add through a debouncing click listener; unbind clears both, once.
 */
package com.taltanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltanor.R;

public class UsefulExpressionsActivity_ViewBinding implements Unbinder {
    private UsefulExpressionsActivity target;

    private View view2131492925;

    @UiThread
    public UsefulExpressionsActivity_ViewBinding(UsefulExpressionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsefulExpressionsActivity_ViewBinding(final UsefulExpressionsActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the list is missing or is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.edit_useful_express_rcy, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_useful_express_tv, "method 'add'");
        view2131492925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsefulExpressionsActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listener is removed before the view is dropped, so a late click cannot call add on a
        // finished activity.
        view2131492925.setOnClickListener(null);
        view2131492925 = null;
    }
}
