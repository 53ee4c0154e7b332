/*
 * Connects UploadHouseInfoActivity to its layout by looking up 25 views by id and storing each in
 * an activity field. Clicks on 11 of those views are routed to the activity's getMoreListener. The
 * constructor must run after the activity's content view is set, since every lookup is required
 * and fails on a missing view. unbind reverses the work once by nulling the activity's fields and
 * removing the click listeners it set, and a second call throws. The 11 clickable views are kept
 * in private fields so unbind can reach them.
 */
package details.ui.activity.house_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

/**
 * One instance serves one activity instance and holds it until unbind.
 */
public class UploadHouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already cleared.
   */
  private UploadHouseInfoActivity target;

  /**
   * Kept so unbind can remove this view's listener; the ten view fields below serve the same
   * purpose.
   */
  private View viewHouseInfoTitleBackImg;

  private View viewHouseInfoHouseStateTv;

  private View viewHouseInfoHouseKeyTv;

  private View viewHouseInfoHouseFeesTv;

  private View viewHouseInfoSellPurposeTv;

  private View viewHouseInfoHouseEntrustWayTv;

  private View viewHouseInfoHouseStartEntrustTimeTv;

  private View viewHouseInfoHouseEndEntrustTimeTv;

  private View viewHouseInfoHouseStatusQuoTv;

  private View viewHouseInfoHouseMatingTv;

  private View viewHouseInfoSaveTv;

  /**
   * Binds against the window's decor view, so lookups search the whole window of the activity.
   */
  @UiThread
  public UploadHouseInfoActivity_ViewBinding(UploadHouseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes the activity's fields directly, so those fields must not be private.
   */
  @UiThread
  public UploadHouseInfoActivity_ViewBinding(final UploadHouseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method from the quoted
    // text in its message; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.house_info_title_back_img, "field 'mImgBack' and method 'getMoreListener'");
    target.mImgBack = Utils.castView(view, R.id.house_info_title_back_img, "field 'mImgBack'", ImageView.class);
    viewHouseInfoTitleBackImg = view;
    // After a click, ButterKnife's debouncing ignores further clicks on any view bound this way
    // until the main thread runs its posted reset, so a quick double tap calls getMoreListener
    // once. Every click view passes itself, so getMoreListener must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    // The title row only fills its field and gets no listener.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.house_info_title_change_status_rl, "field 'mRlTitle'", RelativeLayout.class);
    // Each click view is looked up, cast, stored for unbind and given its listener in that order;
    // a failed cast stops binding before any later view is touched.
    view = Utils.findRequiredView(source, R.id.house_info_house_state_tv, "field 'mTvHouseState' and method 'getMoreListener'");
    target.mTvHouseState = Utils.castView(view, R.id.house_info_house_state_tv, "field 'mTvHouseState'", TextView.class);
    viewHouseInfoHouseStateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_house_key_tv, "field 'mTvHouseKey' and method 'getMoreListener'");
    target.mTvHouseKey = Utils.castView(view, R.id.house_info_house_key_tv, "field 'mTvHouseKey'", TextView.class);
    viewHouseInfoHouseKeyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_house_fees_tv, "field 'mTvHouseFees' and method 'getMoreListener'");
    target.mTvHouseFees = Utils.castView(view, R.id.house_info_house_fees_tv, "field 'mTvHouseFees'", TextView.class);
    viewHouseInfoHouseFeesTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_sell_purpose_tv, "field 'mTvSellPurpose' and method 'getMoreListener'");
    target.mTvSellPurpose = Utils.castView(view, R.id.house_info_sell_purpose_tv, "field 'mTvSellPurpose'", TextView.class);
    viewHouseInfoSellPurposeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_house_entrust_way_tv, "field 'mTvHouseEntrustWay' and method 'getMoreListener'");
    target.mTvHouseEntrustWay = Utils.castView(view, R.id.house_info_house_entrust_way_tv, "field 'mTvHouseEntrustWay'", TextView.class);
    viewHouseInfoHouseEntrustWayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_house_start_entrust_time_tv, "field 'mTvHouseStartEntrustTime' and method 'getMoreListener'");
    target.mTvHouseStartEntrustTime = Utils.castView(view, R.id.house_info_house_start_entrust_time_tv, "field 'mTvHouseStartEntrustTime'", TextView.class);
    viewHouseInfoHouseStartEntrustTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_house_end_entrust_time_tv, "field 'mTvHouseEndEntrustTime' and method 'getMoreListener'");
    target.mTvHouseEndEntrustTime = Utils.castView(view, R.id.house_info_house_end_entrust_time_tv, "field 'mTvHouseEndEntrustTime'", TextView.class);
    viewHouseInfoHouseEndEntrustTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    // The status-quo view fills mTvHouseStateQuo, whose name differs from the id; unbind clears
    // that same field.
    view = Utils.findRequiredView(source, R.id.house_info_house_status_quo_tv, "field 'mTvHouseStateQuo' and method 'getMoreListener'");
    target.mTvHouseStateQuo = Utils.castView(view, R.id.house_info_house_status_quo_tv, "field 'mTvHouseStateQuo'", TextView.class);
    viewHouseInfoHouseStatusQuoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info_house_mating_tv, "field 'mTvHouseMating' and method 'getMoreListener'");
    target.mTvHouseMating = Utils.castView(view, R.id.house_info_house_mating_tv, "field 'mTvHouseMating'", TextView.class);
    viewHouseInfoHouseMatingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
    // From here up to the save button, views are only looked up and cast without listeners: the
    // floor price, the loan and only-house radio groups with their buttons, and the text inputs.
    target.mEtFloorPrice = Utils.findRequiredViewAsType(source, R.id.house_info_house_floor_price_et, "field 'mEtFloorPrice'", EditText.class);
    // Each radio button is bound separately from its group, so the activity can read the group or
    // a single button.
    target.mRgHasLoan = Utils.findRequiredViewAsType(source, R.id.house_info_has_mortgage_rg, "field 'mRgHasLoan'", RadioGroup.class);
    target.mHasLoan = Utils.findRequiredViewAsType(source, R.id.house_info_have_mortgage_rb, "field 'mHasLoan'", RadioButton.class);
    target.mNotHasLoan = Utils.findRequiredViewAsType(source, R.id.house_info_not_mortgage_rb, "field 'mNotHasLoan'", RadioButton.class);
    target.mOnly = Utils.findRequiredViewAsType(source, R.id.house_info_only_house_rb, "field 'mOnly'", RadioButton.class);
    target.mNotOnly = Utils.findRequiredViewAsType(source, R.id.house_info_not_only_house_rb, "field 'mNotOnly'", RadioButton.class);
    target.mEtMortgagePrice = Utils.findRequiredViewAsType(source, R.id.house_info_mortgage_price_et, "field 'mEtMortgagePrice'", EditText.class);
    target.mEtRecordId = Utils.findRequiredViewAsType(source, R.id.house_info_record_id_et, "field 'mEtRecordId'", EditText.class);
    target.mEtHouseCardId = Utils.findRequiredViewAsType(source, R.id.house_info_house_card_et, "field 'mEtHouseCardId'", EditText.class);
    target.mEtPropertyRights = Utils.findRequiredViewAsType(source, R.id.house_info_property_rights_et, "field 'mEtPropertyRights'", EditText.class);
    target.mEdOldPrice = Utils.findRequiredViewAsType(source, R.id.house_info_old_price_et, "field 'mEdOldPrice'", EditText.class);
    target.mEtCarStall = Utils.findRequiredViewAsType(source, R.id.house_info_car_stall_et, "field 'mEtCarStall'", EditText.class);
    target.mRgOnlyHouse = Utils.findRequiredViewAsType(source, R.id.house_info_only_house_rg, "field 'mRgOnlyHouse'", RadioGroup.class);
    // Save is the last click view and, like the others, goes to getMoreListener.
    view = Utils.findRequiredView(source, R.id.house_info_save_tv, "field 'mTvSave' and method 'getMoreListener'");
    target.mTvSave = Utils.castView(view, R.id.house_info_save_tv, "field 'mTvSave'", TextView.class);
    viewHouseInfoSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoreListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadHouseInfoActivity target = this.target;
    // A second call finds target null and throws, so the cleanup runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 activity fields become null, so the activity must not touch these views after unbind.
    target.mImgBack = null;
    target.mRlTitle = null;
    target.mTvHouseState = null;
    target.mTvHouseKey = null;
    target.mTvHouseFees = null;
    target.mTvSellPurpose = null;
    target.mTvHouseEntrustWay = null;
    target.mTvHouseStartEntrustTime = null;
    target.mTvHouseEndEntrustTime = null;
    target.mTvHouseStateQuo = null;
    target.mTvHouseMating = null;
    target.mEtFloorPrice = null;
    target.mRgHasLoan = null;
    target.mHasLoan = null;
    target.mNotHasLoan = null;
    target.mOnly = null;
    target.mNotOnly = null;
    target.mEtMortgagePrice = null;
    target.mEtRecordId = null;
    target.mEtHouseCardId = null;
    target.mEtPropertyRights = null;
    target.mEdOldPrice = null;
    target.mEtCarStall = null;
    target.mRgOnlyHouse = null;
    target.mTvSave = null;

    // Each of the 11 stored click views loses its listener and its reference here, which ends the
    // link from those views back to the activity.
    viewHouseInfoTitleBackImg.setOnClickListener(null);
    viewHouseInfoTitleBackImg = null;
    viewHouseInfoHouseStateTv.setOnClickListener(null);
    viewHouseInfoHouseStateTv = null;
    viewHouseInfoHouseKeyTv.setOnClickListener(null);
    viewHouseInfoHouseKeyTv = null;
    viewHouseInfoHouseFeesTv.setOnClickListener(null);
    viewHouseInfoHouseFeesTv = null;
    viewHouseInfoSellPurposeTv.setOnClickListener(null);
    viewHouseInfoSellPurposeTv = null;
    viewHouseInfoHouseEntrustWayTv.setOnClickListener(null);
    viewHouseInfoHouseEntrustWayTv = null;
    viewHouseInfoHouseStartEntrustTimeTv.setOnClickListener(null);
    viewHouseInfoHouseStartEntrustTimeTv = null;
    viewHouseInfoHouseEndEntrustTimeTv.setOnClickListener(null);
    viewHouseInfoHouseEndEntrustTimeTv = null;
    viewHouseInfoHouseStatusQuoTv.setOnClickListener(null);
    viewHouseInfoHouseStatusQuoTv = null;
    viewHouseInfoHouseMatingTv.setOnClickListener(null);
    viewHouseInfoHouseMatingTv = null;
    viewHouseInfoSaveTv.setOnClickListener(null);
    viewHouseInfoSaveTv = null;
  }
}
