/*
 * Connects TargetActivity to its layout: it assigns the four label TextViews and sets a click
 * listener on each of the four entry containers that passes the clicked view to onViewClicked. It
 * keeps the container views so unbind can remove their listeners and drop the references after it
 * clears the label fields.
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

public class TargetActivity_ViewBinding implements Unbinder {
    private TargetActivity target;

    private View view2131493368;
    private View view2131493372;
    private View view2131493371;
    private View view2131493373;

    @UiThread
    public TargetActivity_ViewBinding(TargetActivity target) {
        // Searches from the decor view, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetActivity_ViewBinding(final TargetActivity target, View source) {
        this.target = target;

        View view;
        // Labels and click containers have separate ids; the labels are only bound, and the
        // containers receive the clicks.
        target.tvAttendanceManagement = Utils.findRequiredViewAsType(source, R.id.tv_attendance_management, "field 'tvAttendanceManagement'", TextView.class);
        target.tvScheduleManagement = Utils.findRequiredViewAsType(source, R.id.tv_schedule_management, "field 'tvScheduleManagement'", TextView.class);
        target.tvGoalManagement = Utils.findRequiredViewAsType(source, R.id.tv_goal_management, "field 'tvGoalManagement'", TextView.class);
        target.tvTaskManagement = Utils.findRequiredViewAsType(source, R.id.tv_task_management, "field 'tvTaskManagement'", TextView.class);
        // Each lookup throws if the id is absent, and the message names onViewClicked.
        view = Utils.findRequiredView(source, R.id.ff_attendance_management, "method 'onViewClicked'");
        view2131493368 = view;
        // Passing p0 on lets the single handler tell the entries apart by id; the debouncing
        // listener drops a tap that comes too soon after the last one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ff_schedule_management, "method 'onViewClicked'");
        view2131493372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ff_goal_management, "method 'onViewClicked'");
        view2131493371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ff_task_management, "method 'onViewClicked'");
        view2131493373 = view;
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
        TargetActivity target = this.target;
        // Clearing twice throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttendanceManagement = null;
        target.tvScheduleManagement = null;
        target.tvGoalManagement = null;
        target.tvTaskManagement = null;

        // Listeners are removed so the views no longer hold the activity after unbinding.
        view2131493368.setOnClickListener(null);
        view2131493368 = null;
        view2131493372.setOnClickListener(null);
        view2131493372 = null;
        view2131493371.setOnClickListener(null);
        view2131493371 = null;
        view2131493373.setOnClickListener(null);
        view2131493373 = null;
    }
}
