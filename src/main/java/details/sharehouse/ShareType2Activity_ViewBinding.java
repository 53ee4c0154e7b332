/*
 * Wires a ShareType2Activity to its layout: the close image and the go text are found by id, cast
 * to their field types, assigned to the activity, and given click listeners that call its two
 * handlers. unbind reverses all of this once, nulling the fields and removing the listeners.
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

public class ShareType2Activity_ViewBinding implements Unbinder {
  private ShareType2Activity target;

  private View tvGuanBiView;
  private View tvGoView;

  @UiThread
  public ShareType2Activity_ViewBinding(ShareType2Activity target) {
    // The decor view holds the whole window, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareType2Activity_ViewBinding(final ShareType2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGuanBi, "field 'tvGuanBi' and method 'onTvGuanBiClicked'");
    // castView throws if the view under this id is not an ImageView.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareType2Activity target = this.target;
    // target doubles as a bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuanBi = null;
    target.tvGo = null;

    tvGuanBiView.setOnClickListener(null);
    tvGuanBiView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
