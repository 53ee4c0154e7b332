/*
 * Connects a FollowCustomerActivity to its layout. The constructor finds each required view under
 * a root view, stores it in the activity's fields, and adds click listeners that forward to
 * addImg, clearImg, play or onViewClicked on the activity. The eight view fields keep every view
 * that got a listener, and unbind later uses them to detach those listeners and null the
 * activity's fields. Binding must run after the activity's content view exists, because a missing
 * view makes the lookup throw, and unbind may run only once.
 */
package com.taltanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltanor.R;
import com.taltanor.audio.widget.AudioRecorderButton;

public class FollowCustomerActivity_ViewBinding implements Unbinder {
    private FollowCustomerActivity target;

    /**
     * Each of these holds one view that got a click listener, so unbind can remove exactly those
     * listeners; views bound only as fields are not kept here.
     */
    private View view2131493195;
    private View view2131493197;
    private View view2131493196;
    private View view2131493203;
    private View view2131493204;
    private View view2131493208;
    private View view2131493207;
    private View view2131493190;

    @UiThread
    public FollowCustomerActivity_ViewBinding(FollowCustomerActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowCustomerActivity_ViewBinding(final FollowCustomerActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is missing under source or the
        // view is not an EditText, so a layout mismatch fails at bind time instead of later.
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.follow_up_input_edt, "field 'inputEdt'", EditText.class);
        target.inputNubTv = Utils.findRequiredViewAsType(source, R.id.follow_up_input_nub_tv, "field 'inputNubTv'", TextView.class);
        // The icon view is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.follow_up_icon_img, "field 'icon' and method 'addImg'");
        target.icon = Utils.castView(view, R.id.follow_up_icon_img, "field 'icon'", ImageView.class);
        view2131493197 = view;
        // The debouncing listener drops clicks on any debounced view until the re-enable posted by
        // the first click has run, so a fast double tap calls addImg once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_up_icon_clear, "field 'iconClear' and method 'clearImg'");
        target.iconClear = Utils.castView(view, R.id.follow_up_icon_clear, "field 'iconClear'", ImageView.class);
        view2131493196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearImg();
            }
        });
        target.arButton = Utils.findRequiredViewAsType(source, R.id.follow_up_arButton, "field 'arButton'", AudioRecorderButton.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.follow_up_time_tv, "field 'time'", TextView.class);
        // The phone, scene and group text views, and later the voice clear and affirm views, all
        // call the same onViewClicked with the clicked view, so that method must tell them apart
        // by the view it receives.
        view = Utils.findRequiredView(source, R.id.follow_up_phone_tv, "field 'phoneTv' and method 'onViewClicked'");
        target.phoneTv = Utils.castView(view, R.id.follow_up_phone_tv, "field 'phoneTv'", TextView.class);
        view2131493203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_up_scene_tv, "field 'sceneTv' and method 'onViewClicked'");
        target.sceneTv = Utils.castView(view, R.id.follow_up_scene_tv, "field 'sceneTv'", TextView.class);
        view2131493204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_up_group_tv, "field 'groupTv' and method 'onViewClicked'");
        target.groupTv = Utils.castView(view, R.id.follow_up_group_tv, "field 'groupTv'", TextView.class);
        view2131493195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_up_voice_ry, "field 'voiceRy' and method 'play'");
        target.voiceRy = Utils.castView(view, R.id.follow_up_voice_ry, "field 'voiceRy'", RelativeLayout.class);
        view2131493208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play();
            }
        });
        target.wholeVoiceRy = Utils.findRequiredViewAsType(source, R.id.follow_up_voice_whole_ry, "field 'wholeVoiceRy'", RelativeLayout.class);
        // Bound as a plain View, so no cast or type check applies.
        target.animView = Utils.findRequiredView(source, R.id.follow_up_vAnim, "field 'animView'");
        // This view and the affirm view below only trigger onViewClicked; the activity has no
        // field for them, so the view fields are their only reference here.
        view = Utils.findRequiredView(source, R.id.follow_up_voice_clear, "method 'onViewClicked'");
        view2131493207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_up_affirm, "method 'onViewClicked'");
        view2131493190 = view;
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
        FollowCustomerActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields leaves it no references to the bound views after unbind.
        target.inputEdt = null;
        target.inputNubTv = null;
        target.icon = null;
        target.iconClear = null;
        target.arButton = null;
        target.time = null;
        target.phoneTv = null;
        target.sceneTv = null;
        target.groupTv = null;
        target.voiceRy = null;
        target.wholeVoiceRy = null;
        target.animView = null;

        // Each held view has its listener removed before the reference is dropped, so a late click
        // can no longer reach the activity.
        view2131493197.setOnClickListener(null);
        view2131493197 = null;
        view2131493196.setOnClickListener(null);
        view2131493196 = null;
        view2131493203.setOnClickListener(null);
        view2131493203 = null;
        view2131493204.setOnClickListener(null);
        view2131493204 = null;
        view2131493195.setOnClickListener(null);
        view2131493195 = null;
        view2131493208.setOnClickListener(null);
        view2131493208 = null;
        view2131493207.setOnClickListener(null);
        view2131493207 = null;
        view2131493190.setOnClickListener(null);
        view2131493190 = null;
    }
}
