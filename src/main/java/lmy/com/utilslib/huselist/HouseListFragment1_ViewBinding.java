/*
 * Binds HouseListFragment1's pull-to-refresh list field to the view with id mRecyclerview under
 * the given root, failing if that view is missing or of another type; unbind clears the field and
 * throws if called a second time.
 */
package lmy.com.utilslib.huselist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class HouseListFragment1_ViewBinding implements Unbinder {
  private HouseListFragment1 target;

  @UiThread
  public HouseListFragment1_ViewBinding(HouseListFragment1 target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
