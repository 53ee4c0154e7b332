/*
 * Binds AddBankCardActivity's annotated view fields by looking up each id under a root view and
 * casting it, and wires the save button's clicks to saveBankCard. unbind reverses this: it nulls
 * every bound field and detaches the click listener, and a second call throws.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    private View view2131493591;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not an EditText.
        target.cardNumberEdt = Utils.findRequiredViewAsType(source, R.id.wallet_card_number_edt, "field 'cardNumberEdt'", EditText.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.wallet_card_name_edt, "field 'nameEdt'", EditText.class);
        target.bankEdt = Utils.findRequiredViewAsType(source, R.id.wallet_card_bank_edt, "field 'bankEdt'", EditText.class);
        target.openBankEdt = Utils.findRequiredViewAsType(source, R.id.wallet_card_open_bank_edt, "field 'openBankEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_bank_card, "field 'saveTv' and method 'saveBankCard'");
        target.saveTv = Utils.castView(view, R.id.save_bank_card, "field 'saveTv'", TextView.class);
        view2131493591 = view;
        // The debounced listener ignores repeat clicks until the main thread re-enables it, so a
        // fast double tap calls saveBankCard once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBankCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // this.target doubles as the bound flag; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumberEdt = null;
        target.nameEdt = null;
        target.bankEdt = null;
        target.openBankEdt = null;
        target.saveTv = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131493591.setOnClickListener(null);
        view2131493591 = null;
    }
}
