/*
 * Assigns the eleven rating and label views of a ReviewFragment from its layout, and clears them
 * again. The constructor does one required, typed lookup per field and installs no listeners, so
 * unbind only has to null those fields and the target. unbind may be called once.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ReviewFragment target;

  @UiThread
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the message names the field.
    target.ratingPrice = Utils.findRequiredViewAsType(source, R.id.rating_price, "field 'ratingPrice'", MaterialRatingBar.class);
    target.ratingSection = Utils.findRequiredViewAsType(source, R.id.rating_section, "field 'ratingSection'", MaterialRatingBar.class);
    target.ratingTraffic = Utils.findRequiredViewAsType(source, R.id.rating_traffic, "field 'ratingTraffic'", MaterialRatingBar.class);
    target.ratingMc = Utils.findRequiredViewAsType(source, R.id.rating_mc, "field 'ratingMc'", MaterialRatingBar.class);
    target.ratingSc = Utils.findRequiredViewAsType(source, R.id.rating_sc, "field 'ratingSc'", MaterialRatingBar.class);
    // Each rating bar has its own TextView label, and totalScText stands alone with no rating bar
    // of its own.
    target.ratingPriceText = Utils.findRequiredViewAsType(source, R.id.rating_price_text, "field 'ratingPriceText'", TextView.class);
    target.ratingSectionText = Utils.findRequiredViewAsType(source, R.id.rating_section_text, "field 'ratingSectionText'", TextView.class);
    target.ratingTrafficText = Utils.findRequiredViewAsType(source, R.id.rating_traffic_text, "field 'ratingTrafficText'", TextView.class);
    target.ratingMcText = Utils.findRequiredViewAsType(source, R.id.rating_mc_text, "field 'ratingMcText'", TextView.class);
    target.ratingScText = Utils.findRequiredViewAsType(source, R.id.rating_sc_text, "field 'ratingScText'", TextView.class);
    target.totalScText = Utils.findRequiredViewAsType(source, R.id.rating_total_text, "field 'totalScText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds views from a layout that has been torn
    // down.
    target.ratingPrice = null;
    target.ratingSection = null;
    target.ratingTraffic = null;
    target.ratingMc = null;
    target.ratingSc = null;
    target.ratingPriceText = null;
    target.ratingSectionText = null;
    target.ratingTrafficText = null;
    target.ratingMcText = null;
    target.ratingScText = null;
    target.totalScText = null;
  }
}
