/*
 * Binds the fragment's grid view from a given root view and releases it on unbind; a second unbind
 * throws.
 */
package zalverio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

public class OldHouseFragment_ViewBinding implements Unbinder {
  private OldHouseFragment target;

  @UiThread
  public OldHouseFragment_ViewBinding(OldHouseFragment target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldHouseFragment target = this.target;
    // Because target was nulled by the first call, any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
  }
}
