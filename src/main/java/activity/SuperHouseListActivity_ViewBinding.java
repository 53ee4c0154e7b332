/*
 * Butter Knife binding for SuperHouseListActivity. The constructor looks up each annotated view in
 * the source view, casts it into the activity's field and wires the three tab containers to their
 * click handlers; unbind reverses all of it. The three click views are kept in fields only so that
 * unbind can detach their listeners, and unbind can succeed only once per binding.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

import lmy.com.utilslib.view.MyViewPager;

public class SuperHouseListActivity_ViewBinding implements Unbinder {
  private SuperHouseListActivity target;

  private View llTab1ClickView;
  private View llTab2ClickView;
  private View llTab3ClickView;

  @UiThread
  public SuperHouseListActivity_ViewBinding(SuperHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperHouseListActivity_ViewBinding(final SuperHouseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message, so a layout mismatch fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivTiShi = Utils.findRequiredViewAsType(source, R.id.ivTiShi, "field 'ivTiShi'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_smart_view_pager, "field 'viewPager'", MyViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.llTab11 = Utils.findRequiredViewAsType(source, R.id.llTab11, "field 'llTab11'", LinearLayout.class);
    // The view is looked up as a plain View first so the same reference can be cast for the field
    // and kept for the click listener.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onLlTab1Clicked'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    llTab1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onLlTab1Clicked once.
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
    llTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab2Clicked();
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    // The llTab33 field is filled from the tvTab33 id, matching the annotation in the activity.
    target.llTab33 = Utils.findRequiredViewAsType(source, R.id.tvTab33, "field 'llTab33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onLlTab3Clicked'");
    target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
    llTab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTab3Clicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivWenHao = Utils.findRequiredViewAsType(source, R.id.ivWenHao, "field 'ivWenHao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperHouseListActivity target = this.target;
    // Clearing target first makes a second call fail with this exception instead of writing into
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTiShi = null;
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
    target.ivWenHao = null;

    // Removing the listeners drops the views' references back to the activity that the anonymous
    // listener classes hold.
    llTab1ClickView.setOnClickListener(null);
    llTab1ClickView = null;
    llTab2ClickView.setOnClickListener(null);
    llTab2ClickView = null;
    llTab3ClickView.setOnClickListener(null);
    llTab3ClickView = null;
  }
}
