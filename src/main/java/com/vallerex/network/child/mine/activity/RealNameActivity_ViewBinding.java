/*
 * Wires RealNameActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the matching activity field. It also attaches debounced click listeners that call
 * takePhotograph and submit. The one-argument constructor binds against the activity's window
 * decor view. unbind nulls the activity's view fields, detaches both listeners and drops its own
 * references; a second call throws.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

import lmy.com.utilslib.view.RotateTextView;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RealNameActivity target;

  /**
   * This view and submitView are kept only so unbind can remove their click listeners.
   */
  private View realNameHeadImgView;

  private View submitView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.real_name_head_img, "field 'realNameHeadImg' and method 'takePhotograph'");
    target.realNameHeadImg = Utils.castView(view, R.id.real_name_head_img, "field 'realNameHeadImg'", ImageView.class);
    realNameHeadImgView = view;
    // DebouncingOnClickListener ignores clicks arriving right after a handled one, so a quick
    // double tap calls takePhotograph once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotograph();
      }
    });
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.real_name_edt, "field 'realNameEdt'", EditText.class);
    target.realNameIdNumberEdt = Utils.findRequiredViewAsType(source, R.id.real_name_id_number_edt, "field 'realNameIdNumberEdt'", EditText.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.real_name_describe_tv, "field 'describeTv'", RotateTextView.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.real_name_null_tv, "field 'nullTv'", TextView.class);
    target.submitRy = Utils.findRequiredViewAsType(source, R.id.submit_ry, "field 'submitRy'", RelativeLayout.class);
    // submitLineRy is declared as a plain View, so no type cast is needed.
    target.submitLineRy = Utils.findRequiredView(source, R.id.submit_line_ry, "field 'submitLineRy'");
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.real_name_reason, "field 'reasonTv'", TextView.class);
    // The submit button has no field; it is looked up only to attach the submit listener.
    view = Utils.findRequiredView(source, R.id.real_name_submit_tv, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameHeadImg = null;
    target.realNameEdt = null;
    target.realNameIdNumberEdt = null;
    target.describeTv = null;
    target.nullTv = null;
    target.submitRy = null;
    target.submitLineRy = null;
    target.reasonTv = null;

    realNameHeadImgView.setOnClickListener(null);
    realNameHeadImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
