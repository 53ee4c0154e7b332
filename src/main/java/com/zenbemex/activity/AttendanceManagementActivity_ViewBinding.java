/*
 * Finds the activity's calendar, map, date label and list by id and routes clicks on the two sign
 * buttons to onViewClicked. The constructor fills the activity's fields and keeps the two buttons.
 * unbind clears those fields, detaches the button listeners, and refuses a second call.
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

import com.baidu.mapapi.map.MapView;
import com.zenbemex.R;

import lmy.com.utilslib.view.CalendarDataView;

public class AttendanceManagementActivity_ViewBinding implements Unbinder {
  private AttendanceManagementActivity target;

  /**
   * Keeps the sign-in button so unbind can detach its listener.
   */
  private View view2131492954;

  /**
   * Keeps the off-duty button for the same reason.
   */
  private View view2131492950;

  @UiThread
  public AttendanceManagementActivity_ViewBinding(AttendanceManagementActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceManagementActivity_ViewBinding(final AttendanceManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field that
    // failed.
    target.calendarDataView = Utils.findRequiredViewAsType(source, R.id.calendarDataView, "field 'calendarDataView'", CalendarDataView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.attendance_map_view, "field 'mMapView'", MapView.class);
    target.todayTv = Utils.findRequiredViewAsType(source, R.id.attendance_today, "field 'todayTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attendance_ry, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.attendance_sign_in, "method 'onViewClicked'");
    view2131492954 = view;
    // The debouncing listener drops a click that follows another before the first has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_off_duty, "method 'onViewClicked'");
    view2131492950 = view;
    // Both buttons share one handler, which tells them apart by view id.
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
    AttendanceManagementActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarDataView = null;
    target.mMapView = null;
    target.todayTv = null;
    target.recyclerView = null;

    // Detaching the listeners stops the buttons from calling into the activity after unbinding.
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492950.setOnClickListener(null);
    view2131492950 = null;
  }
}
