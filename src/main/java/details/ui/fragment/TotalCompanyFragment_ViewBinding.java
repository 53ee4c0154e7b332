/*
 * Binds TotalCompanyFragment to its view: the constructor stores the required has_data_rlv_id in
 * the fragment's recyclerView field, throwing if it is missing from source or not a RecyclerView.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class TotalCompanyFragment_ViewBinding implements Unbinder {
  private TotalCompanyFragment target;

  @UiThread
  public TotalCompanyFragment_ViewBinding(final TotalCompanyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.has_data_rlv_id, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCompanyFragment target = this.target;
    // A second unbind finds target null and throws, so the field is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
