/*
 * Binds the views of an AddClientPersonActivity layout to that activity's fields and sends clicks
 * to its handler methods, using Butter Knife. The constructor looks up eighteen views by id and
 * writes them into the activity's fields. It then finds thirteen clickable views and gives each a
 * debouncing listener that calls one no-argument method on the activity. Each clickable view is
 * also kept in a field here so that unbind can detach its listener. Construction must happen after
 * the activity's layout is in place, and unbind may run only once, because a second call throws.
 */
package com.vallerex.network.child.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class AddClientPersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose methods the listeners call. It is set to null
   * once unbind has run, and that null is how a repeated unbind is detected.
   */
  private AddClientPersonActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor. It is kept only so
   * that unbind can remove that view's listener and then drop the reference.
   */
  private View view2131492925;

  private View view2131492949;

  private View view2131492930;

  private View view2131492939;

  private View view2131492933;

  private View view2131492928;

  private View view2131492952;

  private View view2131492954;

  private View view2131492941;

  private View view2131492946;

  private View view2131492937;

  private View view2131492951;

  private View view2131492944;

  @UiThread
  public AddClientPersonActivity_ViewBinding(AddClientPersonActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientPersonActivity_ViewBinding(final AddClientPersonActivity target, View source) {
    this.target = target;

    // The one local is reused for each clickable view in turn. Its value is copied into a field
    // right after each lookup because the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is missing from source or the view is not of the given class. A layout change that drops
    // or retypes any of these views therefore fails here at bind time rather than later.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.add_client_name_edt, "field 'mNameTv'", EditText.class);
    target.mHousesTv = Utils.findRequiredViewAsType(source, R.id.add_client_houses_edt, "field 'mHousesTv'", EditText.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.add_client_phone_edt, "field 'mPhoneTv'", EditText.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.add_client_sex_tv, "field 'mSexTv'", TextView.class);
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.add_client_grade_tv, "field 'mGradeTv'", TextView.class);
    target.mMaritalTv = Utils.findRequiredViewAsType(source, R.id.add_client_marital_tv, "field 'mMaritalTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.add_client_industry_tv, "field 'mIndustryTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.add_client_type_tv, "field 'mTypeTv'", TextView.class);
    target.mCensusTv = Utils.findRequiredViewAsType(source, R.id.add_client_census_tv, "field 'mCensusTv'", TextView.class);
    target.mAbodeTv = Utils.findRequiredViewAsType(source, R.id.add_client_abode_tv, "field 'mAbodeTv'", TextView.class);
    target.mWorkingTv = Utils.findRequiredViewAsType(source, R.id.add_client_working_tv, "field 'mWorkingTv'", TextView.class);
    target.mMotivesTv = Utils.findRequiredViewAsType(source, R.id.add_client_motives_tv, "field 'mMotivesTv'", TextView.class);
    target.mPropertyTv = Utils.findRequiredViewAsType(source, R.id.add_client_property_tv, "field 'mPropertyTv'", TextView.class);
    target.mLoansTv = Utils.findRequiredViewAsType(source, R.id.add_client_loans_tv, "field 'mLoansTv'", TextView.class);
    target.mIntentionTv = Utils.findRequiredViewAsType(source, R.id.add_client_intention_edt, "field 'mIntentionTv'", EditText.class);
    target.mReferrerTv = Utils.findRequiredViewAsType(source, R.id.add_client_referrer_edt, "field 'mReferrerTv'", EditText.class);
    target.mBrokerageTv = Utils.findRequiredViewAsType(source, R.id.add_client_brokerage_edt, "field 'mBrokerageTv'", EditText.class);
    target.mIntentionNum = Utils.findRequiredViewAsType(source, R.id.add_client_intention_num_tv, "field 'mIntentionNum'", TextView.class);
    // findRequiredView checks only that the id is present, not its type, so any kind of view with
    // this id can carry the click.
    view = Utils.findRequiredView(source, R.id.add_client_person_tv, "method 'addClientPerson'");
    view2131492944 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable. That flag is shared by all such listeners, so two quick taps, even on different
    // rows, run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so the anonymous listener can capture it. The
        // listener therefore keeps the activity reachable from this view until unbind removes it.
        target.addClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_submit_edt, "method 'submitClientPerson'");
    view2131492951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClientPerson();
      }
    });
    // The remaining eleven lookups follow the same pattern: one row view, one stored field and one
    // activity method per listener.
    view = Utils.findRequiredView(source, R.id.add_client_sex_ly, "method 'sexClientPerson'");
    view2131492949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_marital_ly, "method 'maritalClientPerson'");
    view2131492939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maritalClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_grade_ly, "method 'gradeClientPerson'");
    view2131492930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gradeClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_industry_ly, "method 'industryClientPerson'");
    view2131492933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industryClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_type_ly, "method 'typeClientPerson'");
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_motives_ly, "method 'motivesClientPerson'");
    view2131492941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.motivesClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_census_ly, "method 'censusClientPerson'");
    view2131492928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.censusClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_abode_ly, "method 'abodeClientPerson'");
    view2131492925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abodeClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_working_ly, "method 'workingClientPerson'");
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workingClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_property_ly, "method 'propertyClientPerson'");
    view2131492946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.propertyClientPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_loans_ly, "method 'loansClientPerson'");
    view2131492937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loansClientPerson();
      }
    });
  }

  /**
   * Reverses the constructor. It clears the target reference, nulls every bound field on the
   * activity and removes each listener. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddClientPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest means a second call hits the null check above and
    // throws, instead of clearing fields again.
    this.target = null;

    // After this, reading any of these fields on the activity yields null, so the activity no
    // longer holds the old view tree.
    target.mNameTv = null;
    target.mHousesTv = null;
    target.mPhoneTv = null;
    target.mSexTv = null;
    target.mGradeTv = null;
    target.mMaritalTv = null;
    target.mIndustryTv = null;
    target.mTypeTv = null;
    target.mCensusTv = null;
    target.mAbodeTv = null;
    target.mWorkingTv = null;
    target.mMotivesTv = null;
    target.mPropertyTv = null;
    target.mLoansTv = null;
    target.mIntentionTv = null;
    target.mReferrerTv = null;
    target.mBrokerageTv = null;
    target.mIntentionNum = null;

    // Removing the listener breaks the chain from view to listener to activity. The field is then
    // nulled so this binding keeps no view either.
    view2131492944.setOnClickListener(null);
    view2131492944 = null;
    view2131492951.setOnClickListener(null);
    view2131492951 = null;
    view2131492949.setOnClickListener(null);
    view2131492949 = null;
    view2131492939.setOnClickListener(null);
    view2131492939 = null;
    view2131492930.setOnClickListener(null);
    view2131492930 = null;
    view2131492933.setOnClickListener(null);
    view2131492933 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
    view2131492928.setOnClickListener(null);
    view2131492928 = null;
    view2131492925.setOnClickListener(null);
    view2131492925 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492946.setOnClickListener(null);
    view2131492946 = null;
    view2131492937.setOnClickListener(null);
    view2131492937 = null;
  }
}
