/*
 * Wires the activity's views and tab clicks by resource id. The constructor looks up each required
 * view, stores it in the activity's fields, and gives the three tab containers click listeners
 * that call onLlTab1Clicked, onLlTab2Clicked and onLlTab3Clicked. unbind undoes all of this,
 * clearing the fields and removing the listeners, and may be called only once.
 */
package history;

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

import com.telletra.housemodel.R;

public class HistoryHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, so a second unbind can be detected.
   */
  private HistoryHouseListActivity target;

  /**
   * Kept only so unbind can remove the first tab container's click listener; the next two fields
   * do the same for the other two tabs.
   */
  private View view2131494150;

  private View view2131494152;

  private View view2131494154;

  @UiThread
  public HistoryHouseListActivity_ViewBinding(HistoryHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryHouseListActivity_ViewBinding(final HistoryHouseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type, naming the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_smart_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.llTab11 = Utils.findRequiredViewAsType(source, R.id.llTab11, "field 'llTab11'", LinearLayout.class);
    // Each tab container is looked up once as a plain View, cast into its field, and also kept for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onLlTab1Clicked'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    view2131494150 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run. A quick double tap therefore switches tabs only once.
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
    view2131494152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab2Clicked();
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    // llTab33 is filled from the tvTab33 id, and that view must be a LinearLayout or the cast
    // throws.
    target.llTab33 = Utils.findRequiredViewAsType(source, R.id.tvTab33, "field 'llTab33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onLlTab3Clicked'");
    target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
    view2131494154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab3Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHouseListActivity target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.viewPager = null;
    target.tvTab1 = null;
    target.llTab11 = null;
    target.llTab1 = null;
    target.tvTab2 = null;
    target.llTab22 = null;
    target.llTab2 = null;
    target.tvTab3 = null;
    target.llTab33 = null;
    target.llTab3 = null;

    // Removing the listeners drops the anonymous classes that capture target, and the stored views
    // are then released.
    view2131494150.setOnClickListener(null);
    view2131494150 = null;
    view2131494152.setOnClickListener(null);
    view2131494152 = null;
    view2131494154.setOnClickListener(null);
    view2131494154 = null;
  }
}
