/*
 * Binds ProtocolWebView's progress bar, two layout containers and agree text view by view id, and
 * routes clicks on the agree view to target.agree(). unbind clears those fields and detaches the
 * click listener, using the agreeView reference kept for that purpose.
 */
package lmy.com.utilslib.web.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class ProtocolWebView_ViewBinding implements Unbinder {
  private ProtocolWebView target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View agreeView;

  @UiThread
  public ProtocolWebView_ViewBinding(ProtocolWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolWebView_ViewBinding(final ProtocolWebView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.protocol_web_progress, "field 'webProgress'", ProgressBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.protocol_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.homeTitleView = Utils.findRequiredViewAsType(source, R.id.home_title_view, "field 'homeTitleView'", RelativeLayout.class);
    View view;
    // One lookup serves both the agreeTv field and the agree click handler; the view is found
    // first and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.protocol_company_agree, "field 'agreeTv' and method 'agree'");
    target.agreeTv = Utils.castView(view, R.id.protocol_company_agree, "field 'agreeTv'", TextView.class);
    agreeView = view;
    // DebouncingOnClickListener drops repeat clicks that land before the previous one is released,
    // so one rapid double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolWebView target = this.target;
    // Unbinding works once; target is cleared here, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProgress = null;
    target.relativeLayout = null;
    target.homeTitleView = null;
    target.agreeTv = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
