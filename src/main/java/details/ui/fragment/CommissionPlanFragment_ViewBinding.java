/*
 * Binds CommissionPlanFragment to its view: the constructor looks up the required
 * commission_plan_recycler in source and stores it in the fragment's recyclerView field, throwing
 * if it is missing or not a RecyclerView.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class CommissionPlanFragment_ViewBinding implements Unbinder {
  private CommissionPlanFragment target;

  @UiThread
  public CommissionPlanFragment_ViewBinding(final CommissionPlanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commission_plan_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionPlanFragment target = this.target;
    // A second unbind finds target null and throws, so the field is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
