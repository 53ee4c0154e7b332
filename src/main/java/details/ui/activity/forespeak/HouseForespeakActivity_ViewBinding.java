/*
 * Wires the booking-screen activity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields, and attaches click listeners that all route into one
 * activity method. The eight clickable views are also kept in this object so that unbind can later
 * detach their listeners. The constructor must run after the activity's content view is set,
 * because every lookup is required and fails at once if a view is absent. Calling unbind clears
 * every field it set and marks the binding as used; a second call throws.
 */
package details.ui.activity.forespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

/**
 * Holds the activity and the clickable views between binding and unbinding; it is created once per
 * bind and is not meant to be reused after unbind.
 */
public class HouseForespeakActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses its null state to detect a
   * repeated call.
   */
  private HouseForespeakActivity target;

  /**
   * Raw view references like this one exist only so unbind can remove the listener set in the
   * constructor; the activity fields are cleared separately.
   */
  private View mImgMsgView;

  private View mImgPhoneView;

  private View mTvSendOrderView;

  private View mTvBottomCancleView;

  private View mTvBottomSureView;

  private View mLlForespeakView;

  private View mLlLocationView;

  /**
   * Unlike the other clickable views, the back image has no activity field, so this reference is
   * the only handle kept to it.
   */
  private View mBackImgView;

  @UiThread
  public HouseForespeakActivity_ViewBinding(HouseForespeakActivity target) {
    // Searches the whole window through the decor view, so the layout must already be inflated
    // into the activity or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseForespeakActivity_ViewBinding(final HouseForespeakActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is not found or the view is not
    // the requested class; the quoted description only feeds that error message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.house_forespeak_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.house_forespeak_title_tv, "field 'mTvTitle'", TextView.class);
    target.mStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_recyclerview, "field 'mStateRecyclerView'", RecyclerView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLabelRecyclerView, "field 'mLabelRecyclerView'", RecyclerView.class);
    target.mLiRecord = Utils.findRequiredViewAsType(source, R.id.mLiRecord, "field 'mLiRecord'", LinearLayout.class);
    target.mRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecordRecycler, "field 'mRecordRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mShowImg = Utils.findRequiredViewAsType(source, R.id.mShowImg, "field 'mShowImg'", ImageView.class);
    target.mTvLBLabel = Utils.findRequiredViewAsType(source, R.id.mTvLBLabel, "field 'mTvLBLabel'", TextView.class);
    target.mTvDJLabel = Utils.findRequiredViewAsType(source, R.id.mTvDJLabel, "field 'mTvDJLabel'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    // The activity field name and the layout id differ here, so renaming either side must keep
    // this pairing in step.
    target.mTvOnePrice = Utils.findRequiredViewAsType(source, R.id.house_item_price, "field 'mTvOnePrice'", TextView.class);
    target.mTvTrait = Utils.findRequiredViewAsType(source, R.id.mTvTrait, "field 'mTvTrait'", TextView.class);
    target.mLiHouseNum = Utils.findRequiredViewAsType(source, R.id.mLiHouseNum, "field 'mLiHouseNum'", LinearLayout.class);
    target.mEtHouseNum = Utils.findRequiredViewAsType(source, R.id.mEtHouseNum, "field 'mEtHouseNum'", EditText.class);
    target.mLiRemark = Utils.findRequiredViewAsType(source, R.id.mLiRemark, "field 'mLiRemark'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.mTvRemark, "field 'mTvRemark'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.mEtRemark, "field 'mEtRemark'", EditText.class);
    target.mLiLinkMan = Utils.findRequiredViewAsType(source, R.id.mLiLinkMan, "field 'mLiLinkMan'", LinearLayout.class);
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.mTvPersonName, "field 'mTvPersonName'", TextView.class);
    // Clickable views are found and cast in two steps, because the uncast view is kept in a field
    // of this class for listener removal while the cast one goes to the activity.
    view = Utils.findRequiredView(source, R.id.mImgMsg, "field 'mImgMsg' and method 'activityClick'");
    target.mImgMsg = Utils.castView(view, R.id.mImgMsg, "field 'mImgMsg'", ImageView.class);
    mImgMsgView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so rapid double taps reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound listener calls this same activity method with the clicked view, so the
        // activity has to tell the sources apart, for example by the view id.
        target.activityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgPhone, "field 'mImgPhone' and method 'activityClick'");
    target.mImgPhone = Utils.castView(view, R.id.mImgPhone, "field 'mImgPhone'", ImageView.class);
    mImgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.mLiFeedback = Utils.findRequiredViewAsType(source, R.id.mLiFeedback, "field 'mLiFeedback'", LinearLayout.class);
    target.mLiAgree = Utils.findRequiredViewAsType(source, R.id.mLiAgree, "field 'mLiAgree'", LinearLayout.class);
    // The send-order view follows the same pattern as the message and phone icons: field, stored
    // raw view and shared click handler.
    view = Utils.findRequiredView(source, R.id.mTvSendOrder, "field 'mTvSendOrder' and method 'activityClick'");
    target.mTvSendOrder = Utils.castView(view, R.id.mTvSendOrder, "field 'mTvSendOrder'", TextView.class);
    mTvSendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.mLiChangeInfo = Utils.findRequiredViewAsType(source, R.id.mLiChangeInfo, "field 'mLiChangeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvBottomCancle, "field 'mTvBottomCancle' and method 'activityClick'");
    target.mTvBottomCancle = Utils.castView(view, R.id.mTvBottomCancle, "field 'mTvBottomCancle'", TextView.class);
    mTvBottomCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBottomSure, "field 'mTvBottomSure' and method 'activityClick'");
    target.mTvBottomSure = Utils.castView(view, R.id.mTvBottomSure, "field 'mTvBottomSure'", TextView.class);
    mTvBottomSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImgRecyclerView, "field 'mImgRecyclerView'", RecyclerView.class);
    // The time row is bound under the id house_forespeak_time_ll but stored in the field
    // mLlForespeak; both its field and its listener depend on that one id.
    view = Utils.findRequiredView(source, R.id.house_forespeak_time_ll, "field 'mLlForespeak' and method 'activityClick'");
    target.mLlForespeak = Utils.castView(view, R.id.house_forespeak_time_ll, "field 'mLlForespeak'", LinearLayout.class);
    mLlForespeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.mTvForespeakTime = Utils.findRequiredViewAsType(source, R.id.house_forespeak_time_tv, "field 'mTvForespeakTime'", TextView.class);
    target.mImgForespeakTime = Utils.findRequiredViewAsType(source, R.id.house_forespeak_time_icon, "field 'mImgForespeakTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.house_forespeak_location_ll, "field 'mLlLocation' and method 'activityClick'");
    target.mLlLocation = Utils.castView(view, R.id.house_forespeak_location_ll, "field 'mLlLocation'", LinearLayout.class);
    mLlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.house_forespeak_location_tv, "field 'mTvLocation'", TextView.class);
    target.mEtPersonNum = Utils.findRequiredViewAsType(source, R.id.house_forespeak_person_num_et, "field 'mEtPersonNum'", EditText.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.house_forespeak_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    // Only the click handler is bound for the back image, so the description names just the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.house_forespeak_back_img, "method 'activityClick'");
    mBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared next, and the remaining steps still
    // need the activity.
    HouseForespeakActivity target = this.target;
    // A second unbind, or one after a failed clear, reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to the released layout; code
    // touching them after unbind will see null.
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mStateRecyclerView = null;
    target.mLabelRecyclerView = null;
    target.mLiRecord = null;
    target.mRecordRecyclerView = null;
    target.mTvName = null;
    target.mShowImg = null;
    target.mTvLBLabel = null;
    target.mTvDJLabel = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvOnePrice = null;
    target.mTvTrait = null;
    target.mLiHouseNum = null;
    target.mEtHouseNum = null;
    target.mLiRemark = null;
    target.mTvRemark = null;
    target.mEtRemark = null;
    target.mLiLinkMan = null;
    target.mTvPersonName = null;
    target.mImgMsg = null;
    target.mImgPhone = null;
    target.mLiFeedback = null;
    target.mLiAgree = null;
    target.mTvSendOrder = null;
    target.mLiChangeInfo = null;
    target.mTvBottomCancle = null;
    target.mTvBottomSure = null;
    target.mImgRecyclerView = null;
    target.mLlForespeak = null;
    target.mTvForespeakTime = null;
    target.mImgForespeakTime = null;
    target.mLlLocation = null;
    target.mTvLocation = null;
    target.mEtPersonNum = null;
    target.mBottomLl = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures the activity; the raw reference is then dropped as well.
    mImgMsgView.setOnClickListener(null);
    mImgMsgView = null;
    mImgPhoneView.setOnClickListener(null);
    mImgPhoneView = null;
    mTvSendOrderView.setOnClickListener(null);
    mTvSendOrderView = null;
    mTvBottomCancleView.setOnClickListener(null);
    mTvBottomCancleView = null;
    mTvBottomSureView.setOnClickListener(null);
    mTvBottomSureView = null;
    mLlForespeakView.setOnClickListener(null);
    mLlForespeakView = null;
    mLlLocationView.setOnClickListener(null);
    mLlLocationView = null;
    // The back image's listener is cleared like the others even though the activity never had a
    // field for it.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
  }
}
