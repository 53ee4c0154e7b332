/*
 * Connects ZalveRioImageListActivity's fields to views under a root view, and routes taps on the
 * three tab containers to onLlTab1Clicked, onLlTab2Clicked and onLlTab3Clicked. Each tab container
 * is found once, cast into its field, kept here, and given a debounced listener. unbind nulls
 * every field, detaches the three listeners through the kept references, and rejects a second
 * call.
 */
package zalverio;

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

public class ZalveRioImageListActivity_ViewBinding implements Unbinder {
  private ZalveRioImageListActivity target;

  /**
   * The three saved tab container views let unbind detach listeners after the matching fields are
   * nulled.
   */
  private View view7f0b0246;

  private View view7f0b0248;

  private View view7f0b0256;

  @UiThread
  public ZalveRioImageListActivity_ViewBinding(ZalveRioImageListActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalveRioImageListActivity_ViewBinding(final ZalveRioImageListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view class throws, naming the quoted
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_smart_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.llTab11 = Utils.findRequiredViewAsType(source, R.id.llTab11, "field 'llTab11'", LinearLayout.class);
    // The tab container is found, cast into llTab1, saved, and then given its click listener, in
    // that order.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onLlTab1Clicked'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    view7f0b0246 = view;
    // Debouncing drops a second tap that arrives before the first has finished dispatching, so the
    // tab switch runs once.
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
    view7f0b0248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab2Clicked();
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    // The field llTab33 is read from id tvTab33, the id its @BindView names; changing either one
    // alone breaks this lookup.
    target.llTab33 = Utils.findRequiredViewAsType(source, R.id.tvTab33, "field 'llTab33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onLlTab3Clicked'");
    target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
    view7f0b0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab3Clicked();
      }
    });
    target.ivTiShi = Utils.findRequiredViewAsType(source, R.id.ivTiShi, "field 'ivTiShi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy before clearing the field lets a null value signal a repeated unbind,
    // which throws.
    ZalveRioImageListActivity target = this.target;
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
    target.ivTiShi = null;

    // The saved references are used here because the target's tab fields were nulled just above.
    view7f0b0246.setOnClickListener(null);
    view7f0b0246 = null;
    view7f0b0248.setOnClickListener(null);
    view7f0b0248 = null;
    view7f0b0256.setOnClickListener(null);
    view7f0b0256 = null;
  }
}
