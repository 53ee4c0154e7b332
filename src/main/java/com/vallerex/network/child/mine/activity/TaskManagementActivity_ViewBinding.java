/*
 * Links TaskManagementActivity's progress bar, schedule text and list fields to the views with
 * matching ids, and clears those links again. The constructor looks up each view under a root
 * view, the window's decor view by default, and fails if one is missing or has the wrong type.
 * unbind nulls the same fields and works only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class TaskManagementActivity_ViewBinding implements Unbinder {
  private TaskManagementActivity target;

  @UiThread
  public TaskManagementActivity_ViewBinding(TaskManagementActivity target) {
    // The decor view is used as the root so that any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManagementActivity_ViewBinding(TaskManagementActivity target, View source) {
    this.target = target;

    // If the id is absent or the view is not of the given class, findRequiredViewAsType throws,
    // and the quoted field name identifies the field in the error.
    target.goalManagementPb = Utils.findRequiredViewAsType(source, R.id.goal_management_pb, "field 'goalManagementPb'", ProgressBar.class);
    target.goalManagementScheduleTv = Utils.findRequiredViewAsType(source, R.id.goal_management_schedule_tv, "field 'goalManagementScheduleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goal_management_ry, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManagementActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call reach this throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalManagementPb = null;
    target.goalManagementScheduleTv = null;
    target.recyclerView = null;
  }
}
