/*
 * Connects a MyNewsAppWebView activity to the views in its window. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the activity. For seven of
 * those views it also attaches a debounced click listener that calls one of the activity's handler
 * methods. Those seven views are kept in this object's own fields so unbind can detach the
 * listeners later. unbind nulls every view field in the activity and here, and it may run only
 * once after construction; a second call throws IllegalStateException.
 */
package lmy.com.utilslib.huselist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyNewsAppWebView_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyNewsAppWebView target;

  /**
   * This field and the six like it hold each view that got a click listener, so unbind can remove
   * the listener without another lookup.
   */
  private View view2131624251;

  private View view2131624252;

  private View view2131624255;

  private View view2131624268;

  private View view2131624270;

  private View view2131624271;

  private View view2131624272;

  @UiThread
  public MyNewsAppWebView_ViewBinding(MyNewsAppWebView target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsAppWebView_ViewBinding(final MyNewsAppWebView target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, with a message naming
    // both the field and the handler, then cast to the field's type.
    View view;
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    // The field name and id differ here (homeTitleView comes from id rl, and erweimabh from id
    // ivbg further down), so a layout rename must change the id, not the field.
    target.homeTitleView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'homeTitleView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131624251 = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind clears it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onTvRightTitleClicked'");
    // The view with id tvRightTitle is cast to ImageView, so the layout element must be an
    // ImageView despite the tv prefix.
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", ImageView.class);
    view2131624252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFangUYuan, "field 'llFangUYuan' and method 'onLlFangUYuanClicked'");
    target.llFangUYuan = Utils.castView(view, R.id.llFangUYuan, "field 'llFangUYuan'", LinearLayout.class);
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFangUYuanClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llYaoQing, "field 'llYaoQing' and method 'onLlYaoQingClicked'");
    target.llYaoQing = Utils.castView(view, R.id.llYaoQing, "field 'llYaoQing'", LinearLayout.class);
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlYaoQingClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.recyclerviewNews = Utils.findRequiredViewAsType(source, R.id.recyclerviewNews, "field 'recyclerviewNews'", RecyclerView.class);
    // A click on llPingLun calls the general-purpose onViewClicked handler rather than one named
    // after the view.
    view = Utils.findRequiredView(source, R.id.llPingLun, "field 'llPingLun' and method 'onViewClicked'");
    target.llPingLun = Utils.castView(view, R.id.llPingLun, "field 'llPingLun'", LinearLayout.class);
    view2131624270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShouCang, "field 'ivShouCang' and method 'onIvShouCangClicked'");
    target.ivShouCang = Utils.castView(view, R.id.ivShouCang, "field 'ivShouCang'", ImageView.class);
    view2131624271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShouCangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDianZan, "field 'ivDianZan' and method 'onIvDianZanClicked'");
    target.ivDianZan = Utils.castView(view, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
    view2131624272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDianZanClicked();
      }
    });
    target.erweimabh = Utils.findRequiredViewAsType(source, R.id.ivbg, "field 'erweimabh'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared, so any
    // later call fails the null check instead of repeating the work.
    MyNewsAppWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProgress = null;
    target.relativeLayout = null;
    target.homeTitleView = null;
    target.ivBack = null;
    target.iv = null;
    target.tvRightTitle = null;
    target.llFangUYuan = null;
    target.ll = null;
    target.tvNums = null;
    target.llYaoQing = null;
    target.recyclerview = null;
    target.recyclerviewNews = null;
    target.llPingLun = null;
    target.ivShouCang = null;
    target.ivDianZan = null;
    target.erweimabh = null;
    target.llMore = null;

    // Detaching each listener drops the view's hold on the activity through the captured target
    // before the stored view reference is dropped.
    view2131624251.setOnClickListener(null);
    view2131624251 = null;
    view2131624252.setOnClickListener(null);
    view2131624252 = null;
    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624268.setOnClickListener(null);
    view2131624268 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;
    view2131624271.setOnClickListener(null);
    view2131624271 = null;
    view2131624272.setOnClickListener(null);
    view2131624272 = null;
  }
}
