/*
 * Binds views from a SuperHouseListActivity layout to that activity's fields, wires two tab rows
 * to its click handlers, and undoes both on unbind. The constructor looks up each view by id under
 * a root view and fails if a view is missing or has the wrong type. It keeps the two clickable
 * rows so their listeners can be removed later. unbind may run only once, because a second call
 * throws.
 */
package details.sharehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class SuperHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and set to null afterwards to mark the bindings as cleared.
   */
  private SuperHouseListActivity target;

  private View llTab1View;

  private View llTab2View;

  @UiThread
  public SuperHouseListActivity_ViewBinding(SuperHouseListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity layout are found;
    // the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperHouseListActivity_ViewBinding(final SuperHouseListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_smart_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.llTab11 = Utils.findRequiredViewAsType(source, R.id.llTab11, "field 'llTab11'", LinearLayout.class);
    // Kept as a plain View so it can be stored in llTab1View and given a listener, as well as cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onLlTab1Clicked'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    llTab1View = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap calls
    // onLlTab1Clicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab1Clicked();
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.llTab22 = Utils.findRequiredViewAsType(source, R.id.llTab22, "field 'llTab22'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab2, "field 'llTab2' and method 'onLlTab2Clicked'");
    target.llTab2 = Utils.castView(view, R.id.llTab2, "field 'llTab2'", LinearLayout.class);
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab2Clicked();
      }
    });
    target.ivXiaoWenHao = Utils.findRequiredViewAsType(source, R.id.ivXiaoWenHao, "field 'ivXiaoWenHao'", ImageView.class);
    target.ivTiShi = Utils.findRequiredViewAsType(source, R.id.ivTiShi, "field 'ivTiShi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperHouseListActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the listener views after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewPager = null;
    target.tvTab1 = null;
    target.llTab11 = null;
    target.llTab1 = null;
    target.tvTab2 = null;
    target.llTab22 = null;
    target.llTab2 = null;
    target.ivXiaoWenHao = null;
    target.ivTiShi = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
  }
}
