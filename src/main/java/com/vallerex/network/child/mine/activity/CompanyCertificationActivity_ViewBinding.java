/*
 * Connects the fields and click handlers of CompanyCertificationActivity to views in its layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * For four views it also installs a debounced click listener that calls a method on the activity.
 * Those four views are kept in fields so unbind can remove their listeners and clear every bound
 * field. unbind may run only once per binding.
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

public class CompanyCertificationActivity_ViewBinding implements Unbinder {
  private CompanyCertificationActivity target;

  /**
   * The views that carry click listeners, kept only for unbind.
   */
  private View view2131493232;

  private View view2131493249;

  private View view2131493241;

  private View view2131493247;

  @UiThread
  public CompanyCertificationActivity_ViewBinding(CompanyCertificationActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificationActivity_ViewBinding(final CompanyCertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.fullNameEdt = Utils.findRequiredViewAsType(source, R.id.full_name_edt, "field 'fullNameEdt'", EditText.class);
    target.trueNameEdt = Utils.findRequiredViewAsType(source, R.id.true_name_edt, "field 'trueNameEdt'", EditText.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.business_card_img, "field 'businessCardImg' and method 'businessCard'");
    target.businessCardImg = Utils.castView(view, R.id.business_card_img, "field 'businessCardImg'", ImageView.class);
    view2131493232 = view;
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // runs businessCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessCard();
      }
    });
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.submitry = Utils.findRequiredViewAsType(source, R.id.submitry, "field 'submitry'", RelativeLayout.class);
    target.rotateBusinessRtv = Utils.findRequiredViewAsType(source, R.id.rotate_business_rtv, "field 'rotateBusinessRtv'", RotateTextView.class);
    target.rotateBusinessTv = Utils.findRequiredViewAsType(source, R.id.rotate_business_tv, "field 'rotateBusinessTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131493249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Unlike the other handlers, onViewClicked receives the clicked view.
    view = Utils.findRequiredView(source, R.id.region_ly, "method 'onViewClicked'");
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statement, "method 'statement'");
    view2131493247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameEdt = null;
    target.trueNameEdt = null;
    target.regionTv = null;
    target.addressEdt = null;
    target.businessCardImg = null;
    target.reasonTv = null;
    target.submitry = null;
    target.rotateBusinessRtv = null;
    target.rotateBusinessTv = null;

    // Removing the listeners drops the references they hold to the activity through target.
    view2131493232.setOnClickListener(null);
    view2131493232 = null;
    view2131493249.setOnClickListener(null);
    view2131493249 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
    view2131493247.setOnClickListener(null);
    view2131493247 = null;
  }
}
