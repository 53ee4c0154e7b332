/*
 * Connects HouseForespeakListActivity's seven view fields and its activityClick handler to a view
 * tree. The constructor looks up each required id under source and assigns it to the activity's
 * field. Three clickable views get listeners that forward to activityClick and are kept in fields
 * so that unbind can detach them. unbind nulls the activity's view fields and may run only once.
 */
package details.ui.activity.forespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class HouseForespeakListActivity_ViewBinding implements Unbinder {
  private HouseForespeakListActivity target;

  private View view2131493874;
  private View view2131493867;
  private View view2131493872;

  @UiThread
  public HouseForespeakListActivity_ViewBinding(HouseForespeakListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseForespeakListActivity_ViewBinding(final HouseForespeakListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw; the quoted field
    // name goes into that error message.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.house_forespeak_list_title_rl,
        "field 'mTitleRl'", RelativeLayout.class);
    target.mTvCheckRecord =
        Utils.findRequiredViewAsType(source, R.id.house_forespeak_check_record_tv,
            "field 'mTvCheckRecord'", TextView.class);
    target.mLineCheckRecord =
        Utils.findRequiredView(source, R.id.house_forespeak_check_record_line,
            "field 'mLineCheckRecord'");
    target.mTvHouseBuy =
        Utils.findRequiredViewAsType(source, R.id.house_forespeak_house_buy_tv,
            "field 'mTvHouseBuy'", TextView.class);
    target.mLineHouseBuy = Utils.findRequiredView(source, R.id.house_forespeak_house_buy_line,
        "field 'mLineHouseBuy'");
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.house_forespeak_swipe_ref, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.house_forespeak_rv, "field 'mRecyclerView'",
            RecyclerView.class);
    // All three clickable views forward to the single activityClick, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.house_forespeak_list_back_img, "method 'activityClick'");
    view2131493874 = view;
    // DebouncingOnClickListener drops a further click that arrives while one is still being
    // handled, so rapid taps call activityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_forespeak_check_record_ll, "method 'activityClick'");
    view2131493867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_forespeak_house_buy_ll, "method 'activityClick'");
    view2131493872 = view;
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
    HouseForespeakListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRl = null;
    target.mTvCheckRecord = null;
    target.mLineCheckRecord = null;
    target.mTvHouseBuy = null;
    target.mLineHouseBuy = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity, whose view fields were nulled
    // just above.
    view2131493874.setOnClickListener(null);
    view2131493874 = null;
    view2131493867.setOnClickListener(null);
    view2131493867 = null;
    view2131493872.setOnClickListener(null);
    view2131493872 = null;
  }
}
