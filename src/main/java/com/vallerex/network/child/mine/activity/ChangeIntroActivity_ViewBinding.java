/*
 * Binds ChangeIntroActivity's nickname edit field and clear icon from a view tree, routes clicks
 * on the icon to clearClick, and undoes all of it in unbind. The constructor must run on the UI
 * thread after the layout is set, and unbind may be called only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class ChangeIntroActivity_ViewBinding implements Unbinder {
  private ChangeIntroActivity target;

  private View nickNameClearView;

  @UiThread
  public ChangeIntroActivity_ViewBinding(ChangeIntroActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeIntroActivity_ViewBinding(final ChangeIntroActivity target, View source) {
    this.target = target;

    View view;
    target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_amend_edt, "field 'nickNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nick_name_clear_img, "field 'nickNameClear' and method 'clearClick'");
    target.nickNameClear = Utils.castView(view, R.id.nick_name_clear_img, "field 'nickNameClear'", ImageView.class);
    nickNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeIntroActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEdt = null;
    target.nickNameClear = null;

    nickNameClearView.setOnClickListener(null);
    nickNameClearView = null;
  }
}
