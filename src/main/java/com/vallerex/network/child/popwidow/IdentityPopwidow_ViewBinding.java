/*
 * Connects IdentityPopwidow to its layout. The constructor fills btnIdentityRv and routes the
 * confirm and cancel buttons to btnSureClick and btnCancelClick through debouncing click
 * listeners. unbind undoes all of this, and it can run only once. The constructor fails if any of
 * the three views is missing from source.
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

public class IdentityPopwidow_ViewBinding implements Unbinder {
  private IdentityPopwidow target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View view2131493047;

  private View view2131493045;

  @UiThread
  public IdentityPopwidow_ViewBinding(final IdentityPopwidow target, View source) {
    this.target = target;

    View view;
    target.btnIdentityRv = Utils.findRequiredViewAsType(source, R.id.btn_identity_rv, "field 'btnIdentityRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_identity_sure, "method 'btnSureClick'");
    view2131493047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identity_cancel, "method 'btnCancelClick'");
    view2131493045 = view;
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
    IdentityPopwidow target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIdentityRv = null;

    // Removing the listeners stops the buttons from calling back into the released popup.
    view2131493047.setOnClickListener(null);
    view2131493047 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
  }
}
