/*
 * Wires the business-building form's views into a BusinessBuildingFragment and removes that wiring
 * again. The constructor looks up each view in the source layout by id and assigns it to the
 * matching field on the target. For seven of the views it also installs a click listener that
 * forwards to a method on the fragment, and it keeps each of those seven views in its own field so
 * unbind can detach the listener later. unbind may run once after construction: it nulls every
 * assigned field on the fragment, clears the listeners and drops the target.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class BusinessBuildingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; the constructor sets it and unbind nulls it, so null here
   * means the bindings are already cleared.
   */
  private BusinessBuildingFragment target;

  /**
   * This field and the view fields below it hold only the views that got click listeners, so
   * unbind can still reach them after the fragment's own fields are nulled.
   */
  private View view7f0800e1;

  private View view7f0800ff;

  private View view7f080126;

  private View view7f080125;

  private View view7f080127;

  private View view7f080121;

  private View view7f080009;

  @UiThread
  public BusinessBuildingFragment_ViewBinding(final BusinessBuildingFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id, or a view that is not a RecyclerView, ends in an exception
    // whose message carries the quoted field description.
    target.mPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.business_building_fragment_photo_recycler, "field 'mPhotoRecycler'", RecyclerView.class);
    // Views that are both a field and a click target are fetched untyped first and then cast, so
    // the same reference can be kept below for unbinding.
    view = Utils.findRequiredView(source, R.id.business_building_name_tv, "field 'mTvBusinessName' and method 'getBusinessName'");
    target.mTvBusinessName = Utils.castView(view, R.id.business_building_name_tv, "field 'mTvBusinessName'", TextView.class);
    view7f0800e1 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls getBusinessName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBusinessName();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_building_type_name_tv, "field 'mTvBusinessType' and method 'getBusinessType'");
    target.mTvBusinessType = Utils.castView(view, R.id.business_building_type_name_tv, "field 'mTvBusinessType'", TextView.class);
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBusinessType();
      }
    });
    // The views for mTvJiaBusiness, mTvYiBusiness and mTvBingBusiness all route to
    // jiaYiBingClickListener and pass the clicked view, which is how that one method can tell the
    // three apart.
    view = Utils.findRequiredView(source, R.id.business_jia_tv, "field 'mTvJiaBusiness' and method 'jiaYiBingClickListener'");
    target.mTvJiaBusiness = Utils.castView(view, R.id.business_jia_tv, "field 'mTvJiaBusiness'", TextView.class);
    view7f080126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaYiBingClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_yi_tv, "field 'mTvYiBusiness' and method 'jiaYiBingClickListener'");
    target.mTvYiBusiness = Utils.castView(view, R.id.business_yi_tv, "field 'mTvYiBusiness'", TextView.class);
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaYiBingClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_bing_tv, "field 'mTvBingBusiness' and method 'jiaYiBingClickListener'");
    target.mTvBingBusiness = Utils.castView(view, R.id.business_bing_tv, "field 'mTvBingBusiness'", TextView.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaYiBingClickListener(p0);
      }
    });
    // Plain field bindings with no listener; each still fails at once if its id is absent or its
    // type does not match.
    target.mEtBussinessArea = Utils.findRequiredViewAsType(source, R.id.business_building_covered_area_edt, "field 'mEtBussinessArea'", EditText.class);
    target.mEtFloor = Utils.findRequiredViewAsType(source, R.id.business_building_covered_floor_pm, "field 'mEtFloor'", EditText.class);
    target.mEtTotalFloor = Utils.findRequiredViewAsType(source, R.id.business_building_covered_floor_hl, "field 'mEtTotalFloor'", EditText.class);
    target.mEtBusinessTime = Utils.findRequiredViewAsType(source, R.id.business_building_face_width_edt, "field 'mEtBusinessTime'", EditText.class);
    target.mEtPropertyFee = Utils.findRequiredViewAsType(source, R.id.business_building_property_fee_edt, "field 'mEtPropertyFee'", EditText.class);
    target.mEtSingPrice = Utils.findRequiredViewAsType(source, R.id.business_building_expect_price_edt, "field 'mEtSingPrice'", EditText.class);
    target.mEtPoint = Utils.findRequiredViewAsType(source, R.id.business_building_point_tv, "field 'mEtPoint'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.business_building_property_description_edt, "field 'mEtRemark'", EditText.class);
    // Bound as a Switch, so the layout view with this id must be a Switch even though the id ends
    // in tv.
    target.mSwitchWhether = Utils.findRequiredViewAsType(source, R.id.business_building_whether_separated_tv, "field 'mSwitchWhether'", Switch.class);
    view = Utils.findRequiredView(source, R.id.business_building_decorate_degree_tv, "field 'mTvBuidingDecorate' and method 'getBusinessFitment'");
    target.mTvBuidingDecorate = Utils.castView(view, R.id.business_building_decorate_degree_tv, "field 'mTvBuidingDecorate'", TextView.class);
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBusinessFitment();
      }
    });
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.business_building_named_tv, "field 'mTvPersonName'", TextView.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.business_building_sex_rg, "field 'mRgSex'", RadioGroup.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.house_man_rb, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.house_woman_rb, "field 'mRbWoman'", RadioButton.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.business_building_phone_number_tv, "field 'mEtPhone'", EditText.class);
    target.mRgIntermediary = Utils.findRequiredViewAsType(source, R.id.business_building_intermediary_agent_rg, "field 'mRgIntermediary'", RadioGroup.class);
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.house_intermediary_agent_have_rb, "field 'mRbYes'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.house_intermediary_agent_rb, "field 'mRbNo'", RadioButton.class);
    // The submit view uses an id from a different naming family than the rest of the form, but it
    // must still exist in this layout or binding fails.
    view = Utils.findRequiredView(source, R.id.add_store_bank_card_bg, "field 'mTvSumbit' and method 'submitButton'");
    target.mTvSumbit = Utils.castView(view, R.id.add_store_bank_card_bg, "field 'mTvSumbit'", TextView.class);
    view7f080009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so its fields can still be cleared after this.target is
    // set to null.
    BusinessBuildingFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoRecycler = null;
    target.mTvBusinessName = null;
    target.mTvBusinessType = null;
    target.mTvJiaBusiness = null;
    target.mTvYiBusiness = null;
    target.mTvBingBusiness = null;
    target.mEtBussinessArea = null;
    target.mEtFloor = null;
    target.mEtTotalFloor = null;
    target.mEtBusinessTime = null;
    target.mEtPropertyFee = null;
    target.mEtSingPrice = null;
    target.mEtPoint = null;
    target.mEtRemark = null;
    target.mSwitchWhether = null;
    target.mTvBuidingDecorate = null;
    target.mTvPersonName = null;
    target.mRgSex = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mEtPhone = null;
    target.mRgIntermediary = null;
    target.mRbYes = null;
    target.mRbNo = null;
    target.mTvSumbit = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080009.setOnClickListener(null);
    view7f080009 = null;
  }
}
