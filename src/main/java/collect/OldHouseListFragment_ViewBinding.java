/*
 * Fills the fragment's mRecyclerview field from the inflated view when it is constructed, and
 * clears it again in unbind. It holds the fragment only between those two calls.
 */
package collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class OldHouseListFragment_ViewBinding implements Unbinder {
  private OldHouseListFragment target;

  @UiThread
  public OldHouseListFragment_ViewBinding(OldHouseListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a
    // PullToRefreshRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldHouseListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
