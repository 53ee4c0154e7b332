/*
 * Connects NewHouseListFragment's fields to views in its layout and routes taps on tv1 and tv2 to
 * onTv1Clicked and onTv2Clicked. The constructor looks up each view by id and fails if one is
 * missing or of another type; unbind later nulls those fields and removes the two click listeners,
 * and may be called only once.
 */
package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class NewHouseListFragment_ViewBinding implements Unbinder {
  private NewHouseListFragment target;

  /**
   * Holds the tv1 view so unbind can detach its click listener.
   */
  private View view2131495289;

  /**
   * Holds the tv2 view for the same reason.
   */
  private View view2131495290;

  @UiThread
  public NewHouseListFragment_ViewBinding(final NewHouseListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.et_home_search = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'et_home_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onTv1Clicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131495289 = view;
    // The debouncing listener drops further taps until the main thread has handled the first, so a
    // quick double tap does not reload the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTv1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onTv2Clicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131495290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTv2Clicked();
      }
    });
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseListFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.et_home_search = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvCityName = null;
    target.iv = null;

    // Detaching the listeners stops a later tap from calling into the unbound fragment.
    view2131495289.setOnClickListener(null);
    view2131495289 = null;
    view2131495290.setOnClickListener(null);
    view2131495290 = null;
  }
}
