/*
 * Connects the report detail screen's views to fields of a ReportedDetailsActivity and its clicks
 * to that activity's methods. The constructor looks up each view by id under a root view and
 * stores it in the target's field. For the ten clickable views, it also keeps the view here and
 * sets a debouncing listener that calls the matching method. unbind reverses this: it clears the
 * target's fields, detaches those ten listeners and drops the views, and it may run only once.
 */
package com.vallerex.network.child.notice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ReportedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ReportedDetailsActivity target;

  /**
   * These ten views are kept only so unbind can detach their click listeners.
   */
  private View viewTakeLookReportTv;

  private View viewRemarkTv;

  private View viewAddLookReportTv;

  private View viewLookLookReportTv;

  private View viewFollowUpTv;

  private View viewReportedAuthenticationBuildingNumberVisits;

  private View viewReportedAuthenticationBuildingExamineServices;

  private View viewReportedAuthenticationBuildingReporterphoneNumber;

  private View viewCouponLy;

  /**
   * The visiting time layout has a listener but no field on the target.
   */
  private View viewReportedAuthenticationBuildingVisitingTimeLy;

  @UiThread
  public ReportedDetailsActivity_ViewBinding(ReportedDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportedDetailsActivity_ViewBinding(final ReportedDetailsActivity target, View source) {
    // The listeners below call the final parameter target, not this field; unbind removes them
    // rather than relying on the field being cleared.
    this.target = target;

    // Reused for every clickable lookup and saved into its matching stored field before the next
    // one.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type; the quoted text names the field in that error.
    target.reportedTv = Utils.findRequiredViewAsType(source, R.id.reported_tv, "field 'reportedTv'", TextView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
    target.servantsTv = Utils.findRequiredViewAsType(source, R.id.servants_tv, "field 'servantsTv'", TextView.class);
    // Found and cast in two steps because the same view becomes both a field and a click target.
    view = Utils.findRequiredView(source, R.id.take_look_report_tv, "field 'takeReportTv' and method 'take'");
    target.takeReportTv = Utils.castView(view, R.id.take_look_report_tv, "field 'takeReportTv'", TextView.class);
    viewTakeLookReportTv = view;
    // The debouncing listener ignores further clicks, on any such listener, until a re-enable it
    // posts to the main thread runs, so a quick double tap calls take only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.take();
      }
    });
    // Same pattern as above: the remark text is a field and also calls remark.
    view = Utils.findRequiredView(source, R.id.remark_tv, "field 'remarkTv' and method 'remark'");
    target.remarkTv = Utils.castView(view, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    viewRemarkTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remark();
      }
    });
    // add and look are bound the same way, each with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.add_look_report_tv, "field 'addReportTv' and method 'add'");
    target.addReportTv = Utils.castView(view, R.id.add_look_report_tv, "field 'addReportTv'", TextView.class);
    viewAddLookReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_look_report_tv, "field 'lookReportTv' and method 'look'");
    target.lookReportTv = Utils.castView(view, R.id.look_look_report_tv, "field 'lookReportTv'", TextView.class);
    viewLookLookReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_up_tv, "field 'followUpTv' and method 'followUp'");
    target.followUpTv = Utils.castView(view, R.id.follow_up_tv, "field 'followUpTv'", TextView.class);
    viewFollowUpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followUp();
      }
    });
    // recyclerView, reportedAuditTv, statusLy, buildName, visitTime and userName are only bound,
    // with no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_detail_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.reportedAuditTv = Utils.findRequiredViewAsType(source, R.id.reported_audit_layout_tv, "field 'reportedAuditTv'", TextView.class);
    target.statusLy = Utils.findRequiredViewAsType(source, R.id.reported_status_ly, "field 'statusLy'", LinearLayout.class);
    target.buildName = Utils.findRequiredViewAsType(source, R.id.build_name, "field 'buildName'", TextView.class);
    target.visitTime = Utils.findRequiredViewAsType(source, R.id.reported_authentication_building_visiting_time, "field 'visitTime'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.reported_authentication_building_client_name, "field 'userName'", TextView.class);
    // The visit count text is both a field and the trigger for number.
    view = Utils.findRequiredView(source, R.id.reported_authentication_building_number_visits, "field 'numberVisit' and method 'number'");
    target.numberVisit = Utils.castView(view, R.id.reported_authentication_building_number_visits, "field 'numberVisit'", TextView.class);
    viewReportedAuthenticationBuildingNumberVisits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.number();
      }
    });
    view = Utils.findRequiredView(source, R.id.reported_authentication_building_examine_services, "field 'checkingService' and method 'service'");
    target.checkingService = Utils.castView(view, R.id.reported_authentication_building_examine_services, "field 'checkingService'", TextView.class);
    viewReportedAuthenticationBuildingExamineServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    target.reportedName = Utils.findRequiredViewAsType(source, R.id.reported_authentication_building_reporter, "field 'reportedName'", TextView.class);
    // Tapping the reporter's phone number text calls callPhone.
    view = Utils.findRequiredView(source, R.id.reported_authentication_building_reporterphone_number, "field 'reportedPhone' and method 'callPhone'");
    target.reportedPhone = Utils.castView(view, R.id.reported_authentication_building_reporterphone_number, "field 'reportedPhone'", TextView.class);
    viewReportedAuthenticationBuildingReporterphoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    // The coupon row is cast to LinearLayout, so its layout element must be one.
    view = Utils.findRequiredView(source, R.id.coupon_ly, "field 'couponLy' and method 'coupon'");
    target.couponLy = Utils.castView(view, R.id.coupon_ly, "field 'couponLy'", LinearLayout.class);
    viewCouponLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    // couponLine is kept as a plain View, with no cast.
    target.couponLine = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    // Only a listener is attached here; the time shown inside is the visitTime field bound above,
    // while this tap calls the visitTime method.
    view = Utils.findRequiredView(source, R.id.reported_authentication_building_visiting_time_ly, "method 'visitTime'");
    viewReportedAuthenticationBuildingVisitingTimeLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportedDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's view fields are null, so the activity must not touch them once
    // unbound.
    target.reportedTv = null;
    target.lookTv = null;
    target.signTv = null;
    target.contractTv = null;
    target.servantsTv = null;
    target.takeReportTv = null;
    target.remarkTv = null;
    target.addReportTv = null;
    target.lookReportTv = null;
    target.followUpTv = null;
    target.recyclerView = null;
    target.reportedAuditTv = null;
    target.statusLy = null;
    target.buildName = null;
    target.visitTime = null;
    target.userName = null;
    target.numberVisit = null;
    target.checkingService = null;
    target.reportedName = null;
    target.reportedPhone = null;
    target.couponLy = null;
    target.couponCount = null;
    target.couponLine = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // into the activity.
    viewTakeLookReportTv.setOnClickListener(null);
    viewTakeLookReportTv = null;
    viewRemarkTv.setOnClickListener(null);
    viewRemarkTv = null;
    viewAddLookReportTv.setOnClickListener(null);
    viewAddLookReportTv = null;
    viewLookLookReportTv.setOnClickListener(null);
    viewLookLookReportTv = null;
    viewFollowUpTv.setOnClickListener(null);
    viewFollowUpTv = null;
    viewReportedAuthenticationBuildingNumberVisits.setOnClickListener(null);
    viewReportedAuthenticationBuildingNumberVisits = null;
    viewReportedAuthenticationBuildingExamineServices.setOnClickListener(null);
    viewReportedAuthenticationBuildingExamineServices = null;
    viewReportedAuthenticationBuildingReporterphoneNumber.setOnClickListener(null);
    viewReportedAuthenticationBuildingReporterphoneNumber = null;
    viewCouponLy.setOnClickListener(null);
    viewCouponLy = null;
    viewReportedAuthenticationBuildingVisitingTimeLy.setOnClickListener(null);
    viewReportedAuthenticationBuildingVisitingTimeLy = null;
  }
}
