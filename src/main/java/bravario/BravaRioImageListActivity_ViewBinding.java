/*
 * Connects BravaRioImageListActivity's annotated fields and tab click handlers to the views in its
 * layout, and undoes that in unbind. The constructors look up each required view by id, cast it to
 * the field's type and store it on the target. The three tab containers also get debounced click
 * listeners that call the matching onLlTab…Clicked method. unbind may run once: it drops the
 * target, nulls every bound field and removes the listeners it installed.
 */
package bravario;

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

public class BravaRioImageListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private BravaRioImageListActivity target;

  /**
   * The tab views are kept so unbind can detach the click listeners set on them.
   */
  private View viewLlTab1;

  private View viewLlTab2;

  private View viewLlTab3;

  @UiThread
  public BravaRioImageListActivity_ViewBinding(
      BravaRioImageListActivity target) {
    // Binding an activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BravaRioImageListActivity_ViewBinding(
      final BravaRioImageListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, the lookup throws with the quoted field
    // name, so a layout mismatch shows up at bind time instead of as a later null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_smart_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.llTab11 = Utils.findRequiredViewAsType(source, R.id.llTab11, "field 'llTab11'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onLlTab1Clicked'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    viewLlTab1 = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a fast
    // double tap calls onLlTab1Clicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlTab1Clicked();
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.llTab22 = Utils.findRequiredViewAsType(source, R.id.llTab22, "field 'llTab22'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab2, "field 'llTab2' and method 'onLlTab2Clicked'");
    target.llTab2 = Utils.castView(view, R.id.llTab2, "field 'llTab2'", LinearLayout.class);
    viewLlTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlTab2Clicked();
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    // The llTab33 field is bound from the id tvTab33, matching the activity's annotation.
    target.llTab33 = Utils.findRequiredViewAsType(source, R.id.tvTab33, "field 'llTab33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onLlTab3Clicked'");
    target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
    viewLlTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlTab3Clicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BravaRioImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above.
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
    target.ll = null;

    // The listeners are removed because the anonymous listeners hold the activity through target.
    viewLlTab1.setOnClickListener(null);
    viewLlTab1 = null;
    viewLlTab2.setOnClickListener(null);
    viewLlTab2 = null;
    viewLlTab3.setOnClickListener(null);
    viewLlTab3 = null;
  }
}
