/*
 * Connects AddPersonnelActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up four views as typed fields and four click targets. Each click target is
 * wired to the matching activity method through a debouncing listener. unbind reverses every step
 * and may run only once.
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

public class AddPersonnelActivity_ViewBinding implements Unbinder {
  private AddPersonnelActivity target;

  private View sexLyView;

  private View identityLyView;

  private View nameBtnView;

  private View submitView;

  @UiThread
  public AddPersonnelActivity_ViewBinding(AddPersonnelActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonnelActivity_ViewBinding(final AddPersonnelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so layout
    // mismatches show up at bind time.
    target.addPersonnelNameTv = Utils.findRequiredViewAsType(source, R.id.add_personnel_name_tv, "field 'addPersonnelNameTv'", EditText.class);
    target.addPersonnelSexTv = Utils.findRequiredViewAsType(source, R.id.add_personnel_sex_tv, "field 'addPersonnelSexTv'", TextView.class);
    target.addPersonnelIdentityTv = Utils.findRequiredViewAsType(source, R.id.add_personnel_identity_tv, "field 'addPersonnelIdentityTv'", TextView.class);
    target.addPersonnelPhoneEdt = Utils.findRequiredViewAsType(source, R.id.add_personnel_phone_edt, "field 'addPersonnelPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_personnel_sex_ly, "method 'sexClick'");
    // The clicked view is kept so that unbind can detach its listener later.
    sexLyView = view;
    // DebouncingOnClickListener drops a second click posted before the first has been handled, so
    // a quick double tap calls sexClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_personnel_identity_ly, "method 'identityClick'");
    identityLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.identityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_personnel_name_btn, "method 'nameClick'");
    nameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_add_person_tv, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonnelActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPersonnelNameTv = null;
    target.addPersonnelSexTv = null;
    target.addPersonnelIdentityTv = null;
    target.addPersonnelPhoneEdt = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    sexLyView.setOnClickListener(null);
    sexLyView = null;
    identityLyView.setOnClickListener(null);
    identityLyView = null;
    nameBtnView.setOnClickListener(null);
    nameBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
