/*
 * Sets AppTestWebView.webView to the app_test_webView view found under a root view, and clears the
 * field again on unbind.
 */
package lmy.com.utilslib.web.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class AppTestWebView_ViewBinding implements Unbinder {
    private AppTestWebView target;

    @UiThread
    public AppTestWebView_ViewBinding(AppTestWebView target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppTestWebView_ViewBinding(AppTestWebView target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an X5WebView, naming the field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.app_test_webView, "field 'webView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppTestWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means a second unbind call throws instead of repeating.
        this.target = null;

        target.webView = null;
    }
}
