/*
 * Finds the history screen's date header and record list by id and makes a click on the header
 * call changeDate. unbind clears both fields, detaches the header listener, and throws if it has
 * already run.
 */
package com.zenbemex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbemex.R;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  /**
   * Keeps the header so unbind can detach its click listener.
   */
  private View view2131492952;

  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity target, View source) {
    this.target = target;

    View view;
    // The header is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.attendance_record_today, "field 'recordToday' and method 'changeDate'");
    target.recordToday = Utils.castView(view, R.id.attendance_record_today, "field 'recordToday'", TextView.class);
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDate();
      }
    });
    // Throws if the list id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attendance_record_ry, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordToday = null;
    target.recyclerView = null;

    // Without this the header would keep calling into the activity after unbinding.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
  }
}
