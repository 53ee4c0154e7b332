/*
 * Wires the private client fragment to its layout. Three view fields are looked up by id, and four
 * clickable views are routed to the fragment's add, search, web-page and report handlers. Each
 * clicked view is kept in its own field, so unbind can detach its listener and drop both the
 * fragment's references and its own.
 */
package com.vallerex.network.child.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ClientPrivateFragment_ViewBinding implements Unbinder {
  private ClientPrivateFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the other three view fields serve
   * the same purpose.
   */
  private View view2131493812;

  private View view2131493306;

  private View view2131493060;

  private View view2131494060;

  @UiThread
  public ClientPrivateFragment_ViewBinding(final ClientPrivateFragment target, View source) {
    this.target = target;

    // Reused for each click target, whose reference is then copied into its own field.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.customer_search_content_edt, "field 'contentEdt'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.child_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // findRequiredView throws if the id is absent from the layout, naming the handler method in
    // its message.
    view = Utils.findRequiredView(source, R.id.new_customer_tv, "method 'addClientPerson'");
    view2131493812 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClientPerson();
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
    view = Utils.findRequiredView(source, R.id.building_on_twitter_tv, "method 'twitter'");
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitter();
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
    ClientPrivateFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contentEdt = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners stops these views from calling into the fragment after unbind.
    view2131493812.setOnClickListener(null);
    view2131493812 = null;
    view2131493306.setOnClickListener(null);
    view2131493306 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131494060.setOnClickListener(null);
    view2131494060 = null;
  }
}
