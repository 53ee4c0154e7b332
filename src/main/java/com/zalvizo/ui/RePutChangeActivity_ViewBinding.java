/*
 * Binds the eight view fields of RePutChangeActivity by id and clears them again. The one-argument
 * constructor searches from the window's decor view. Each lookup throws if the id is missing or
 * the view has another type, naming the field in the message. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.zalvizo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvizo.R;

public class RePutChangeActivity_ViewBinding implements Unbinder {
  private RePutChangeActivity target;

  @UiThread
  public RePutChangeActivity_ViewBinding(RePutChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePutChangeActivity_ViewBinding(RePutChangeActivity target, View source) {
    this.target = target;

    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.releaseOk = Utils.findRequiredViewAsType(source, R.id.release_ok, "field 'releaseOk'", TextView.class);
    target.inputZfb = Utils.findRequiredViewAsType(source, R.id.input_zfb, "field 'inputZfb'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.reTextPrompt = Utils.findRequiredViewAsType(source, R.id.re_text_prompt, "field 'reTextPrompt'", TextView.class);
    target.reTextMoney = Utils.findRequiredViewAsType(source, R.id.re_text_money, "field 'reTextMoney'", TextView.class);
    target.zfbFf = Utils.findRequiredViewAsType(source, R.id.zfb_ff, "field 'zfbFf'", FrameLayout.class);
    target.nameFf = Utils.findRequiredViewAsType(source, R.id.name_ff, "field 'nameFf'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and then nulls the field, so a repeated call is detected while
    // the local is still used to clear the views.
    RePutChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMoney = null;
    target.releaseOk = null;
    target.inputZfb = null;
    target.inputName = null;
    target.reTextPrompt = null;
    target.reTextMoney = null;
    target.zfbFf = null;
    target.nameFf = null;
  }
}
