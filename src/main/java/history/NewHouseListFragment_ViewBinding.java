/*
 * Connects NewHouseListFragment to its layout. The constructor looks up R.id.mRecyclerview under
 * source through findRequiredViewAsType, which throws when that view is missing or of another
 * type. It then stores the view in the fragment's field.
 */
package history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class NewHouseListFragment_ViewBinding implements Unbinder {
  private NewHouseListFragment target;

  @UiThread
  public NewHouseListFragment_ViewBinding(NewHouseListFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseListFragment target = this.target;
    // unbind clears the reference once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
