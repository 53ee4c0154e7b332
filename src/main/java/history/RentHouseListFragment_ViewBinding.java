/*
 * Connects RentHouseListFragment's mRecyclerview field to the view with id mRecyclerview inside
 * the source view, and fails if that view is missing or of another type. unbind releases the
 * field, and calling unbind a second time throws IllegalStateException because target is already
 * null.
 */
package history;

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

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
