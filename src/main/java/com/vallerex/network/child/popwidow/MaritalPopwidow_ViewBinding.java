/*
 * Connects MaritalPopwidow to its inflated layout. The constructor looks up four required views by
 * id, stores each one in the popup's TextView field and attaches a click handler that calls the
 * matching popup method. unbind reverses all of it. ButterKnife.bind in the popup builds this
 * object and returns it as the Unbinder.
 */
package com.vallerex.network.child.popwidow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class MaritalPopwidow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private MaritalPopwidow target;

  /**
   * The views are kept here so unbind can detach their listeners after the popup's own fields are
   * cleared.
   */
  private View btnSexCancelView;
  private View btnSexSureView;
  private View btnSexManView;
  private View btnSexWomanView;

  @UiThread
  public MaritalPopwidow_ViewBinding(MaritalPopwidow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout. castView throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_sex_cancel, "field 'btnSexCancel' and method 'btnCancelClick'");
    target.btnSexCancel = Utils.castView(view, R.id.btn_sex_cancel, "field 'btnSexCancel'", TextView.class);
    btnSexCancelView = view;
    // A debounced listener ignores further clicks on any debounced view until the main thread has
    // finished handling the current one. A quick double tap on confirm therefore runs btnSureClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sex_sure, "field 'btnSexSure' and method 'btnSureClick'");
    target.btnSexSure = Utils.castView(view, R.id.btn_sex_sure, "field 'btnSexSure'", TextView.class);
    btnSexSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sex_man, "field 'btnSexMan' and method 'btnManClick'");
    target.btnSexMan = Utils.castView(view, R.id.btn_sex_man, "field 'btnSexMan'", TextView.class);
    btnSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnManClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sex_woman, "field 'btnSexWoman' and method 'btnWomanClick'");
    target.btnSexWoman = Utils.castView(view, R.id.btn_sex_woman, "field 'btnSexWoman'", TextView.class);
    btnSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWomanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaritalPopwidow target = this.target;
    // A second unbind call fails here, because target is set to null before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSexCancel = null;
    target.btnSexSure = null;
    target.btnSexMan = null;
    target.btnSexWoman = null;

    btnSexCancelView.setOnClickListener(null);
    btnSexCancelView = null;
    btnSexSureView.setOnClickListener(null);
    btnSexSureView = null;
    btnSexManView.setOnClickListener(null);
    btnSexManView = null;
    btnSexWomanView.setOnClickListener(null);
    btnSexWomanView = null;
  }
}
