/*
 * Connects the activity's annotated fields and click methods to the views in its layout, in the
 * form ButterKnife expects. The constructor looks up each required view and attaches debounced
 * click listeners to the three tab containers. unbind later detaches those listeners and clears
 * every field. The constructor that takes only the activity uses its window's decor view as the
 * root for the search.
 */
package com.vallerex.network.child.liaotianloupan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

import lmy.com.utilslib.view.MyViewPager;

public class LiaoTianHistoryHouseListActivity_ViewBinding implements Unbinder {
  private LiaoTianHistoryHouseListActivity target;

  /**
   * These three references are kept so unbind can remove the click listeners installed on them.
   */
  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  @UiThread
  public LiaoTianHistoryHouseListActivity_ViewBinding(
      LiaoTianHistoryHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiaoTianHistoryHouseListActivity_ViewBinding(final LiaoTianHistoryHouseListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must contain all of these views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_smart_view_pager, "field 'viewPager'", MyViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.llTab11 = Utils.findRequiredViewAsType(source, R.id.llTab11, "field 'llTab11'", LinearLayout.class);
    // The view is looked up once and used both for the field and for the click listener. The
    // description names both so that the error message covers them if the lookup fails.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onLlTab1Clicked'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    llTab1View = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // it is re-enabled, so a fast double tap runs the handler once.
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
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    // The llTab33 field is looked up under the tvTab33 id, matching the BindView annotation in the
    // activity.
    target.llTab33 = Utils.findRequiredViewAsType(source, R.id.tvTab33, "field 'llTab33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onLlTab3Clicked'");
    target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
    llTab3View = view;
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
    LiaoTianHistoryHouseListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listeners stops the tab views from holding references back to the activity
    // after unbinding.
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
  }
}
