/*
 * Binds the views of an AppWebView screen to its fields and wires two bottom text views to its
 * sign() method, then clears it all on unbind. The constructor finds each required view by id in
 * the source view, casts it to its field's type, and keeps both clickable views so unbind can
 * detach their listeners. unbind works once; a second call throws.
 */
package lmy.com.utilslib.web.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class AppWebView_ViewBinding implements Unbinder {
    private AppWebView target;

    /**
     * Held only so unbind can remove the click listeners after the target is cleared.
     */
    private View bottomLeftClickView;
    private View bottomRightClickView;

    @UiThread
    public AppWebView_ViewBinding(AppWebView target) {
        // The decor view spans the whole window, so every id in the activity layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppWebView_ViewBinding(final AppWebView target, View source) {
        this.target = target;


        target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.homeTitleView = Utils.findRequiredViewAsType(source, R.id.home_title_view, "field 'homeTitleView'", RelativeLayout.class);

        target.homeBottomView = Utils.findRequiredViewAsType(source, R.id.home_bottom_view, "field 'homeBottomView'", LinearLayout.class);
        // The description string goes into the exception thrown when the id is missing from the
        // layout.
        View bottomLeftView = Utils.findRequiredView(source, R.id.web_online_consultant_tv, "field 'mTvBottomLeft' and method 'sign'");
        target.mTvBottomLeft = Utils.castView(bottomLeftView, R.id.web_online_consultant_tv, "field 'mTvBottomLeft'", TextView.class);
        bottomLeftClickView = bottomLeftView;
        // Butter Knife's debouncing listener drops a click that follows another too quickly, so
        // one tap calls sign() at most once.
        bottomLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sign();
            }
        });
        View bottomRightView = Utils.findRequiredView(source, R.id.web_sign_up_tv, "field 'mTvBottomRight' and method 'sign'");
        target.mTvBottomRight = Utils.castView(bottomRightView, R.id.web_sign_up_tv, "field 'mTvBottomRight'", TextView.class);
        bottomRightClickView = bottomRightView;
        bottomRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sign();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppWebView target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webProgress = null;
        target.relativeLayout = null;
        target.homeTitleView = null;
        target.homeBottomView = null;
        target.mTvBottomLeft = null;
        target.mTvBottomRight = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the target.
        bottomLeftClickView.setOnClickListener(null);
        bottomLeftClickView = null;
        bottomRightClickView.setOnClickListener(null);
        bottomRightClickView = null;

    }
}
