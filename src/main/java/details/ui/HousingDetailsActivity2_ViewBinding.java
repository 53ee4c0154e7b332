/*
 * Binds views from a HousingDetailsActivity2 layout to the activity's fields, sends clicks on six
 * views to its onViewClicked method, and undoes both on unbind. The constructor looks up each
 * required view by id under a source view, which is the window's decor view by default, and casts
 * it to the field's type. It also keeps the six clickable views in its own fields so that unbind
 * can detach their listeners. unbind may run only once; a second call throws.
 */
package details.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

import lmy.com.utilslib.view.ObservableScrollView;

public class HousingDetailsActivity2_ViewBinding implements Unbinder {
  private HousingDetailsActivity2 target;

  private View subscriptionTvView;

  private View collectionTvView;

  private View onlineStoreTvView;

  private View customerTvView;

  private View createPosterTvView;

  private View clickForQuTvView;

  @UiThread
  public HousingDetailsActivity2_ViewBinding(HousingDetailsActivity2 target) {
    // The decor view is the root of the window, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingDetailsActivity2_ViewBinding(final HousingDetailsActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.deTabLayout = Utils.findRequiredViewAsType(source, R.id.de_tab_layout, "field 'deTabLayout'", TabLayout.class);
    target.deTitle = Utils.findRequiredViewAsType(source, R.id.de_title, "field 'deTitle'", FrameLayout.class);
    target.deTitleLl = Utils.findRequiredViewAsType(source, R.id.de_title_ll, "field 'deTitleLl'", LinearLayout.class);
    target.addLin = Utils.findRequiredViewAsType(source, R.id.add_lin, "field 'addLin'", LinearLayout.class);
    target.deScroll = Utils.findRequiredViewAsType(source, R.id.de_scroll, "field 'deScroll'", ObservableScrollView.class);
    // The shared local view is reused for each clickable view: look it up, cast it to the field
    // type, remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.subscription_tv, "field 'subscribe' and method 'onViewClicked'");
    target.subscribe = Utils.castView(view, R.id.subscription_tv, "field 'subscribe'", TextView.class);
    subscriptionTvView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been reset, so a rapid double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method and pass the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_tv, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection_tv, "field 'collection'", TextView.class);
    collectionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // moreLy is bound to the create_poster_ly container, which gets no click handler.
    target.moreLy = Utils.findRequiredViewAsType(source, R.id.create_poster_ly, "field 'moreLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.join_online_store_tv, "field 'onlineStore' and method 'onViewClicked'");
    target.onlineStore = Utils.castView(view, R.id.join_online_store_tv, "field 'onlineStore'", TextView.class);
    onlineStoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reporting_customer_tv, "field 'customerTv' and method 'onViewClicked'");
    target.customerTv = Utils.castView(view, R.id.reporting_customer_tv, "field 'customerTv'", TextView.class);
    customerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The create_poster_tv and click_for_qu_tv views get only a listener; no activity field holds
    // them, so only this binding's fields reference them.
    view = Utils.findRequiredView(source, R.id.create_poster_tv, "method 'onViewClicked'");
    createPosterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_for_qu_tv, "method 'onViewClicked'");
    clickForQuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a repeated unbind hit
    // the null check and throw.
    HousingDetailsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.deTabLayout = null;
    target.deTitle = null;
    target.deTitleLl = null;
    target.addLin = null;
    target.deScroll = null;
    target.subscribe = null;
    target.collection = null;
    target.moreLy = null;
    target.onlineStore = null;
    target.customerTv = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    subscriptionTvView.setOnClickListener(null);
    subscriptionTvView = null;
    collectionTvView.setOnClickListener(null);
    collectionTvView = null;
    onlineStoreTvView.setOnClickListener(null);
    onlineStoreTvView = null;
    customerTvView.setOnClickListener(null);
    customerTvView = null;
    createPosterTvView.setOnClickListener(null);
    createPosterTvView = null;
    clickForQuTvView.setOnClickListener(null);
    clickForQuTvView = null;
  }
}
