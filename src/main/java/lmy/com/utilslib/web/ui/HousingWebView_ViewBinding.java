/*
 * Binds HousingWebView's progress bar by view id and releases it on unbind; the one-argument
 * constructor searches the activity's whole decor view.
 */
package lmy.com.utilslib.web.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class HousingWebView_ViewBinding implements Unbinder {
  private HousingWebView target;

  @UiThread
  public HousingWebView_ViewBinding(HousingWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingWebView_ViewBinding(HousingWebView target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a ProgressBar, so a layout change
    // surfaces at bind time rather than as a later null.
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingWebView target = this.target;
    // Unbinding works once; target is cleared here, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProgress = null;
  }
}
