/*
 * Finds and casts each view bound in SecondHouseListShowActivity, wiring three of them to click
 * handlers. The back image calls goBack, the cancel text calls clearEditText, and the add link
 * calls addHouse. The three clickable views are also kept in their own fields so unbind can both
 * null the target's fields and remove those listeners. Required lookups fail at bind time if an id
 * is missing or the view has another type.
 */
package details.ui.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class SecondHouseListShowActivity_ViewBinding implements Unbinder {
  private SecondHouseListShowActivity target;

  /**
   * Kept only so unbind can remove the listener set on that view.
   */
  private View view2131493494;

  private View view2131493495;

  private View view2131493493;

  @UiThread
  public SecondHouseListShowActivity_ViewBinding(SecondHouseListShowActivity target) {
    // Uses the window's decor view, which holds the content only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseListShowActivity_ViewBinding(final SecondHouseListShowActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.de_activity_house_screen_rl, "field 'rl'", RelativeLayout.class);
    // findRequiredView and castView are split here because the same view serves both a field and a
    // click method, as the message string states.
    view = Utils.findRequiredView(source, R.id.de_activity_house_screen_back, "field 'backImg' and method 'goBack'");
    target.backImg = Utils.castView(view, R.id.de_activity_house_screen_back, "field 'backImg'", ImageView.class);
    view2131493494 = view;
    // ButterKnife's debouncing listener forwards the tap to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.de_activity_house_screen_title, "field 'titleText'", TextView.class);
    target.screenET = Utils.findRequiredViewAsType(source, R.id.de_activity_house_screen_et, "field 'screenET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.de_activity_house_screen_cancel_tv, "field 'cancelTv' and method 'clearEditText'");
    target.cancelTv = Utils.castView(view, R.id.de_activity_house_screen_cancel_tv, "field 'cancelTv'", TextView.class);
    view2131493495 = view;
    // Same pattern for the cancel text: the tap clears the search box and reloads from page one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEditText();
      }
    });
    target.screenRv = Utils.findRequiredViewAsType(source, R.id.de_activity_house_screen_rv, "field 'screenRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.de_activity_house_screen_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.de_activity_house_add_tv, "field 'mAddHouseLl' and method 'addHouse'");
    target.mAddHouseLl = Utils.castView(view, R.id.de_activity_house_add_tv, "field 'mAddHouseLl'", LinearLayout.class);
    view2131493493 = view;
    // The add link's tap opens the add-community screen through addHouse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHouse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHouseListShowActivity target = this.target;
    // Guards against a second unbind; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.backImg = null;
    target.titleText = null;
    target.screenET = null;
    target.cancelTv = null;
    target.screenRv = null;
    target.swipeRefreshLayout = null;
    target.mAddHouseLl = null;

    // Listeners are detached so the three views no longer hold handlers that reference the
    // activity.
    view2131493494.setOnClickListener(null);
    view2131493494 = null;
    view2131493495.setOnClickListener(null);
    view2131493495 = null;
    view2131493493.setOnClickListener(null);
    view2131493493 = null;
  }
}
