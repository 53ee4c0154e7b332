/*
 * Connects the views of the second-hand house list screen to a SecondHouseListFragment. The
 * constructor looks up each view by resource id in the inflated source view and stores it in the
 * fragment's field. For eight of those views it also installs a click listener that calls the
 * matching fragment method. unbind reverses all of this by nulling the fragment's fields and
 * detaching the listeners, and it may run only once per binding. The eight *ClickView fields keep
 * the clickable views reachable so unbind can still detach them after the fragment's own
 * references are cleared.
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

/**
 * Holds the fragment only between construction and unbind, while the listeners installed in the
 * constructor call the fragment directly.
 */
public class SecondHouseListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses its null state to reject a second
   * call.
   */
  private SecondHouseListFragment target;

  /**
   * Kept only so unbind can remove this view's listener. There is one such field for each view
   * that receives a click listener.
   */
  private View clearImgClickView;

  private View locationClickView;

  private View areaScreenClickView;

  private View doorModelClickView;

  private View priceScreenClickView;

  private View moreScreenClickView;

  private View sortImgClickView;

  private View backImgClickView;

  /**
   * Must run on the UI thread with source being the fragment's inflated root. Butterknife's Utils
   * lookups throw an exception naming the field when an id is absent or the type does not match,
   * and the quoted descriptions exist only for that error message.
   */
  @UiThread
  public SecondHouseListFragment_ViewBinding(final SecondHouseListFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into the fragment field, then remembered in its *ClickView field.
    View view;
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.second_house_list_title, "field 'mTitleLl'", LinearLayout.class);
    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.second_house_screen_et, "field 'mScreenEt'", EditText.class);
    // Found as a plain View first because the same instance also receives the listener; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.second_house_screen_clear_img, "field 'mClearImg' and method 'clearScreen'");
    target.mClearImg = Utils.castView(view, R.id.second_house_screen_clear_img, "field 'mClearImg'", ImageView.class);
    clearImgClickView = view;
    // The listener closes over the constructor's final target parameter, not the field, so it
    // keeps reaching the fragment until unbind removes it. DebouncingOnClickListener drops further
    // taps until the main thread re-enables clicks, so a quick double tap calls clearScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_house_area_location_tv, "field 'mTvLocation' and method 'setLocation'");
    target.mTvLocation = Utils.castView(view, R.id.second_house_area_location_tv, "field 'mTvLocation'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocation();
      }
    });
    // mScreenLl gets no listener, so it has no *ClickView entry. Only views that call a fragment
    // method get one.
    target.mScreenLl = Utils.findRequiredViewAsType(source, R.id.second_house_screen_ll, "field 'mScreenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_house_area_screen_ll, "field 'mAreaScreenLl' and method 'areaScreenListener'");
    target.mAreaScreenLl = Utils.castView(view, R.id.second_house_area_screen_ll, "field 'mAreaScreenLl'", LinearLayout.class);
    areaScreenClickView = view;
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
    doorModelClickView = view;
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
    priceScreenClickView = view;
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
    moreScreenClickView = view;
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
    sortImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortScreenListener();
      }
    });
    // The back image follows the same pattern as the other clickable views, and a tap calls
    // backImage.
    view = Utils.findRequiredView(source, R.id.second_house_back_img, "field 'second_house_back_img' and method 'backImage'");
    target.second_house_back_img = Utils.castView(view, R.id.second_house_back_img, "field 'second_house_back_img'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImage();
      }
    });
    // The refresh layout and the list are bound without listeners, but both are required, so
    // construction throws if either id is missing from the layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.second_house_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.second_house_list_rv, "field 'mRvList'", RecyclerView.class);
  }

  /**
   * Call this once, when the fragment's views go away. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fields below are reset. Any
    // repeated call then fails at the null check.
    SecondHouseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment itself stays alive. Fragment code that reads them afterwards gets null.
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
    target.second_house_back_img = null;
    target.swipeRefreshLayout = null;
    target.mRvList = null;

    // Each listener is removed before its reference is dropped. Every listener still holds the
    // fragment through the captured constructor parameter, so leaving them attached would keep the
    // fragment reachable from the views.
    clearImgClickView.setOnClickListener(null);
    clearImgClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    areaScreenClickView.setOnClickListener(null);
    areaScreenClickView = null;
    doorModelClickView.setOnClickListener(null);
    doorModelClickView = null;
    priceScreenClickView.setOnClickListener(null);
    priceScreenClickView = null;
    moreScreenClickView.setOnClickListener(null);
    moreScreenClickView = null;
    sortImgClickView.setOnClickListener(null);
    sortImgClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
