/*
 * Binds RentHouseFragment's grid field to the view with id gv, failing if it is missing or of
 * another type; unbind nulls the field and throws if called a second time, since it clears its own
 * target first.
 */
package bravario;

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

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
  }
}
