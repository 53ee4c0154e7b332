/*
 * Binds the rent house list activity's views and click handlers to its fields and methods through
 * ButterKnife, and clears them again. The constructor looks up each view by id in the source view
 * and casts it into the matching activity field. For each clickable view it also keeps the view in
 * a private field and attaches a debouncing listener that calls the activity's handler. unbind is
 * meant to follow the constructor once: it nulls the activity's view fields and detaches each
 * stored listener, and a second call throws.
 */
package details.ui.activity.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class RentHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target marks the bindings as
   * cleared.
   */
  private RentHouseListActivity target;

  /**
   * Each view field keeps one clicked view so unbind can detach its listener; they are set in the
   * constructor and nulled in unbind in matching pairs.
   */
  private View view2131494844;

  private View view2131494826;

  private View view2131494828;

  private View view2131494833;

  private View view2131494842;

  private View view2131494839;

  private View view2131494836;

  private View view2131494830;

  @UiThread
  public RentHouseListActivity_ViewBinding(RentHouseListActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the activity's
    // whole view tree, which must already be inflated for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentHouseListActivity_ViewBinding(final RentHouseListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the found view is cast into the target field, kept in its
    // own field, then given a listener.
    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type, so a layout change here breaks the activity as soon as it binds.
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.second_house_list_title, "field 'mTitleLl'", LinearLayout.class);
    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.second_house_screen_et, "field 'mScreenEt'", EditText.class);
    // The description names both the field and the click method, so a lookup failure reports every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.second_house_screen_clear_img, "field 'mClearImg' and method 'clearScreen'");
    target.mClearImg = Utils.castView(view, R.id.second_house_screen_clear_img, "field 'mClearImg'", ImageView.class);
    view2131494844 = view;
    // The listener forwards each accepted click to clearScreen on the activity; the clicked view
    // passed to doClick is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_house_area_location_tv, "field 'mTvLocation' and method 'setLocation'");
    target.mTvLocation = Utils.castView(view, R.id.second_house_area_location_tv, "field 'mTvLocation'", TextView.class);
    view2131494826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocation();
      }
    });
    target.mScreenLl = Utils.findRequiredViewAsType(source, R.id.second_house_screen_ll, "field 'mScreenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_house_area_screen_ll, "field 'mAreaScreenLl' and method 'areaScreenListener'");
    target.mAreaScreenLl = Utils.castView(view, R.id.second_house_area_screen_ll, "field 'mAreaScreenLl'", LinearLayout.class);
    view2131494828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaScreenListener();
      }
    });
    target.mAreaScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_area_screen_tv, "field 'mAreaScreenTv'", TextView.class);
    target.mAreaScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_area_screen_img, "field 'mAreaScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_doormodel_screen_ll, "field 'mDoorModelLl' and method 'doorModelScreenListener'");
    target.mDoorModelLl = Utils.castView(view, R.id.second_house_doormodel_screen_ll, "field 'mDoorModelLl'", LinearLayout.class);
    view2131494833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doorModelScreenListener();
      }
    });
    target.mDoorModelScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_doormodel_screen_tv, "field 'mDoorModelScreenTv'", TextView.class);
    target.mDoorModelScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_doormodel_screen_img, "field 'mDoorModelScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_price_screen_ll, "field 'mPriceScreenLl' and method 'priceScreenListener'");
    target.mPriceScreenLl = Utils.castView(view, R.id.second_house_price_screen_ll, "field 'mPriceScreenLl'", LinearLayout.class);
    view2131494842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceScreenListener();
      }
    });
    target.mPriceScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_price_screen_tv, "field 'mPriceScreenTv'", TextView.class);
    target.mPriceScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_price_screen_img, "field 'mPriceScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_more_screen_ll, "field 'mMoreScreenLl' and method 'moreScreenListener'");
    target.mMoreScreenLl = Utils.castView(view, R.id.second_house_more_screen_ll, "field 'mMoreScreenLl'", LinearLayout.class);
    view2131494839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreScreenListener();
      }
    });
    target.mMoreScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_more_screen_tv, "field 'mMoreScreenTv'", TextView.class);
    target.mMoreScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_more_screen_img, "field 'mMoreScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_list_sort_img, "field 'mSortImg' and method 'sortScreenListener'");
    target.mSortImg = Utils.castView(view, R.id.second_house_list_sort_img, "field 'mSortImg'", ImageView.class);
    view2131494836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortScreenListener();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.second_house_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.second_house_list_rv, "field 'mRvList'", RecyclerView.class);
    // The back image binds only a click handler, so it gets a stored view for unbind but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.second_house_back_img, "method 'backImage'");
    view2131494830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImage();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version, as the CallSuper annotation marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling the target first means a second unbind sees null and throws instead of
    // touching the views again.
    RentHouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    target.mTitleLl = null;
    target.mScreenEt = null;
    target.mClearImg = null;
    target.mTvLocation = null;
    target.mScreenLl = null;
    target.mAreaScreenLl = null;
    target.mAreaScreenTv = null;
    target.mAreaScreenImg = null;
    target.mDoorModelLl = null;
    target.mDoorModelScreenTv = null;
    target.mDoorModelScreenImg = null;
    target.mPriceScreenLl = null;
    target.mPriceScreenTv = null;
    target.mPriceScreenImg = null;
    target.mMoreScreenLl = null;
    target.mMoreScreenTv = null;
    target.mMoreScreenImg = null;
    target.mSortImg = null;
    target.swipeRefreshLayout = null;
    target.mRvList = null;

    // Each stored view loses its listener before its field is cleared; the listeners capture the
    // target, so leaving them would keep the activity reachable from the views.
    view2131494844.setOnClickListener(null);
    view2131494844 = null;
    view2131494826.setOnClickListener(null);
    view2131494826 = null;
    view2131494828.setOnClickListener(null);
    view2131494828 = null;
    view2131494833.setOnClickListener(null);
    view2131494833 = null;
    view2131494842.setOnClickListener(null);
    view2131494842 = null;
    view2131494839.setOnClickListener(null);
    view2131494839 = null;
    view2131494836.setOnClickListener(null);
    view2131494836 = null;
    view2131494830.setOnClickListener(null);
    view2131494830 = null;
  }
}
