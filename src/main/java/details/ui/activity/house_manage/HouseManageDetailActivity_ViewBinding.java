/*
 * Finds the activity's views in its layout, stores them in the activity's fields and attaches
 * click handling to the five clickable ones, all routed to activityClickListener. A lookup throws
 * an exception naming the field if a required view is missing or of the wrong type. The clickable
 * views are also kept here so that unbind can detach their listeners and clear every field it set,
 * after which a second unbind throws.
 */
package details.ui.activity.house_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class HouseManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private HouseManageDetailActivity target;

  /**
   * This and the next four fields hold the back image, card layout, editor image, add-owner text
   * and add text, in that order, so unbind can remove their listeners.
   */
  private View view2131493932;

  private View view2131494150;

  private View view2131493935;

  private View view2131493930;

  private View view2131493931;

  @UiThread
  public HouseManageDetailActivity_ViewBinding(HouseManageDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseManageDetailActivity_ViewBinding(final HouseManageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming mRlTitle when the id is absent from the layout or the view is
    // not a RelativeLayout.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    // Clickable views are found and cast in two steps because the uncast view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.house_manage_detail_back_img, "field 'mImgBack' and method 'activityClickListener'");
    target.mImgBack = Utils.castView(view, R.id.house_manage_detail_back_img, "field 'mImgBack'", ImageView.class);
    view2131493932 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap calls activityClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'mLlItem' and method 'activityClickListener'");
    target.mLlItem = Utils.castView(view, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    view2131494150 = view;
    // Card clicks reach the same handler, which ignores them until a detail reply has set
    // houseInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClickListener(p0);
      }
    });
    target.mShowImg = Utils.findRequiredViewAsType(source, R.id.mShowImg, "field 'mShowImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mTvLBLabel = Utils.findRequiredViewAsType(source, R.id.mTvLBLabel, "field 'mTvLBLabel'", TextView.class);
    target.mTvDJLabel = Utils.findRequiredViewAsType(source, R.id.mTvDJLabel, "field 'mTvDJLabel'", TextView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLabelRecyclerView, "field 'mLabelRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tvDanWei, "field 'tvDanWei'", TextView.class);
    target.mTvItemPrice = Utils.findRequiredViewAsType(source, R.id.house_item_price, "field 'mTvItemPrice'", TextView.class);
    target.mBottmLl = Utils.findRequiredViewAsType(source, R.id.house_item_bottom_ll, "field 'mBottmLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.house_manage_detail_editor_img, "field 'mImgHouseEditor' and method 'activityClickListener'");
    target.mImgHouseEditor = Utils.castView(view, R.id.house_manage_detail_editor_img, "field 'mImgHouseEditor'", ImageView.class);
    view2131493935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClickListener(p0);
      }
    });
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvBuyPurpose = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_buy_purpose, "field 'mTvBuyPurpose'", TextView.class);
    target.mTvOnlyOne = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_only_one, "field 'mTvOnlyOne'", TextView.class);
    target.mTvHasKey = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_has_key, "field 'mTvHasKey'", TextView.class);
    target.mTvHouseState = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_house_state, "field 'mTvHouseState'", TextView.class);
    target.mTvHouseFees = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_house_fees, "field 'mTvHouseFees'", TextView.class);
    target.mRvPersonContact = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_person_contact_rv, "field 'mRvPersonContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.house_manage_detail_add_ownerifon_tv, "field 'mTvAddOwnerInfo' and method 'activityClickListener'");
    target.mTvAddOwnerInfo = Utils.castView(view, R.id.house_manage_detail_add_ownerifon_tv, "field 'mTvAddOwnerInfo'", TextView.class);
    view2131493930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClickListener(p0);
      }
    });
    target.mTvFollowUp = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_follow_up_tv, "field 'mTvFollowUp'", TextView.class);
    target.mRvFollowUp = Utils.findRequiredViewAsType(source, R.id.house_manage_detail_follow_up_rv, "field 'mRvFollowUp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.house_manage_detail_add_tv, "field 'mTvAdd' and method 'activityClickListener'");
    target.mTvAdd = Utils.castView(view, R.id.house_manage_detail_add_tv, "field 'mTvAdd'", TextView.class);
    view2131493931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManageDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed views be collected even if the activity
    // object is still held.
    target.mRlTitle = null;
    target.mImgBack = null;
    target.mLlItem = null;
    target.mShowImg = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvLBLabel = null;
    target.mTvDJLabel = null;
    target.mLabelRecyclerView = null;
    target.mTvPrice = null;
    target.tvDanWei = null;
    target.mTvItemPrice = null;
    target.mBottmLl = null;
    target.mImgHouseEditor = null;
    target.mTvBuyTime = null;
    target.mTvBuyPurpose = null;
    target.mTvOnlyOne = null;
    target.mTvHasKey = null;
    target.mTvHouseState = null;
    target.mTvHouseFees = null;
    target.mRvPersonContact = null;
    target.mTvAddOwnerInfo = null;
    target.mTvFollowUp = null;
    target.mRvFollowUp = null;
    target.mTvAdd = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131493932.setOnClickListener(null);
    view2131493932 = null;
    view2131494150.setOnClickListener(null);
    view2131494150 = null;
    view2131493935.setOnClickListener(null);
    view2131493935 = null;
    view2131493930.setOnClickListener(null);
    view2131493930 = null;
    view2131493931.setOnClickListener(null);
    view2131493931 = null;
  }
}
