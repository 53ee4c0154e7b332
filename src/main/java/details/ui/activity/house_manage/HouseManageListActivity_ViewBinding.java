/*
 * Binds HouseManageListActivity's fields to views in its layout, wires click handlers, and undoes
 * both in unbind. The constructor looks up each view by id under the given root and assigns it to
 * the activity's field. For the back image, the four tab containers and the two bottom buttons, it
 * also installs a listener that calls otherClickListener or tabListener. Those seven clickable
 * views are kept here so unbind can detach their listeners. unbind may run once; a second call
 * throws.
 */
package details.ui.activity.house_manage;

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

public class HouseManageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private HouseManageListActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be removed in unbind.
   */
  private View view7f0c00bf;

  private View view7f0c00ca;

  private View view7f0c00cd;

  private View view7f0c00d0;

  private View view7f0c00d3;

  private View view7f0c00d8;

  private View view7f0c00f4;

  @UiThread
  public HouseManageListActivity_ViewBinding(HouseManageListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseManageListActivity_ViewBinding(final HouseManageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change that drops or retypes a view fails here at bind time. The description string names
    // the field in that error message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.house_manage_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.house_manage_back_img, "field 'mImgBack' and method 'otherClickListener'");
    target.mImgBack = Utils.castView(view, R.id.house_manage_back_img, "field 'mImgBack'", ImageView.class);
    view7f0c00bf = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClickListener(p0);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.house_manage_screen_et, "field 'mEditText'", EditText.class);
    target.mImgClear = Utils.findRequiredViewAsType(source, R.id.house_manage_screen_clear_img, "field 'mImgClear'", ImageView.class);
    target.mImgSort = Utils.findRequiredViewAsType(source, R.id.house_manage_house_list_sort_img, "field 'mImgSort'", ImageView.class);
    // Each tab container routes to tabListener, which tells the tabs apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.house_manage_promote_ll, "field 'mLlPromote' and method 'tabListener'");
    target.mLlPromote = Utils.castView(view, R.id.house_manage_promote_ll, "field 'mLlPromote'", LinearLayout.class);
    view7f0c00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabListener(p0);
      }
    });
    target.mTvPromote = Utils.findRequiredViewAsType(source, R.id.house_manage_promote_tv, "field 'mTvPromote'", TextView.class);
    target.mViewPromote = Utils.findRequiredView(source, R.id.house_manage_promote_line, "field 'mViewPromote'");
    view = Utils.findRequiredView(source, R.id.house_manage_mine_ll, "field 'mLlMine' and method 'tabListener'");
    target.mLlMine = Utils.castView(view, R.id.house_manage_mine_ll, "field 'mLlMine'", LinearLayout.class);
    view7f0c00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabListener(p0);
      }
    });
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.house_manage_mine_tv, "field 'mTvMine'", TextView.class);
    target.mViewMine = Utils.findRequiredView(source, R.id.house_manage_mine_line, "field 'mViewMine'");
    view = Utils.findRequiredView(source, R.id.house_manage_company_ll, "field 'mLlCompany' and method 'tabListener'");
    target.mLlCompany = Utils.castView(view, R.id.house_manage_company_ll, "field 'mLlCompany'", LinearLayout.class);
    view7f0c00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabListener(p0);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.house_manage_company_tv, "field 'mTvCompany'", TextView.class);
    target.mViewCompany = Utils.findRequiredView(source, R.id.house_manage_company_line, "field 'mViewCompany'");
    view = Utils.findRequiredView(source, R.id.house_manage_teawork_ll, "field 'mLlTeaWork' and method 'tabListener'");
    target.mLlTeaWork = Utils.castView(view, R.id.house_manage_teawork_ll, "field 'mLlTeaWork'", LinearLayout.class);
    view7f0c00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabListener(p0);
      }
    });
    target.mTvTeaWork = Utils.findRequiredViewAsType(source, R.id.house_manage_teawork_tv, "field 'mTvTeaWork'", TextView.class);
    target.mViewTeaWork = Utils.findRequiredView(source, R.id.house_manage_teawork_line, "field 'mViewTeaWork'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.house_manage_house_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_manage_house_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Both bottom buttons share otherClickListener with the back image and are told apart there by
    // id.
    view = Utils.findRequiredView(source, R.id.house_manage_house_one_button_refresh, "field 'mTvOnButtonRefresh' and method 'otherClickListener'");
    target.mTvOnButtonRefresh = Utils.castView(view, R.id.house_manage_house_one_button_refresh, "field 'mTvOnButtonRefresh'", TextView.class);
    view7f0c00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_manage_house_one_button_add, "field 'mTvOnButtonAdd' and method 'otherClickListener'");
    target.mTvOnButtonAdd = Utils.castView(view, R.id.house_manage_house_one_button_add, "field 'mTvOnButtonAdd'", TextView.class);
    view7f0c00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManageListActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references these views.
    target.mRlTitle = null;
    target.mImgBack = null;
    target.mEditText = null;
    target.mImgClear = null;
    target.mImgSort = null;
    target.mLlPromote = null;
    target.mTvPromote = null;
    target.mViewPromote = null;
    target.mLlMine = null;
    target.mTvMine = null;
    target.mViewMine = null;
    target.mLlCompany = null;
    target.mTvCompany = null;
    target.mViewCompany = null;
    target.mLlTeaWork = null;
    target.mTvTeaWork = null;
    target.mViewTeaWork = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvOnButtonRefresh = null;
    target.mTvOnButtonAdd = null;

    // Listeners are removed because each one captures the activity, so the views would otherwise
    // keep it reachable.
    view7f0c00bf.setOnClickListener(null);
    view7f0c00bf = null;
    view7f0c00ca.setOnClickListener(null);
    view7f0c00ca = null;
    view7f0c00cd.setOnClickListener(null);
    view7f0c00cd = null;
    view7f0c00d0.setOnClickListener(null);
    view7f0c00d0 = null;
    view7f0c00d3.setOnClickListener(null);
    view7f0c00d3 = null;
    view7f0c00f4.setOnClickListener(null);
    view7f0c00f4 = null;
    view7f0c00d8.setOnClickListener(null);
    view7f0c00d8 = null;
  }
}
