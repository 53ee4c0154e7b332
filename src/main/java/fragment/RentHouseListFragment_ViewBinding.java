/*
 * Binds the views of a house-list fragment's layout into that fragment's fields, wires click
 * handlers, and later undoes both. The constructor looks up each view under the given root view
 * and casts it to its field's type. For the seven clickable views it also stores the view in a
 * private field, so that unbind can detach the listener later. The four tab rows all route to
 * tabListener, while the back image and the two action texts route to otherClickListener, so each
 * handler must tell its sources apart by the view it receives. The constructor runs first, and
 * unbind may then run only once.
 */
package fragment;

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

import com.telletra.housemodel.R;

public class RentHouseListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second call to
   * unbind is detected.
   */
  private RentHouseListFragment target;

  /**
   * Each of these seven fields holds one clicked view so unbind can remove the listener attached
   * to it. Views that get no click handler are not kept here.
   */
  private View view2131493933;

  private View view2131493965;

  private View view2131493962;

  private View view2131493935;

  private View view2131493970;

  private View view2131493954;

  private View view2131493953;

  /**
   * Every lookup throws IllegalStateException, naming the field, if the id is absent under source.
   * castView also throws when the view has another type. So a layout missing any of these ids
   * fails at bind time rather than later through a null field.
   */
  @UiThread
  public RentHouseListFragment_ViewBinding(final RentHouseListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field, stored
    // for unbind, and then given its listener.
    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.house_manage_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.house_manage_back_img, "field 'mImgBack' and method 'otherClickListener'");
    target.mImgBack = Utils.castView(view, R.id.house_manage_back_img, "field 'mImgBack'", ImageView.class);
    view2131493933 = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a fast
    // double tap calls the handler once. The handler is invoked on the final constructor parameter
    // captured by this anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherClickListener(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.house_manage_screen_et, "field 'mEditText'", EditText.class);
    target.mImgClear = Utils.findRequiredViewAsType(source, R.id.house_manage_screen_clear_img, "field 'mImgClear'", ImageView.class);
    target.mImgSort = Utils.findRequiredViewAsType(source, R.id.house_manage_house_list_sort_img, "field 'mImgSort'", ImageView.class);
    // The promote, mine, company and team-work rows all send their clicks to the same tabListener,
    // passing the clicked row as v.
    view = Utils.findRequiredView(source, R.id.house_manage_promote_ll, "field 'mLlPromote' and method 'tabListener'");
    target.mLlPromote = Utils.castView(view, R.id.house_manage_promote_ll, "field 'mLlPromote'", LinearLayout.class);
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabListener(v);
      }
    });
    target.mTvPromote = Utils.findRequiredViewAsType(source, R.id.house_manage_promote_tv, "field 'mTvPromote'", TextView.class);
    // The underline under each tab is bound as a plain View, so no type check is made on it.
    target.mViewPromote = Utils.findRequiredView(source, R.id.house_manage_promote_line, "field 'mViewPromote'");
    view = Utils.findRequiredView(source, R.id.house_manage_mine_ll, "field 'mLlMine' and method 'tabListener'");
    target.mLlMine = Utils.castView(view, R.id.house_manage_mine_ll, "field 'mLlMine'", LinearLayout.class);
    view2131493962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabListener(v);
      }
    });
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.house_manage_mine_tv, "field 'mTvMine'", TextView.class);
    target.mViewMine = Utils.findRequiredView(source, R.id.house_manage_mine_line, "field 'mViewMine'");
    view = Utils.findRequiredView(source, R.id.house_manage_company_ll, "field 'mLlCompany' and method 'tabListener'");
    target.mLlCompany = Utils.castView(view, R.id.house_manage_company_ll, "field 'mLlCompany'", LinearLayout.class);
    view2131493935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabListener(v);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.house_manage_company_tv, "field 'mTvCompany'", TextView.class);
    target.mViewCompany = Utils.findRequiredView(source, R.id.house_manage_company_line, "field 'mViewCompany'");
    view = Utils.findRequiredView(source, R.id.house_manage_teawork_ll, "field 'mLlTeaWork' and method 'tabListener'");
    target.mLlTeaWork = Utils.castView(view, R.id.house_manage_teawork_ll, "field 'mLlTeaWork'", LinearLayout.class);
    view2131493970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabListener(v);
      }
    });
    target.mTvTeaWork = Utils.findRequiredViewAsType(source, R.id.house_manage_teawork_tv, "field 'mTvTeaWork'", TextView.class);
    target.mViewTeaWork = Utils.findRequiredView(source, R.id.house_manage_teawork_line, "field 'mViewTeaWork'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.house_manage_house_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_manage_house_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh and add texts share otherClickListener with the back image, so that handler sees
    // three different source views.
    view = Utils.findRequiredView(source, R.id.house_manage_house_one_button_refresh, "field 'mTvOnButtonRefresh' and method 'otherClickListener'");
    target.mTvOnButtonRefresh = Utils.castView(view, R.id.house_manage_house_one_button_refresh, "field 'mTvOnButtonRefresh'", TextView.class);
    view2131493954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_manage_house_one_button_add, "field 'mTvOnButtonAdd' and method 'otherClickListener'");
    target.mTvOnButtonAdd = Utils.castView(view, R.id.house_manage_house_one_button_add, "field 'mTvOnButtonAdd'", TextView.class);
    view2131493953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherClickListener(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second unbind
    // finds null and throws instead of running again.
    RentHouseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping the
    // old views reachable.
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
    target.iv = null;

    // Removing each listener drops the anonymous class that captures the fragment, so these views
    // no longer reference it. The stored view field is then cleared as well.
    view2131493933.setOnClickListener(null);
    view2131493933 = null;
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
    view2131493962.setOnClickListener(null);
    view2131493962 = null;
    view2131493935.setOnClickListener(null);
    view2131493935 = null;
    view2131493970.setOnClickListener(null);
    view2131493970 = null;
    view2131493954.setOnClickListener(null);
    view2131493954 = null;
    view2131493953.setOnClickListener(null);
    view2131493953 = null;
  }
}
