/*
 * Looks up the five views that CheckCooperationListActivity uses, by their R ids, and assigns them
 * to its fields. unbind clears those fields. No click listeners are wired here, because the
 * activity sets its own back-button listener in init.
 */
package details.ui.activity.house_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class CheckCooperationListActivity_ViewBinding implements Unbinder {
  private CheckCooperationListActivity target;

  @UiThread
  public CheckCooperationListActivity_ViewBinding(CheckCooperationListActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCooperationListActivity_ViewBinding(CheckCooperationListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so a layout change
    // fails at bind time instead of causing a later NullPointerException.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.check_cooperation_list_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.check_cooperation_list_back_img, "field 'mImgBack'", ImageView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.cooperation_describe_tv, "field 'mTvDescribe'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cooperation_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cooperation_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCooperationListActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that are no longer in use.
    target.mRlTitle = null;
    target.mImgBack = null;
    target.mTvDescribe = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
