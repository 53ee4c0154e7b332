/*
 * Binds the title bar and list views of HouseForespeakSucActivity into its fields and sends clicks
 * on the back image, close text and check text to the activity's activityClick method, passing the
 * clicked view. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches the given root. unbind reverses all of it and may be called
 * only once per binding.
 */
package details.ui.activity.forespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class HouseForespeakSucActivity_ViewBinding implements Unbinder {
  private HouseForespeakSucActivity target;

  /**
   * These keep the three clickable views so that unbind can detach their listeners; the activity
   * itself has no field for them.
   */
  private View view8fa, view8fb, view8fc;

  @UiThread
  public HouseForespeakSucActivity_ViewBinding(HouseForespeakSucActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseForespeakSucActivity_ViewBinding(final HouseForespeakSucActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class, so a
    // layout mismatch fails here at bind time.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.house_forespeak_title_rl,
        "field 'mTitleRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_forespeak_list_rv,
        "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.house_forespeak_back_img, "method 'activityClick'");
    view8fa = view;
    // The debouncing listener drops quick repeat taps, so activityClick is not called twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_forespeak_close_tv, "method 'activityClick'");
    view8fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_forespeak_check_tv, "method 'activityClick'");
    view8fc = view;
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
    HouseForespeakSucActivity target = this.target;
    // A second unbind finds target already null and throws, which catches a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure partway through still blocks a later
    // unbind.
    this.target = null;

    target.mTitleRl = null;
    target.mRecyclerView = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // holds the activity.
    view8fa.setOnClickListener(null);
    view8fa = null;
    view8fb.setOnClickListener(null);
    view8fb = null;
    view8fc.setOnClickListener(null);
    view8fc = null;
  }
}
