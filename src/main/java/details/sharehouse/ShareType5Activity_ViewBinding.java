/*
 * Binds a ShareType5Activity: the close image and go text are found, cast and stored in its
 * fields, and all three clickable views, including one with no field, get listeners that call the
 * matching handler. unbind clears the two fields and the three listeners, and throws if called
 * again.
 */
package details.sharehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class ShareType5Activity_ViewBinding implements Unbinder {
  private ShareType5Activity target;

  private View tvGuanBiView;
  private View tvGoView;
  private View tvGo1View;

  @UiThread
  public ShareType5Activity_ViewBinding(ShareType5Activity target) {
    // Root is the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareType5Activity_ViewBinding(final ShareType5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGuanBi, "field 'tvGuanBi' and method 'onTvGuanBiClicked'");
    target.tvGuanBi = Utils.castView(view, R.id.tvGuanBi, "field 'tvGuanBi'", ImageView.class);
    tvGuanBiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGuanBiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onTvGoClicked'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGoClicked();
      }
    });
    // Only the click handler is bound for this id, so the view is looked up without a cast and
    // kept only in tvGo1View.
    view = Utils.findRequiredView(source, R.id.tvGo1, "method 'onTvGo1Clicked'");
    tvGo1View = view;
    // A debouncing listener drops a click that comes in before the previous one has finished being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGo1Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareType5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuanBi = null;
    target.tvGo = null;

    tvGuanBiView.setOnClickListener(null);
    tvGuanBiView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    // Without this the view would keep a listener that calls into an activity this binding has
    // already released.
    tvGo1View.setOnClickListener(null);
    tvGo1View = null;
  }
}
