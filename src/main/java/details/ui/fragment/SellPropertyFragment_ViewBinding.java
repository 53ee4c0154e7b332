/*
 * Wires a SellPropertyFragment to its inflated layout: the constructor looks up each required
 * child of source, stores it in the fragment's fields, and attaches click listeners that forward
 * to the fragment's handler methods, keeping each clicked view in a private field. unbind is the
 * reverse step and may run only once after the constructor. It drops the fragment reference, nulls
 * each bound field and removes the listeners, so the fragment holds no views after its layout is
 * torn down. The two methods share only target and the six view fields.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class SellPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which unbind checks to reject a second call.
   */
  private SellPropertyFragment target;

  /**
   * This field and the five below hold the views that received click listeners, so unbind can
   * detach each listener. Each anonymous listener captures target, so a listener left attached
   * would keep the fragment reachable from its view.
   */
  private View view2131494922;

  private View view2131494960;

  private View view2131494911;

  private View view2131494932;

  private View view2131494905;

  /**
   * Holds the add_store_bank_card_bg view, which gets a click handler but no fragment field, so
   * this is the only reference unbind can use to clear its listener.
   */
  private View view2131492992;

  /**
   * Must run on the UI thread, with source as the root of the fragment's layout. target is final
   * so the anonymous listeners can capture it. A failed lookup throws before later fields are set,
   * leaving the fragment partly bound.
   */
  @UiThread
  public SellPropertyFragment_ViewBinding(final SellPropertyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not a RecyclerView; the quoted text only feeds that error message.
    target.mPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.sell_property_fragment_photo_recycler, "field 'mPhotoRecycler'", RecyclerView.class);
    View view;
    // Looked up once as a plain View because it serves two bindings: the field mTvHouseName and
    // the getHouseName click handler, as the message text records.
    view = Utils.findRequiredView(source, R.id.sell_houses_name_tv, "field 'mTvHouseName' and method 'getHouseName'");
    target.mTvHouseName = Utils.castView(view, R.id.sell_houses_name_tv, "field 'mTvHouseName'", TextView.class);
    // Stored so unbind can later clear the listener on this exact view.
    view2131494922 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post runs on the
    // main thread, so a fast double tap calls getHouseName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHouseName();
      }
    });
    // These EditText fields are only stored and get no listener, so the fragment must read their
    // text itself.
    target.mEtHouseFloor = Utils.findRequiredViewAsType(source, R.id.sell_houses_floor_name_tv, "field 'mEtHouseFloor'", EditText.class);
    target.mEtHouseNumber = Utils.findRequiredViewAsType(source, R.id.sell_houses_number_name_tv, "field 'mEtHouseNumber'", EditText.class);
    target.mEtHouseArea = Utils.findRequiredViewAsType(source, R.id.sell_houses_covered_area_edt, "field 'mEtHouseArea'", EditText.class);
    target.mEtFloor = Utils.findRequiredViewAsType(source, R.id.sell_houses_covered_floor_pm, "field 'mEtFloor'", EditText.class);
    target.mEtTotalFloor = Utils.findRequiredViewAsType(source, R.id.sell_houses_covered_floor_hl, "field 'mEtTotalFloor'", EditText.class);
    target.mEtHouseYear = Utils.findRequiredViewAsType(source, R.id.sell_houses_covered_that_edt, "field 'mEtHouseYear'", EditText.class);
    target.mEtHousePoint = Utils.findRequiredViewAsType(source, R.id.sell_houses_point_tv, "field 'mEtHousePoint'", EditText.class);
    target.mEtHouseRemark = Utils.findRequiredViewAsType(source, R.id.sell_houses_property_description_edt, "field 'mEtHouseRemark'", EditText.class);
    target.mEtTotalPrice = Utils.findRequiredViewAsType(source, R.id.sell_houses_price_edt, "field 'mEtTotalPrice'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.sell_houses_named_tv, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.sell_houses_phone_number_tv, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sell_houses_unit_tv, "field 'mTvHouseUnit' and method 'getHouseUnit'");
    target.mTvHouseUnit = Utils.castView(view, R.id.sell_houses_unit_tv, "field 'mTvHouseUnit'", TextView.class);
    view2131494960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHouseUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_houses_fitment_tv, "field 'mTvHouseFitment' and method 'getHouseFitment'");
    target.mTvHouseFitment = Utils.castView(view, R.id.sell_houses_fitment_tv, "field 'mTvHouseFitment'", TextView.class);
    view2131494911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHouseFitment();
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_houses_orientation_tv, "field 'mTvHouseOrientation' and method 'getHouseOrientation'");
    target.mTvHouseOrientation = Utils.castView(view, R.id.sell_houses_orientation_tv, "field 'mTvHouseOrientation'", TextView.class);
    view2131494932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHouseOrientation();
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_houses_equity_tv, "field 'mTvHouseEquity' and method 'getHouseEquity'");
    target.mTvHouseEquity = Utils.castView(view, R.id.sell_houses_equity_tv, "field 'mTvHouseEquity'", TextView.class);
    view2131494905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHouseEquity();
      }
    });
    target.mRvHouseFeature = Utils.findRequiredViewAsType(source, R.id.sell_houses_feature_rv, "field 'mRvHouseFeature'", RecyclerView.class);
    target.mTvResidence = Utils.findRequiredViewAsType(source, R.id.house_residence_tv, "field 'mTvResidence'", TextView.class);
    target.mTvCottage = Utils.findRequiredViewAsType(source, R.id.house_cottage_tv, "field 'mTvCottage'", TextView.class);
    target.mTvApartment = Utils.findRequiredViewAsType(source, R.id.house_apartment_tv, "field 'mTvApartment'", TextView.class);
    target.mTvHaveElevator = Utils.findRequiredViewAsType(source, R.id.house_elevator_have_tv, "field 'mTvHaveElevator'", TextView.class);
    target.mTvElevator = Utils.findRequiredViewAsType(source, R.id.house_elevator_tv, "field 'mTvElevator'", TextView.class);
    target.mTvAnyTime = Utils.findRequiredViewAsType(source, R.id.house_check_house_any_time_tv, "field 'mTvAnyTime'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.house_check_house_order_time_tv, "field 'mTvOrderTime'", TextView.class);
    // The radio groups and their buttons are bound as separate fields, and no check-change
    // listener is added here, so selection state is left to the fragment to read.
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.sell_houses_sex_rg, "field 'mRgSex'", RadioGroup.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.house_man_rb, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.house_woman_rb, "field 'mRbWoman'", RadioButton.class);
    target.mRgMediation = Utils.findRequiredViewAsType(source, R.id.sell_houses_intermediary_agent_rg, "field 'mRgMediation'", RadioGroup.class);
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.house_intermediary_agent_have_rb, "field 'mRbYes'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.house_intermediary_agent_rb, "field 'mRbNo'", RadioButton.class);
    // Bound to a handler only: no fragment field receives this view, so view2131492992 is its sole
    // holder.
    view = Utils.findRequiredView(source, R.id.add_store_bank_card_bg, "method 'uploadButton'");
    view2131492992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellPropertyFragment target = this.target;
    // A second unbind ends here with an IllegalStateException instead of touching fields already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding object itself no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulls every view field set in the constructor, including the clickable ones such as
    // mTvHouseName, so the fragment releases the destroyed view tree.
    target.mPhotoRecycler = null;
    target.mTvHouseName = null;
    target.mEtHouseFloor = null;
    target.mEtHouseNumber = null;
    target.mEtHouseArea = null;
    target.mEtFloor = null;
    target.mEtTotalFloor = null;
    target.mEtHouseYear = null;
    target.mEtHousePoint = null;
    target.mEtHouseRemark = null;
    target.mEtTotalPrice = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvHouseUnit = null;
    target.mTvHouseFitment = null;
    target.mTvHouseOrientation = null;
    target.mTvHouseEquity = null;
    target.mRvHouseFeature = null;
    target.mTvResidence = null;
    target.mTvCottage = null;
    target.mTvApartment = null;
    target.mTvHaveElevator = null;
    target.mTvElevator = null;
    target.mTvAnyTime = null;
    target.mTvOrderTime = null;
    target.mRgSex = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mRgMediation = null;
    target.mRbYes = null;
    target.mRbNo = null;

    // Each stored view is non-null here because the constructor assigned all six. Removing the
    // listener breaks the link from view to fragment through the captured target, and then the
    // field is dropped.
    view2131494922.setOnClickListener(null);
    view2131494922 = null;
    view2131494960.setOnClickListener(null);
    view2131494960 = null;
    view2131494911.setOnClickListener(null);
    view2131494911 = null;
    view2131494932.setOnClickListener(null);
    view2131494932 = null;
    view2131494905.setOnClickListener(null);
    view2131494905 = null;
    view2131492992.setOnClickListener(null);
    view2131492992 = null;
  }
}
