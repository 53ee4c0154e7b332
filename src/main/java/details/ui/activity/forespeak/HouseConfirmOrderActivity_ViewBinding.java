/*
 * Looks up each of the activity's bound views by id and wires the click handlers, then undoes both
 * on unbind. The constructor throws if a required view is missing or has the wrong type, and the
 * message names the field. The send button and the back arrow both pass clicks to activityClick.
 * unbind nulls every bound field and detaches both listeners, and it may run only once.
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

public class HouseConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that is also the sign that bindings are gone.
   */
  private HouseConfirmOrderActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131494225;

  private View view2131493864;

  @UiThread
  public HouseConfirmOrderActivity_ViewBinding(HouseConfirmOrderActivity target) {
    // Without an explicit root, the window's decor view is the view searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseConfirmOrderActivity_ViewBinding(final HouseConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.house_forespeak_title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mShowImg = Utils.findRequiredViewAsType(source, R.id.mShowImg, "field 'mShowImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvLBLabel = Utils.findRequiredViewAsType(source, R.id.mTvLBLabel, "field 'mTvLBLabel'", TextView.class);
    target.mTvDJLabel = Utils.findRequiredViewAsType(source, R.id.mTvDJLabel, "field 'mTvDJLabel'", TextView.class);
    target.mTvOnePrice = Utils.findRequiredViewAsType(source, R.id.house_item_price, "field 'mTvOnePrice'", TextView.class);
    target.mTvTrait = Utils.findRequiredViewAsType(source, R.id.mTvTrait, "field 'mTvTrait'", TextView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLabelRecyclerView, "field 'mLabelRecyclerView'", RecyclerView.class);
    target.mEtHouseNum = Utils.findRequiredViewAsType(source, R.id.mEtHouseNum, "field 'mEtHouseNum'", EditText.class);
    target.mTvForespeakTime = Utils.findRequiredViewAsType(source, R.id.house_forespeak_time_tv, "field 'mTvForespeakTime'", TextView.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.house_forespeak_location_ll, "field 'mLlLocation'", LinearLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.house_forespeak_location_tv, "field 'mTvLocation'", TextView.class);
    target.mEtPersonNum = Utils.findRequiredViewAsType(source, R.id.house_forespeak_person_num_et, "field 'mEtPersonNum'", EditText.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.mEtFeedback, "field 'mEtFeedback'", TextView.class);
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImgRecyclerView, "field 'mImgRecyclerView'", RecyclerView.class);
    // The send button is found once as a View to attach the listener, then cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.mTvSendOrder, "field 'mTvSendOrder' and method 'activityClick'");
    target.mTvSendOrder = Utils.castView(view, R.id.mTvSendOrder, "field 'mTvSendOrder'", TextView.class);
    view2131494225 = view;
    // Debouncing ignores a click that comes right after another, so a quick double tap does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    // The back arrow has no field and only receives the click listener.
    view = Utils.findRequiredView(source, R.id.house_forespeak_back_img, "method 'activityClick'");
    view2131493864 = view;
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
    HouseConfirmOrderActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRl = null;
    target.mTvName = null;
    target.mShowImg = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvLBLabel = null;
    target.mTvDJLabel = null;
    target.mTvOnePrice = null;
    target.mTvTrait = null;
    target.mLabelRecyclerView = null;
    target.mEtHouseNum = null;
    target.mTvForespeakTime = null;
    target.mLlLocation = null;
    target.mTvLocation = null;
    target.mEtPersonNum = null;
    target.mEtFeedback = null;
    target.mImgRecyclerView = null;
    target.mTvSendOrder = null;

    // Removing the listeners stops the views from calling back into the activity.
    view2131494225.setOnClickListener(null);
    view2131494225 = null;
    view2131493864.setOnClickListener(null);
    view2131493864 = null;
  }
}
