/*
 * Wires a CompanyActivity to its inflated layout. The constructor looks up each required view by
 * resource ID, stores it in the matching activity field, and attaches debounced click listeners
 * that forward to the activity's handler methods. Views that carry a listener are also kept in
 * this object's own fields, because unbind must still reach them to detach the listeners after the
 * activity's fields are cleared. Construction runs on the UI thread before unbind, and unbind may
 * run only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

import lmy.com.utilslib.view.RotateTextView;

public class CompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private CompanyActivity target;

  /**
   * Each clickable view is kept here apart from the activity field so that unbind can remove its
   * listener; the sex row and submit button have no activity field at all, so these are their only
   * references.
   */
  private View regionLyView;

  private View codeGetView;

  private View businessCardView;

  private View userCardView;

  private View templateCardView;

  private View templateDownView;

  private View statementView;

  private View sexLyView;

  private View submitView;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // Searches from the window's decor view, so every ID below must already be in the activity's
    // window; the content view has to be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    // Stored first so that unbind later clears this same activity's fields.
    this.target = target;

    // Scratch variable reused for every view that gets both a field and a listener.
    View view;
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.company_verify_region_tv, "field 'regionTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.company_verify_sex_tv, "field 'sexTv'", TextView.class);
    target.fullNameEdt = Utils.findRequiredViewAsType(source, R.id.company_verify_full_name, "field 'fullNameEdt'", EditText.class);
    target.trueNameEdt = Utils.findRequiredViewAsType(source, R.id.company_verify_true_name, "field 'trueNameEdt'", EditText.class);
    // findRequiredView throws an IllegalStateException naming this field and method when the ID is
    // absent. castView then checks the type on its own, so a wrong type produces an error that
    // names only the field.
    view = Utils.findRequiredView(source, R.id.company_verify_region_ly, "field 'regionLy' and method 'onViewClicked'");
    target.regionLy = Utils.castView(view, R.id.company_verify_region_ly, "field 'regionLy'", LinearLayout.class);
    regionLyView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the sex row below routes to the same onViewClicked
        // handler, and the activity can tell the two rows apart only by that view.
        target.onViewClicked(p0);
      }
    });
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.company_verify_address, "field 'addressEdt'", EditText.class);
    target.userNameEdt = Utils.findRequiredViewAsType(source, R.id.company_verify_user_name, "field 'userNameEdt'", EditText.class);
    target.phoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.company_verify_phone_number, "field 'phoneNumberEdt'", EditText.class);
    target.codeNumberEdt = Utils.findRequiredViewAsType(source, R.id.company_verification_code_edt, "field 'codeNumberEdt'", EditText.class);
    // The handler name getCodce is called exactly as declared on the activity; renaming it there
    // requires changing the call inside this listener too.
    view = Utils.findRequiredView(source, R.id.company_verification_code_get_tv, "field 'codeTv' and method 'getCodce'");
    target.codeTv = Utils.castView(view, R.id.company_verification_code_get_tv, "field 'codeTv'", TextView.class);
    codeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodce();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_verify_business_card, "field 'businessCardImg' and method 'businessCard'");
    target.businessCardImg = Utils.castView(view, R.id.company_verify_business_card, "field 'businessCardImg'", ImageView.class);
    businessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_verify_user_card, "field 'verifyUserCardImg' and method 'userCard'");
    target.verifyUserCardImg = Utils.castView(view, R.id.company_verify_user_card, "field 'verifyUserCardImg'", ImageView.class);
    userCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_verify_template_card, "field 'templateCardImg' and method 'templateCard'");
    target.templateCardImg = Utils.castView(view, R.id.company_verify_template_card, "field 'templateCardImg'", ImageView.class);
    templateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.templateCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_verify_template_down, "field 'templateDownImg' and method 'largerImg'");
    target.templateDownImg = Utils.castView(view, R.id.company_verify_template_down, "field 'templateDownImg'", ImageView.class);
    templateDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.largerImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_verify_statement, "field 'verifyStatement' and method 'statement'");
    target.verifyStatement = Utils.castView(view, R.id.company_verify_statement, "field 'verifyStatement'", TextView.class);
    statementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statement();
      }
    });
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.company_name_reason, "field 'reasonTv'", TextView.class);
    target.verificationly = Utils.findRequiredViewAsType(source, R.id.verification_code_ly, "field 'verificationly'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this ID is accepted.
    target.verificationLine = Utils.findRequiredView(source, R.id.verification_code_line, "field 'verificationLine'");
    target.submitry = Utils.findRequiredViewAsType(source, R.id.verify_submit_ry, "field 'submitry'", RelativeLayout.class);
    target.rotateBusinessRtv = Utils.findRequiredViewAsType(source, R.id.company_verify_business_rtv, "field 'rotateBusinessRtv'", RotateTextView.class);
    target.rotateBusinessTv = Utils.findRequiredViewAsType(source, R.id.company_verify_business_tv, "field 'rotateBusinessTv'", TextView.class);
    target.verifyTemplateRtv = Utils.findRequiredViewAsType(source, R.id.company_verify_template_rtv, "field 'verifyTemplateRtv'", RotateTextView.class);
    target.verifyTemplateTv = Utils.findRequiredViewAsType(source, R.id.company_verify_template_tv, "field 'verifyTemplateTv'", TextView.class);
    target.verifyUserRtv = Utils.findRequiredViewAsType(source, R.id.company_verify_user_rtv, "field 'verifyUserRtv'", RotateTextView.class);
    target.verifyUserTv = Utils.findRequiredViewAsType(source, R.id.company_verify_user_tv, "field 'verifyUserTv'", TextView.class);
    // Only a listener is bound here. The activity keeps no field for this row, so the reference
    // lives only in sexLyView.
    view = Utils.findRequiredView(source, R.id.company_verify_sex_ly, "method 'onViewClicked'");
    sexLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_verify_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Reverses the constructor. It first nulls the activity's view fields so they stop holding the
   * view tree, then detaches every listener so no click can call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    // A second unbind fails here because the next line has already nulled the field on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionTv = null;
    target.sexTv = null;
    target.fullNameEdt = null;
    target.trueNameEdt = null;
    target.regionLy = null;
    target.addressEdt = null;
    target.userNameEdt = null;
    target.phoneNumberEdt = null;
    target.codeNumberEdt = null;
    target.codeTv = null;
    target.businessCardImg = null;
    target.verifyUserCardImg = null;
    target.templateCardImg = null;
    target.templateDownImg = null;
    target.verifyStatement = null;
    target.reasonTv = null;
    target.verificationly = null;
    target.verificationLine = null;
    target.submitry = null;
    target.rotateBusinessRtv = null;
    target.rotateBusinessTv = null;
    target.verifyTemplateRtv = null;
    target.verifyTemplateTv = null;
    target.verifyUserRtv = null;
    target.verifyUserTv = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were nulled just above and two of these views never had one.
    regionLyView.setOnClickListener(null);
    regionLyView = null;
    codeGetView.setOnClickListener(null);
    codeGetView = null;
    businessCardView.setOnClickListener(null);
    businessCardView = null;
    userCardView.setOnClickListener(null);
    userCardView = null;
    templateCardView.setOnClickListener(null);
    templateCardView = null;
    templateDownView.setOnClickListener(null);
    templateDownView = null;
    statementView.setOnClickListener(null);
    statementView = null;
    sexLyView.setOnClickListener(null);
    sexLyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
