/*
 * Binds HouseListFragment3's PullToRefreshRecyclerView field to the view with that id and clears
 * the field on unbind. A missing view or a wrong type makes the constructor throw. Calling unbind
 * twice throws IllegalStateException, because target is nulled on the first call.
 */
package lmy.com.utilslib.huselist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class HouseListFragment3_ViewBinding implements Unbinder {
  private HouseListFragment3 target;

  @UiThread
  public HouseListFragment3_ViewBinding(HouseListFragment3 target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
