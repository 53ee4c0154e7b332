/*
 * Binds CommissionRulesFragment to its view: the constructor stores the required
 * commission_rules_web, typed as the com.tencent.smtt.sdk WebView, in the fragment's webView
 * field, throwing if it is missing or of another type.
 */
package details.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;
import com.tencent.smtt.sdk.WebView;

public class CommissionRulesFragment_ViewBinding implements Unbinder {
  private CommissionRulesFragment target;

  @UiThread
  public CommissionRulesFragment_ViewBinding(final CommissionRulesFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.commission_rules_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRulesFragment target = this.target;
    // A second unbind finds target null and throws, so the field is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
