/*
 * Finds the two text fields of RePutRecordActivity and attaches a click listener to each of seven
 * entry views, all forwarding to onViewClicked. Each clicked view is kept in its own field so
 * unbind can detach its listener and drop the reference. DebouncingOnClickListener ignores further
 * clicks until the main thread has handled the current one, so a double tap does not trigger two
 * actions. unbind may run once; a second call throws.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class RePutRecordActivity_ViewBinding implements Unbinder {
  private RePutRecordActivity target;

  /**
   * One field per clicked view, kept only so unbind can remove that view's listener.
   */
  private View view2131493553;

  private View view2131493548;

  private View view2131493915;

  private View view2131493547;

  private View view2131492955;

  private View view2131493516;

  private View view2131493085;

  @UiThread
  public RePutRecordActivity_ViewBinding(RePutRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePutRecordActivity_ViewBinding(final RePutRecordActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each lookup before being stored in its own field.
    View view;
    target.surMoney = Utils.findRequiredViewAsType(source, R.id.sur_money, "field 'surMoney'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.cash_end_time, "field 'endTime'", TextView.class);
    // Throws if the id is absent. The message names the bound method, since only a click handler
    // is attached to this view.
    view = Utils.findRequiredView(source, R.id.re_shop, "method 'onViewClicked'");
    view2131493553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on, so onViewClicked can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_record, "method 'onViewClicked'");
    view2131493548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ll_click, "method 'onViewClicked'");
    view2131493915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_pay_password, "method 'onViewClicked'");
    view2131493547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_tv, "method 'onViewClicked'");
    view2131492955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepaid_products_tv, "method 'onViewClicked'");
    view2131493516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_coupon_tv, "method 'onViewClicked'");
    view2131493085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RePutRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surMoney = null;
    target.endTime = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    view2131493553.setOnClickListener(null);
    view2131493553 = null;
    view2131493548.setOnClickListener(null);
    view2131493548 = null;
    view2131493915.setOnClickListener(null);
    view2131493915 = null;
    view2131493547.setOnClickListener(null);
    view2131493547 = null;
    view2131492955.setOnClickListener(null);
    view2131492955 = null;
    view2131493516.setOnClickListener(null);
    view2131493516 = null;
    view2131493085.setOnClickListener(null);
    view2131493085 = null;
  }
}
