/*
 * Connects a ShareType3Activity to its views: the close image and go text are found, typed, stored
 * and given listeners that forward clicks to the activity's handlers, while the count text is only
 * stored. Each clickable view is also held here so unbind can remove its listener; unbind then
 * nulls the fields and may run only once.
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

public class ShareType3Activity_ViewBinding implements Unbinder {
  private ShareType3Activity target;

  private View tvGuanBiView;
  private View tvGoView;

  @UiThread
  public ShareType3Activity_ViewBinding(ShareType3Activity target) {
    // Binding against the decor view means the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareType3Activity_ViewBinding(final ShareType3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGuanBi, "field 'tvGuanBi' and method 'onTvGuanBiClicked'");
    target.tvGuanBi = Utils.castView(view, R.id.tvGuanBi, "field 'tvGuanBi'", ImageView.class);
    tvGuanBiView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // processed.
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
    // findRequiredViewAsType does the lookup and the type check in one call, since no listener is
    // attached to this view.
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareType3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuanBi = null;
    target.tvGo = null;
    target.tvNums = null;

    tvGuanBiView.setOnClickListener(null);
    tvGuanBiView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
