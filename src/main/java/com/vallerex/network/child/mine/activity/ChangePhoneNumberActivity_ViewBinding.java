/*
 * Binds ChangePhoneNumberActivity's three input fields and code button from a view tree, sends
 * clicks on the code button to verification and on the confirm view to affirm, and clears all of
 * it in unbind. Construction happens on the UI thread once the layout exists, and unbind may run
 * only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  private View getCodeView;

  private View affirmView;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.changePhoneOldEdt = Utils.findRequiredViewAsType(source, R.id.change_phone_old_edt, "field 'changePhoneOldEdt'", EditText.class);
    target.changePhoneNewEdt = Utils.findRequiredViewAsType(source, R.id.change_phone_new_edt, "field 'changePhoneNewEdt'", EditText.class);
    target.verificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.change_phone_verification_code, "field 'verificationCodeEdt'", EditText.class);
    // One lookup serves both the bindGetCode field and its click handler; a missing view throws
    // right away with a message naming both.
    view = Utils.findRequiredView(source, R.id.change_get_verification_code, "field 'bindGetCode' and method 'verification'");
    target.bindGetCode = Utils.castView(view, R.id.change_get_verification_code, "field 'bindGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verification();
      }
    });
    // The confirm view has a click handler but no field, so only its view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.change_phone_affirm, "method 'affirm'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.affirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePhoneOldEdt = null;
    target.changePhoneNewEdt = null;
    target.verificationCodeEdt = null;
    target.bindGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
