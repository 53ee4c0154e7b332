/*
 * Connects a ClientPublicFragment to its inflated layout. The constructor finds four views by
 * resource id and stores them in the fragment's fields. It also attaches debounced click listeners
 * that forward taps on four views to addClientPerson, twitter, search and reportedCustomer. The
 * clicked views are kept in private fields so unbind can detach them later. unbind may run once,
 * after which the fragment's bound fields are null.
 */
package com.vallerex.network.child.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ClientPublicFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ClientPublicFragment target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131493812;

  private View view2131493060;

  private View view2131493306;

  private View view2131494060;

  @UiThread
  public ClientPublicFragment_ViewBinding(final ClientPublicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.customer_search_content_edt, "field 'contentEdt'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // new_customer_tv is both a bound field and a click target, so the one lookup is cast to
    // TextView for the field and also saved for unbind.
    view = Utils.findRequiredView(source, R.id.new_customer_tv, "field 'customerTv' and method 'addClientPerson'");
    target.customerTv = Utils.castView(view, R.id.new_customer_tv, "field 'customerTv'", TextView.class);
    view2131493812 = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly, so a double
    // tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.building_on_twitter_tv, "method 'twitter'");
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_search_tv, "method 'search'");
    view2131493306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.reported_the_customer_tv, "method 'reportedCustomer'");
    view2131494060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportedCustomer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientPublicFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contentEdt = null;
    target.swipeRefreshLayout = null;
    target.customerTv = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    view2131493812.setOnClickListener(null);
    view2131493812 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131493306.setOnClickListener(null);
    view2131493306 = null;
    view2131494060.setOnClickListener(null);
    view2131494060 = null;
  }
}
