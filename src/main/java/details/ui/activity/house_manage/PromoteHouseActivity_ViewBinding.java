/*
 * Connects PromoteHouseActivity's eleven view fields to its layout and sends clicks from five of
 * them to activityListener, which tells them apart by view id. The constructor finds each view
 * under a source view and assigns the activity field. It also keeps the five clickable views in
 * private fields. unbind reverses this by nulling the activity fields and detaching those
 * listeners. Binding must happen after the content view is set, since each lookup is required and
 * throws when its id is missing.
 */
package details.ui.activity.house_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class PromoteHouseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, so a second unbind throws.
   */
  private PromoteHouseActivity target;

  /**
   * Held only so unbind can clear each clickable view's click listener.
   */
  private View view2131494621;

  private View view2131494626;

  private View view2131494623;

  private View view2131494628;

  private View view2131494631;

  @UiThread
  public PromoteHouseActivity_ViewBinding(PromoteHouseActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteHouseActivity_ViewBinding(final PromoteHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.promote_house_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    // The description string appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.promote_house_back_img, "field 'mImgBack' and method 'activityListener'");
    target.mImgBack = Utils.castView(view, R.id.promote_house_back_img, "field 'mImgBack'", ImageView.class);
    view2131494621 = view;
    // All five listeners pass the clicked view to the same activityListener. The debouncing base
    // class ignores a further click that arrives before the previous one's handling is released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityListener(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.promote_house_title_et, "field 'mEtTitle'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.promote_house_remark_et, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.promote_house_promote_time_tv, "field 'mTvPromoteTime' and method 'activityListener'");
    target.mTvPromoteTime = Utils.castView(view, R.id.promote_house_promote_time_tv, "field 'mTvPromoteTime'", TextView.class);
    view2131494626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityListener(p0);
      }
    });
    // The radio group and the commission and ratio rows are bound without listeners here; the
    // activity shows, hides and listens to them itself.
    target.mRgSetCoomperation = Utils.findRequiredViewAsType(source, R.id.promote_house_set_cooperation_rg, "field 'mRgSetCoomperation'", RadioGroup.class);
    target.mLlHouseCommission = Utils.findRequiredViewAsType(source, R.id.promote_house_commission_ll, "field 'mLlHouseCommission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promote_house_commission_tv, "field 'mTvHouseCommission' and method 'activityListener'");
    target.mTvHouseCommission = Utils.castView(view, R.id.promote_house_commission_tv, "field 'mTvHouseCommission'", TextView.class);
    view2131494623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityListener(p0);
      }
    });
    target.mLlRatio = Utils.findRequiredViewAsType(source, R.id.promote_house_ratio_ll, "field 'mLlRatio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promote_house_ratio_tv, "field 'mTvHouseRatio' and method 'activityListener'");
    target.mTvHouseRatio = Utils.castView(view, R.id.promote_house_ratio_tv, "field 'mTvHouseRatio'", TextView.class);
    view2131494628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_house_sure_tv, "field 'mTvSure' and method 'activityListener'");
    target.mTvSure = Utils.castView(view, R.id.promote_house_sure_tv, "field 'mTvSure'", TextView.class);
    view2131494631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteHouseActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mImgBack = null;
    target.mEtTitle = null;
    target.mEtRemark = null;
    target.mTvPromoteTime = null;
    target.mRgSetCoomperation = null;
    target.mLlHouseCommission = null;
    target.mTvHouseCommission = null;
    target.mLlRatio = null;
    target.mTvHouseRatio = null;
    target.mTvSure = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    view2131494621.setOnClickListener(null);
    view2131494621 = null;
    view2131494626.setOnClickListener(null);
    view2131494626 = null;
    view2131494623.setOnClickListener(null);
    view2131494623 = null;
    view2131494628.setOnClickListener(null);
    view2131494628 = null;
    view2131494631.setOnClickListener(null);
    view2131494631 = null;
  }
}
