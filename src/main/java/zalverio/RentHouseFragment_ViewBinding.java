/*
 * Binds RentHouseFragment's grid field to the view R.id.gv in the constructor and nulls it in
 * unbind. unbind may run only once.
 */
package zalverio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

public class RentHouseFragment_ViewBinding implements Unbinder {
  private RentHouseFragment target;

  @UiThread
  public RentHouseFragment_ViewBinding(RentHouseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from source or is not a GridView.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
  }
}
