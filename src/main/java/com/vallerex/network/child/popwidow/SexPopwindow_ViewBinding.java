/*
 * Wires SexPopwindow to the inflated child_sex_pop layout. For each of four ids it finds the view,
 * casts it into the popup's TextView field, keeps a reference to it and installs a debounced
 * listener that forwards the click to the popup's handler. unbind clears those fields and
 * listeners. ButterKnife.bind creates this object, and the popup keeps it as its Unbinder.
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

public class SexPopwindow_ViewBinding implements Unbinder {
  /**
   * Separate references to the four views let unbind reach them without going through the popup's
   * fields.
   */
  private SexPopwindow target;

  private View btnSexCancelView;
  private View btnSexSureView;
  private View btnSexManView;
  private View btnSexWomanView;

  @UiThread
  public SexPopwindow_ViewBinding(SexPopwindow target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes findRequiredView or castView throw
    // IllegalStateException with this text, so the layout and the field types must match.
    view = Utils.findRequiredView(source, R.id.btn_sex_cancel, "field 'btnSexCancel' and method 'btnCancelClick'");
    target.btnSexCancel = Utils.castView(view, R.id.btn_sex_cancel, "field 'btnSexCancel'", TextView.class);
    btnSexCancelView = view;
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
    // All debounced handlers share one enabled flag. A tap on btnSexMan followed at once by a tap
    // on btnSexWoman, before the main thread re-enables the flag, runs only btnManClick.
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
    SexPopwindow target = this.target;
    // Calling unbind twice throws. Clearing target before the field resets is what makes this
    // check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSexCancel = null;
    target.btnSexSure = null;
    target.btnSexMan = null;
    target.btnSexWoman = null;

    // Removing the listeners stops later taps from reaching a popup whose fields are now null.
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
