/*
 * Binds PersonTypePopwidow to its layout. It fills btnIdentityRv and attaches click handlers to
 * the confirm and cancel views that call btnSureClick and btnCancelClick. unbind clears the field
 * and detaches both handlers.
 */
package com.vallerex.network.child.popwidow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class PersonTypePopwidow_ViewBinding implements Unbinder {
  private PersonTypePopwidow target;

  private View btnIdentitySureView;
  private View btnIdentityCancelView;

  @UiThread
  public PersonTypePopwidow_ViewBinding(PersonTypePopwidow target, View source) {
    this.target = target;

    View view;
    // The two buttons have no popup fields, so only their views are kept here, for unbind. Binding
    // throws IllegalStateException if any id is missing or if the list view is not a RecyclerView.
    target.btnIdentityRv = Utils.findRequiredViewAsType(source, R.id.btn_identity_rv, "field 'btnIdentityRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_identity_sure, "method 'btnSureClick'");
    btnIdentitySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identity_cancel, "method 'btnCancelClick'");
    btnIdentityCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonTypePopwidow target = this.target;
    // Repeat calls throw. Because target is cleared first, this check catches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIdentityRv = null;

    btnIdentitySureView.setOnClickListener(null);
    btnIdentitySureView = null;
    btnIdentityCancelView.setOnClickListener(null);
    btnIdentityCancelView = null;
  }
}
