/*
 * Looks up the recycler view by id in the inflated view and assigns it to the fragment's
 * mRecyclerview field. unbind clears the field and the held fragment so the binding can be used
 * only once.
 */
package collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class RentHouseListFragment_ViewBinding implements Unbinder {
  private RentHouseListFragment target;

  @UiThread
  public RentHouseListFragment_ViewBinding(RentHouseListFragment target, View source) {
    this.target = target;

    // Fails with an exception when the id is missing from the layout or the view has a different
    // type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseListFragment target = this.target;
    // Calling unbind twice throws here, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
