/*
 * Looks up the close image, the go text and the count text inside a ShareType1Activity's view
 * tree, stores them in the activity's fields, and routes clicks on the first two to the activity's
 * handler methods. References to the two clickable views are kept here so unbind can later detach
 * their listeners and clear every field it set.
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

public class ShareType1Activity_ViewBinding implements Unbinder {
  private ShareType1Activity target;

  private View tvGuanBiView;
  private View tvGoView;

  @UiThread
  public ShareType1Activity_ViewBinding(ShareType1Activity target) {
    // With the decor view as root the lookup covers the whole window, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareType1Activity_ViewBinding(final ShareType1Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method for the error
    // message.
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
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareType1Activity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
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
