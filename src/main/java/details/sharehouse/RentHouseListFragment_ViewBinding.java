/*
 * Binds a RentHouseListFragment's view fields to children of a given root view, sends clicks on
 * seven of those views to the fragment's handler methods, and undoes both in unbind. The
 * constructor looks each view up by resource id and casts it to the field's type. It keeps each
 * clickable view in a field of its own so that unbind can later detach the listener it set. The
 * fragment is held in target until unbind clears it, so unbind can run only once per instance.
 */
package details.sharehouse;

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

public class RentHouseListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private RentHouseListFragment target;

  /**
   * This and the six fields below are read only by unbind, to remove the click listener set on
   * each view.
   */
  private View clearImgClickView;
  private View locationClickView;
  private View areaScreenClickView;
  private View doorModelClickView;
  private View priceClickView;
  private View moreClickView;
  private View sortClickView;

  /**
   * Runs on the UI thread with source as the root of the inflated layout; a missing id or a view
   * of the wrong class throws, so binding stops at that view and the fields bound before it stay
   * set.
   */
  @UiThread
  public RentHouseListFragment_ViewBinding(final RentHouseListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text only names
    // the field in the exception message if that step fails.
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.second_house_list_title, "field 'mTitleLl'", LinearLayout.class);
    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.second_house_screen_et, "field 'mScreenEt'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and the same object is kept for its listener, so both refer to one view.
    view = Utils.findRequiredView(source, R.id.second_house_screen_clear_img, "field 'mClearImg' and method 'clearScreen'");
    target.mClearImg = Utils.castView(view, R.id.second_house_screen_clear_img, "field 'mClearImg'", ImageView.class);
    clearImgClickView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops a repeat tap that arrives
    // before it re-enables, so a double tap calls clearScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target, so unbind nulling the
        // field does not stop the call; only the listener removal in unbind does.
        target.clearScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_house_area_location_tv, "field 'mTvLocation' and method 'setLocation'");
    target.mTvLocation = Utils.castView(view, R.id.second_house_area_location_tv, "field 'mTvLocation'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocation();
      }
    });
    target.mScreenLl = Utils.findRequiredViewAsType(source, R.id.second_house_screen_ll, "field 'mScreenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_house_area_screen_ll, "field 'mAreaScreenLl' and method 'areaScreenListener'");
    target.mAreaScreenLl = Utils.castView(view, R.id.second_house_area_screen_ll, "field 'mAreaScreenLl'", LinearLayout.class);
    areaScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaScreenListener();
      }
    });
    target.mAreaScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_area_screen_tv, "field 'mAreaScreenTv'", TextView.class);
    target.mAreaScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_area_screen_img, "field 'mAreaScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_doormodel_screen_ll, "field 'mDoorModelLl' and method 'doorModelScreenListener'");
    target.mDoorModelLl = Utils.castView(view, R.id.second_house_doormodel_screen_ll, "field 'mDoorModelLl'", LinearLayout.class);
    doorModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doorModelScreenListener();
      }
    });
    target.mDoorModelScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_doormodel_screen_tv, "field 'mDoorModelScreenTv'", TextView.class);
    target.mDoorModelScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_doormodel_screen_img, "field 'mDoorModelScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_price_screen_ll, "field 'mPriceScreenLl' and method 'priceScreenListener'");
    target.mPriceScreenLl = Utils.castView(view, R.id.second_house_price_screen_ll, "field 'mPriceScreenLl'", LinearLayout.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceScreenListener();
      }
    });
    target.mPriceScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_price_screen_tv, "field 'mPriceScreenTv'", TextView.class);
    target.mPriceScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_price_screen_img, "field 'mPriceScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_more_screen_ll, "field 'mMoreScreenLl' and method 'moreScreenListener'");
    target.mMoreScreenLl = Utils.castView(view, R.id.second_house_more_screen_ll, "field 'mMoreScreenLl'", LinearLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreScreenListener();
      }
    });
    target.mMoreScreenTv = Utils.findRequiredViewAsType(source, R.id.second_house_more_screen_tv, "field 'mMoreScreenTv'", TextView.class);
    target.mMoreScreenImg = Utils.findRequiredViewAsType(source, R.id.second_house_more_screen_img, "field 'mMoreScreenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_house_list_sort_img, "field 'mSortImg' and method 'sortScreenListener'");
    target.mSortImg = Utils.castView(view, R.id.second_house_list_sort_img, "field 'mSortImg'", ImageView.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortScreenListener();
      }
    });
    // The last three views take no click handler, so they are only looked up and cast.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.second_house_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.second_house_list_rv, "field 'mRvList'", RecyclerView.class);
    target.second_house_back_img = Utils.findRequiredViewAsType(source, R.id.second_house_back_img, "field 'second_house_back_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is nulled before the fragment's fields are
    // cleared.
    RentHouseListFragment target = this.target;
    // A second unbind call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds the views of the layout it was
    // bound to.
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
    target.second_house_back_img = null;

    // Each listener captured the fragment, so removing it from its view stops clicks reaching the
    // fragment and keeps the view from holding the fragment; the view field is then nulled so this
    // object drops the view too.
    clearImgClickView.setOnClickListener(null);
    clearImgClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    areaScreenClickView.setOnClickListener(null);
    areaScreenClickView = null;
    doorModelClickView.setOnClickListener(null);
    doorModelClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
  }
}
