/*
 * Binds the add-community screen's views and click handlers into the fields and methods of an
 * AddCommunityActivity, then releases them. The constructor looks up each view by id, stores it in
 * the activity's field, and for clickable views attaches a debounced listener that forwards to an
 * activity method. Those clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners. unbind then nulls every activity field. It must be called at most
 * once, after binding, and before the activity is thrown away.
 */
package details.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class AddCommunityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses it being
   * null to detect a second call.
   */
  private AddCommunityActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the six
   * view fields below.
   */
  private View viewAddCommunityApartmentTv;

  private View viewMTvArea;

  private View viewAddCommunityCottageTv;

  private View viewMTvMetro;

  private View viewMLiPackUp;

  private View viewAddCommunityResidenceTv;

  private View viewMSaveButton;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups find nothing.
   */
  @UiThread
  public AddCommunityActivity_ViewBinding(AddCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommunityActivity_ViewBinding(final AddCommunityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the layout has no such id or
    // the view is of another type, so a layout change shows up at bind time rather than as a later
    // null.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    // The apartment, cottage and residence views all call bulidType with the clicked view itself,
    // which is how that one method tells the three building types apart.
    view = Utils.findRequiredView(source, R.id.add_community_apartment_tv, "field 'mTvApartment' and method 'bulidType'");
    target.mTvApartment = Utils.castView(view, R.id.add_community_apartment_tv, "field 'mTvApartment'", TextView.class);
    viewAddCommunityApartmentTv = view;
    // A debounced listener, so a burst of repeated taps does not run the handler several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bulidType(p0);
      }
    });
    // Tapping the area text calls inArea. Unlike the building-type views, this handler takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.mTvArea, "field 'mTvArea' and method 'inArea'");
    target.mTvArea = Utils.castView(view, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    viewMTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inArea();
      }
    });
    target.mEtBus = Utils.findRequiredViewAsType(source, R.id.mEtBus, "field 'mEtBus'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_community_cottage_tv, "field 'mTvCottage' and method 'bulidType'");
    target.mTvCottage = Utils.castView(view, R.id.add_community_cottage_tv, "field 'mTvCottage'", TextView.class);
    viewAddCommunityCottageTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bulidType(p0);
      }
    });
    target.mEtFood = Utils.findRequiredViewAsType(source, R.id.mEtFood, "field 'mEtFood'", EditText.class);
    target.mEtMarket = Utils.findRequiredViewAsType(source, R.id.mEtMarket, "field 'mEtMarket'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtDevelopers = Utils.findRequiredViewAsType(source, R.id.mEtDevelopers, "field 'mEtDevelopers'", EditText.class);
    target.mEtPropertyCompany = Utils.findRequiredViewAsType(source, R.id.mEtPropertyCompany, "field 'mEtPropertyCompany'", EditText.class);
    target.mEtGreen = Utils.findRequiredViewAsType(source, R.id.mEtGreen, "field 'mEtGreen'", EditText.class);
    target.mEtRatio = Utils.findRequiredViewAsType(source, R.id.mEtRatio, "field 'mEtRatio'", EditText.class);
    target.mEtShopCar = Utils.findRequiredViewAsType(source, R.id.mEtShopCar, "field 'mEtShopCar'", EditText.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.mEtTime, "field 'mEtTime'", EditText.class);
    // Tapping the metro text calls checkMetro.
    view = Utils.findRequiredView(source, R.id.mTvMetro, "field 'mTvMetro' and method 'checkMetro'");
    target.mTvMetro = Utils.castView(view, R.id.mTvMetro, "field 'mTvMetro'", TextView.class);
    viewMTvMetro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMetro();
      }
    });
    target.mRVHouseYear = Utils.findRequiredViewAsType(source, R.id.mRVHouseYear, "field 'mRVHouseYear'", RecyclerView.class);
    target.mTvPackUp = Utils.findRequiredViewAsType(source, R.id.mTvPackUp, "field 'mTvPackUp'", TextView.class);
    target.mImgPackUp = Utils.findRequiredViewAsType(source, R.id.mImgPackUp, "field 'mImgPackUp'", ImageView.class);
    // The pack-up row is the clickable part. mTvPackUp and mImgPackUp inside it are only bound as
    // fields, and the tap runs packUpAndAn.
    view = Utils.findRequiredView(source, R.id.mLiPackUp, "field 'mLiPackUp' and method 'packUpAndAn'");
    target.mLiPackUp = Utils.castView(view, R.id.mLiPackUp, "field 'mLiPackUp'", LinearLayout.class);
    viewMLiPackUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.packUpAndAn();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_community_residence_tv, "field 'mTvResidence' and method 'bulidType'");
    target.mTvResidence = Utils.castView(view, R.id.add_community_residence_tv, "field 'mTvResidence'", TextView.class);
    viewAddCommunityResidenceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bulidType(p0);
      }
    });
    target.mPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.mPhotoRecycler, "field 'mPhotoRecycler'", RecyclerView.class);
    target.mLiPackLy = Utils.findRequiredViewAsType(source, R.id.mLi_pack_ly, "field 'mLiPackLy'", LinearLayout.class);
    // The save button runs releaseHouse, which is the screen's submit action.
    view = Utils.findRequiredView(source, R.id.mSaveButton, "field 'mSaveButton' and method 'releaseHouse'");
    target.mSaveButton = Utils.castView(view, R.id.mSaveButton, "field 'mSaveButton'", TextView.class);
    viewMSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseHouse();
      }
    });
    target.mEtPropertyPrice = Utils.findRequiredViewAsType(source, R.id.mEtPropertyPrice, "field 'mEtPropertyPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommunityActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure below leaves this binding marked as
    // released.
    this.target = null;

    // Every view field the constructor set is nulled so the activity holds no view references
    // after unbind.
    target.mTvAddress = null;
    target.mTvApartment = null;
    target.mTvArea = null;
    target.mEtBus = null;
    target.mTvCottage = null;
    target.mEtFood = null;
    target.mEtMarket = null;
    target.mEtName = null;
    target.mEtDevelopers = null;
    target.mEtPropertyCompany = null;
    target.mEtGreen = null;
    target.mEtRatio = null;
    target.mEtShopCar = null;
    target.mEtTime = null;
    target.mTvMetro = null;
    target.mRVHouseYear = null;
    target.mTvPackUp = null;
    target.mImgPackUp = null;
    target.mLiPackUp = null;
    target.mTvResidence = null;
    target.mPhotoRecycler = null;
    target.mLiPackLy = null;
    target.mSaveButton = null;
    target.mEtPropertyPrice = null;

    // Each kept clickable view loses its listener, because the listener captures the activity and
    // would otherwise keep it reachable from the view tree.
    viewAddCommunityApartmentTv.setOnClickListener(null);
    viewAddCommunityApartmentTv = null;
    viewMTvArea.setOnClickListener(null);
    viewMTvArea = null;
    viewAddCommunityCottageTv.setOnClickListener(null);
    viewAddCommunityCottageTv = null;
    viewMTvMetro.setOnClickListener(null);
    viewMTvMetro = null;
    viewMLiPackUp.setOnClickListener(null);
    viewMLiPackUp = null;
    viewAddCommunityResidenceTv.setOnClickListener(null);
    viewAddCommunityResidenceTv = null;
    viewMSaveButton.setOnClickListener(null);
    viewMSaveButton = null;
  }
}
