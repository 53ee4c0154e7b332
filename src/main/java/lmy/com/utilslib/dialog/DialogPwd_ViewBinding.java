/*
 * Connects a DialogPwd to its layout: the constructor looks up six views by id in source and
 * stores them in the target's fields, and unbind clears them again, once per instance.
 */
package lmy.com.utilslib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class DialogPwd_ViewBinding implements Unbinder {
  private DialogPwd target;

  @UiThread
  public DialogPwd_ViewBinding(DialogPwd target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view there has
    // another type.
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    target.inputPwdCon = Utils.findRequiredViewAsType(source, R.id.input_pwd_con, "field 'inputPwdCon'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", TextView.class);
    target.releaseOk = Utils.findRequiredViewAsType(source, R.id.release_ok, "field 'releaseOk'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind call fail the check
    // above.
    this.target = null;

    target.inputMoney = null;
    target.inputPwd = null;
    target.inputPwdCon = null;
    target.inputPhone = null;
    target.releaseOk = null;
    target.tvSendCode = null;
  }
}
