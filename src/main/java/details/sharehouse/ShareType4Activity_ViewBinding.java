/*
 * Finds the close image, go text and count text of a ShareType4Activity by id, assigns them to its
 * fields and hooks the first two to onTvGuanBiClicked and onTvGoClicked. Fields are cleared and
 * listeners removed in unbind, which refuses a second call.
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

public class ShareType4Activity_ViewBinding implements Unbinder {
  private ShareType4Activity target;

  private View tvGuanBiView;
  private View tvGoView;

  @UiThread
  public ShareType4Activity_ViewBinding(ShareType4Activity target) {
    // This shortcut binds against the whole window, taking the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareType4Activity_ViewBinding(final ShareType4Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGuanBi, "field 'tvGuanBi' and method 'onTvGuanBiClicked'");
    // Lookup and cast throw IllegalStateException if the id is missing or the view has another
    // type, naming the field in the message.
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
    ShareType4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuanBi = null;
    target.tvGo = null;
    target.tvNums = null;

    // The activity fields are nulled first; the listeners, which capture the activity, are removed
    // next so the views no longer refer to it.
    tvGuanBiView.setOnClickListener(null);
    tvGuanBiView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
