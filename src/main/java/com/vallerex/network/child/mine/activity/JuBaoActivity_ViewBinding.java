/*
 * Assigns JuBaoActivity's three bound fields from views under a source view and sends clicks on
 * the service-phone view to servicePhone(); unbind undoes both. The source defaults to the
 * window's decor view, and a missing view or wrong type fails at bind time.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  /**
   * Held so unbind can detach the listener that calls servicePhone().
   */
  private View view2131494159;

  @UiThread
  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackRecycle = Utils.findRequiredViewAsType(source, R.id.feedback_recycle, "field 'feedbackRecycle'", RecyclerView.class);
    target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'feedbackInput'", EditText.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_phone, "method 'servicePhone'");
    view2131494159 = view;
    // A debounced listener that ignores clicks arriving too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servicePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackRecycle = null;
    target.feedbackInput = null;
    target.editButton = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131494159.setOnClickListener(null);
    view2131494159 = null;
  }
}
