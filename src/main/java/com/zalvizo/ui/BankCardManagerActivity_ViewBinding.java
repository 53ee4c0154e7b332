/*
 * Binds BankCardManagerActivity's eleven annotated view fields from a root view and wires two
 * click targets: the card panel calls changeBankCard, and the add button's background calls
 * addBankCard. Each lookup fails with an exception if its id is missing or the view has another
 * type. unbind nulls every field, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
    private BankCardManagerActivity target;

    /**
     * Both click-target views are kept so unbind can remove their listeners. The first holds
     * bankCardBg's view and the second holds addBankCardBg's.
     */
    private View view2131492954;
    private View view2131492926;

    @UiThread
    public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
        // Searches from the window's decor view, so this works only once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardManagerActivity_ViewBinding(final BankCardManagerActivity target, View source) {
        this.target = target;

        View view;
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankName'", TextView.class);
        target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name_tv, "field 'trueName'", TextView.class);
        target.openBank = Utils.findRequiredViewAsType(source, R.id.open_bank_tv, "field 'openBank'", TextView.class);
        target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo_tv, "field 'cardNo'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.bank_card_ry_bg, "field 'bankCardBg' and method 'changeBankCard'");
        target.bankCardBg = Utils.castView(view, R.id.bank_card_ry_bg, "field 'bankCardBg'", RelativeLayout.class);
        view2131492954 = view;
        // Debounced, so a quick double tap on the card opens the edit screen once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeBankCard();
            }
        });
        target.bankCardImg = Utils.findRequiredViewAsType(source, R.id.bank_card_no_img, "field 'bankCardImg'", ImageView.class);
        target.cueWordsFirst = Utils.findRequiredViewAsType(source, R.id.cue_words_first, "field 'cueWordsFirst'", TextView.class);
        target.cueWordsSecond = Utils.findRequiredViewAsType(source, R.id.cue_words_second, "field 'cueWordsSecond'", TextView.class);
        target.addBankCard = Utils.findRequiredViewAsType(source, R.id.add_bank_card, "field 'addBankCard'", TextView.class);
        // Same pattern for the add button's background, cast to TextView and routed to
        // addBankCard.
        view = Utils.findRequiredView(source, R.id.add_bank_card_bg, "field 'addBankCardBg' and method 'addBankCard'");
        target.addBankCardBg = Utils.castView(view, R.id.add_bank_card_bg, "field 'addBankCardBg'", TextView.class);
        view2131492926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBankCard();
            }
        });
        target.cardNoStart = Utils.findRequiredViewAsType(source, R.id.cardNo_start_tv, "field 'cardNoStart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardManagerActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankName = null;
        target.trueName = null;
        target.openBank = null;
        target.cardNo = null;
        target.bankCardBg = null;
        target.bankCardImg = null;
        target.cueWordsFirst = null;
        target.cueWordsSecond = null;
        target.addBankCard = null;
        target.addBankCardBg = null;
        target.cardNoStart = null;

        // Removing the listeners drops the anonymous listeners' references to the activity before
        // the stored views are released.
        view2131492954.setOnClickListener(null);
        view2131492954 = null;
        view2131492926.setOnClickListener(null);
        view2131492926 = null;
    }
}
