/*
 * Connects MySettingActivity to its layout through ButterKnife. The constructor looks up each view
 * by id, assigns the activity's three TextView fields and attaches a debouncing click listener to
 * thirteen views, every one forwarding to onViewClicked. Each clicked view is kept in its own
 * field so unbind can later remove its listener. unbind can run once: it clears the stored target
 * first, then nulls the activity's fields and detaches every listener.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class MySettingActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses that to reject a second call.
     */
    private MySettingActivity target;

    /**
     * One field per clickable view, holding the view whose listener unbind must clear.
     */
    private View view2131494454;
    private View view2131494478;
    private View view2131494461;
    private View view2131494466;
    private View view2131494485;
    private View view2131494483;
    private View view2131494455;
    private View view2131494453;
    private View view2131493370;
    private View view2131494473;
    private View view2131493157;
    private View view2131493369;
    private View view2131494484;

    @UiThread
    public MySettingActivity_ViewBinding(MySettingActivity target) {
        // For an activity the search root is the window's decor view, so every view in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch shows up at bind time.
        target.glideCatch = Utils.findRequiredViewAsType(source, R.id.tv_glide_catch, "field 'glideCatch'", TextView.class);
        // This view is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.tv_access_control, "field 'controlTv' and method 'onViewClicked'");
        target.controlTv = Utils.castView(view, R.id.tv_access_control, "field 'controlTv'", TextView.class);
        view2131494454 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.weChatTv = Utils.findRequiredViewAsType(source, R.id.tv_binding_WeChat, "field 'weChatTv'", TextView.class);
        // The remaining rows are click targets only, and each follows the same pattern: find the
        // view, store it, attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_push_settings, "method 'onViewClicked'");
        view2131494478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
        view2131494461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disclaimer_that, "method 'onViewClicked'");
        view2131494466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_version_updating, "method 'onViewClicked'");
        view2131494485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_ten, "method 'onViewClicked'");
        view2131494483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_advice_feedback, "method 'onViewClicked'");
        view2131494455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        view2131494453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ff_clear_cache, "method 'onViewClicked'");
        view2131493370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onViewClicked'");
        view2131494473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_password_tv, "method 'onViewClicked'");
        view2131493157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ff_binding_WeChat, "method 'onViewClicked'");
        view2131493369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unsubscribe_your_phone, "method 'onViewClicked'");
        view2131494484 = view;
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
        MySettingActivity target = this.target;
        // Binding is single-use; a second unbind fails at once instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the old layout's views
        // through them.
        target.glideCatch = null;
        target.controlTv = null;
        target.weChatTv = null;

        // Each listener is removed before its view reference is dropped, breaking the link from
        // the views back to the activity.
        view2131494454.setOnClickListener(null);
        view2131494454 = null;
        view2131494478.setOnClickListener(null);
        view2131494478 = null;
        view2131494461.setOnClickListener(null);
        view2131494461 = null;
        view2131494466.setOnClickListener(null);
        view2131494466 = null;
        view2131494485.setOnClickListener(null);
        view2131494485 = null;
        view2131494483.setOnClickListener(null);
        view2131494483 = null;
        view2131494455.setOnClickListener(null);
        view2131494455 = null;
        view2131494453.setOnClickListener(null);
        view2131494453 = null;
        view2131493370.setOnClickListener(null);
        view2131493370 = null;
        view2131494473.setOnClickListener(null);
        view2131494473 = null;
        view2131493157.setOnClickListener(null);
        view2131493157 = null;
        view2131493369.setOnClickListener(null);
        view2131493369 = null;
        view2131494484.setOnClickListener(null);
        view2131494484 = null;
    }
}
