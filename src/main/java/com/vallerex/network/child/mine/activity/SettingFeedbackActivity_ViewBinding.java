/*
 * Fills the feedback activity's annotated view fields from a source view and routes debounced
 * clicks on the service phone control to servicePhone(). unbind() clears the fields and the
 * listener, and fails if it is called twice.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class SettingFeedbackActivity_ViewBinding implements Unbinder {
    private SettingFeedbackActivity target;
    /**
     * Kept so unbind can clear the click listener on the same view.
     */
    private View view2131494159;

    @UiThread
    public SettingFeedbackActivity_ViewBinding(SettingFeedbackActivity target) {
        // Without an explicit source view, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingFeedbackActivity_ViewBinding(final SettingFeedbackActivity target, View source) {
        this.target = target;
        View view;
        target.feedbackRecycle = Utils.findRequiredViewAsType(source, R.id.feedback_recycle, "field 'feedbackRecycle'", RecyclerView.class);
        target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'feedbackInput'", EditText.class);
        // Throws if the id is missing or is not a TextView, naming the field in the message.
        target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.service_phone, "method 'servicePhone'");
        view2131494159 = view;
        // Debouncing ignores repeat taps that come too soon, so one burst of taps asks for the
        // permission only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.servicePhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFeedbackActivity target = this.target;
        // Guards against a second unbind, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.feedbackRecycle = null;
        target.feedbackInput = null;
        target.editButton = null;
        // Detaches the listener so the view no longer holds the handler that refers to the
        // activity.
        view2131494159.setOnClickListener(null);
        view2131494159 = null;
    }
}
