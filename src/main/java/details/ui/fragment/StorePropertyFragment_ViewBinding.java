/*
 * Binds a StorePropertyFragment to the views of its layout. The constructor finds each required
 * child of source, assigns it to the fragment's fields, and for six clickable views attaches a
 * listener that calls a fragment method, keeping those views in private fields. unbind releases
 * what the constructor set up and may be called only once: it drops the fragment reference, nulls
 * each bound field and detaches the six listeners. Several ids used here, such as
 * sell_houses_unit_tv, add_store_bank_card_bg and the house_* radio buttons, also appear in
 * SellPropertyFragment's binding.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class StorePropertyFragment_ViewBinding implements Unbinder {
  /**
   * Assigned by the constructor and set to null by unbind; the null value is what lets unbind
   * detect and reject a repeated call.
   */
  private StorePropertyFragment target;

  /**
   * These six fields exist so unbind can remove the listeners. The anonymous listeners capture
   * target, so an attached listener would keep the fragment alive through its view.
   */
  private View view2131495015;

  private View view2131493891;

  private View view2131494960;

  private View view2131494983;

  private View view2131494968;

  private View view2131492992;

  /**
   * Must run on the UI thread with source as the fragment's layout root. Any missing id or wrong
   * view type throws partway through, leaving earlier fields assigned and later ones unset.
   */
  @UiThread
  public StorePropertyFragment_ViewBinding(final StorePropertyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view is not a RecyclerView; the quoted description is used only in that message.
    target.mPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.store_property_fragment_photo_recycler, "field 'mPhotoRecycler'", RecyclerView.class);
    View view;
    // One lookup feeds both the mTvStoreName field and a listener that calls the fragment's
    // getHouseName method, as the message text records.
    view = Utils.findRequiredView(source, R.id.sell_store_name_tv, "field 'mTvStoreName' and method 'getHouseName'");
    target.mTvStoreName = Utils.castView(view, R.id.sell_store_name_tv, "field 'mTvStoreName'", TextView.class);
    view2131495015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHouseName();
      }
    });
    // The house_in_house_type_tv view becomes mTvHouseType, and its clicks call
    // shopsStateListener.
    view = Utils.findRequiredView(source, R.id.house_in_house_type_tv, "field 'mTvHouseType' and method 'shopsStateListener'");
    target.mTvHouseType = Utils.castView(view, R.id.house_in_house_type_tv, "field 'mTvHouseType'", TextView.class);
    view2131493891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopsStateListener();
      }
    });
    // sell_houses_unit_tv is stored as mTvSellHouses and wired to shopsTypeListener; field
    // view2131494960 keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.sell_houses_unit_tv, "field 'mTvSellHouses' and method 'shopsTypeListener'");
    target.mTvSellHouses = Utils.castView(view, R.id.sell_houses_unit_tv, "field 'mTvSellHouses'", TextView.class);
    view2131494960 = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post runs on the
    // main thread, so a quick double tap calls shopsTypeListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopsTypeListener();
      }
    });
    // The numeric and text inputs from here on are stored only. The binding attaches no listener
    // or input check, so reading and validating them is the fragment's job.
    target.mEtStoreArea = Utils.findRequiredViewAsType(source, R.id.sell_store_covered_area_edt, "field 'mEtStoreArea'", EditText.class);
    target.mEtFloorNum = Utils.findRequiredViewAsType(source, R.id.sell_store_covered_floor_pm, "field 'mEtFloorNum'", EditText.class);
    target.mEtTotalFloorNum = Utils.findRequiredViewAsType(source, R.id.sell_store_covered_floor_hl, "field 'mEtTotalFloorNum'", EditText.class);
    target.mEtFaceWidth = Utils.findRequiredViewAsType(source, R.id.sell_store_face_width_edt, "field 'mEtFaceWidth'", EditText.class);
    target.mEtFaceDepth = Utils.findRequiredViewAsType(source, R.id.sell_store_face_depth_edt, "field 'mEtFaceDepth'", EditText.class);
    target.mEtStoreyHeight = Utils.findRequiredViewAsType(source, R.id.sell_store_storey_height_edt, "field 'mEtStoreyHeight'", EditText.class);
    target.mEtPropertyFee = Utils.findRequiredViewAsType(source, R.id.sell_store_property_fee_edt, "field 'mEtPropertyFee'", EditText.class);
    target.mEtExpectPrice = Utils.findRequiredViewAsType(source, R.id.sell_store_expect_price_edt, "field 'mEtExpectPrice'", EditText.class);
    // The lease and earnings rows and their images are bound as plain fields; this binding gives
    // them no click handler.
    target.mLlHaveLease = Utils.findRequiredViewAsType(source, R.id.house_have_lease_ll, "field 'mLlHaveLease'", LinearLayout.class);
    target.mImgHaveLease = Utils.findRequiredViewAsType(source, R.id.house_have_lease_img, "field 'mImgHaveLease'", ImageView.class);
    target.mLlHaveEarnings = Utils.findRequiredViewAsType(source, R.id.house_have_earnings_ll, "field 'mLlHaveEarnings'", LinearLayout.class);
    target.mImgHaveEarnings = Utils.findRequiredViewAsType(source, R.id.house_have_earnings_img, "field 'mImgHaveEarnings'", ImageView.class);
    target.mLlRemainingAndIncome = Utils.findRequiredViewAsType(source, R.id.sell_store_store_remaining_ll, "field 'mLlRemainingAndIncome'", LinearLayout.class);
    target.mLlRemaining = Utils.findRequiredViewAsType(source, R.id.sell_store_remaining_income_ll, "field 'mLlRemaining'", LinearLayout.class);
    target.mEtRemainingLease = Utils.findRequiredViewAsType(source, R.id.sell_store_remaining_lease_edt, "field 'mEtRemainingLease'", EditText.class);
    target.mEtRenTalIncome = Utils.findRequiredViewAsType(source, R.id.sell_store_rental_income_edt, "field 'mEtRenTalIncome'", EditText.class);
    target.mLlEarnings = Utils.findRequiredViewAsType(source, R.id.sell_store_earnings_lease_ll, "field 'mLlEarnings'", LinearLayout.class);
    target.mEtEarnings = Utils.findRequiredViewAsType(source, R.id.sell_store_earnings_lease_edt, "field 'mEtEarnings'", EditText.class);
    target.mEtStorePoint = Utils.findRequiredViewAsType(source, R.id.sell_store_point_tv, "field 'mEtStorePoint'", EditText.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.sell_store_property_description_edt, "field 'mEtDescription'", EditText.class);
    // The Switch is only stored; its checked state is not observed here, so the fragment must
    // query it.
    target.mSwitchWhether = Utils.findRequiredViewAsType(source, R.id.sell_store_whether_separated_tv, "field 'mSwitchWhether'", Switch.class);
    // mTvDecorateDegree shares its lookup with the shopsFitmentListener click handler, and
    // view2131494983 keeps the view so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.sell_store_decorate_degree_tv, "field 'mTvDecorateDegree' and method 'shopsFitmentListener'");
    target.mTvDecorateDegree = Utils.castView(view, R.id.sell_store_decorate_degree_tv, "field 'mTvDecorateDegree'", TextView.class);
    view2131494983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopsFitmentListener();
      }
    });
    // mTvBusiness clicks go to shopsOperationListener; the view is kept in view2131494968 for
    // later cleanup.
    view = Utils.findRequiredView(source, R.id.sell_store_business_tv, "field 'mTvBusiness' and method 'shopsOperationListener'");
    target.mTvBusiness = Utils.castView(view, R.id.sell_store_business_tv, "field 'mTvBusiness'", TextView.class);
    view2131494968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopsOperationListener();
      }
    });
    // Both RecyclerViews are bound without an adapter or layout manager; the fragment has to
    // supply those.
    target.mRvFeature = Utils.findRequiredViewAsType(source, R.id.sell_store_feature_rv, "field 'mRvFeature'", RecyclerView.class);
    target.mRvFacility = Utils.findRequiredViewAsType(source, R.id.sell_store_facility_rv, "field 'mRvFacility'", RecyclerView.class);
    target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.sell_store_named_tv, "field 'mEtPersonName'", EditText.class);
    target.mRgStoreySex = Utils.findRequiredViewAsType(source, R.id.sell_store_sex_rg, "field 'mRgStoreySex'", RadioGroup.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.house_man_rb, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.house_woman_rb, "field 'mRbWoman'", RadioButton.class);
    // The phone entry is bound as a TextView, unlike the name field above, which is an EditText.
    // Because an EditText is a TextView, either widget in the layout would pass this cast.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.sell_store_phone_number_tv, "field 'mTvPhone'", TextView.class);
    target.mRgIntermediary = Utils.findRequiredViewAsType(source, R.id.sell_store_intermediary_agent_rg, "field 'mRgIntermediary'", RadioGroup.class);
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.house_intermediary_agent_have_rb, "field 'mRbYes'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.house_intermediary_agent_rb, "field 'mRbNo'", RadioButton.class);
    // Unlike the sell binding, this submit view also fills mTvSubmit, so castView throws here if
    // the view is not a TextView. Its clicks call submitButton.
    view = Utils.findRequiredView(source, R.id.add_store_bank_card_bg, "field 'mTvSubmit' and method 'submitButton'");
    target.mTvSubmit = Utils.castView(view, R.id.add_store_bank_card_bg, "field 'mTvSubmit'", TextView.class);
    view2131492992 = view;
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
    StorePropertyFragment target = this.target;
    // A repeated unbind fails here with IllegalStateException, since target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing fields, so the binding no longer references the fragment even while
    // the rest runs.
    this.target = null;

    // Nulls all fields the constructor set, mTvSubmit included, so the fragment keeps no
    // references into the released layout.
    target.mPhotoRecycler = null;
    target.mTvStoreName = null;
    target.mTvHouseType = null;
    target.mTvSellHouses = null;
    target.mEtStoreArea = null;
    target.mEtFloorNum = null;
    target.mEtTotalFloorNum = null;
    target.mEtFaceWidth = null;
    target.mEtFaceDepth = null;
    target.mEtStoreyHeight = null;
    target.mEtPropertyFee = null;
    target.mEtExpectPrice = null;
    target.mLlHaveLease = null;
    target.mImgHaveLease = null;
    target.mLlHaveEarnings = null;
    target.mImgHaveEarnings = null;
    target.mLlRemainingAndIncome = null;
    target.mLlRemaining = null;
    target.mEtRemainingLease = null;
    target.mEtRenTalIncome = null;
    target.mLlEarnings = null;
    target.mEtEarnings = null;
    target.mEtStorePoint = null;
    target.mEtDescription = null;
    target.mSwitchWhether = null;
    target.mTvDecorateDegree = null;
    target.mTvBusiness = null;
    target.mRvFeature = null;
    target.mRvFacility = null;
    target.mEtPersonName = null;
    target.mRgStoreySex = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mTvPhone = null;
    target.mRgIntermediary = null;
    target.mRbYes = null;
    target.mRbNo = null;
    target.mTvSubmit = null;

    // All six views were assigned in the constructor, so none is null here. Detaching each
    // listener removes the view's path to the fragment through the captured target before the
    // field is dropped.
    view2131495015.setOnClickListener(null);
    view2131495015 = null;
    view2131493891.setOnClickListener(null);
    view2131493891 = null;
    view2131494960.setOnClickListener(null);
    view2131494960 = null;
    view2131494983.setOnClickListener(null);
    view2131494983 = null;
    view2131494968.setOnClickListener(null);
    view2131494968 = null;
    view2131492992.setOnClickListener(null);
    view2131492992 = null;
  }
}
