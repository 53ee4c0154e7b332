/*
 * Binds NewHouseFragment's gv field to the GridView with id gv under the given root, and clears it
 * again on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package zalverio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

public class NewHouseFragment_ViewBinding implements Unbinder {
  private NewHouseFragment target;

  @UiThread
  public NewHouseFragment_ViewBinding(NewHouseFragment target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
  }
}
