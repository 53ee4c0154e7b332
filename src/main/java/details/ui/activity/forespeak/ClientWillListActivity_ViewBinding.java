package details.ui.activity.forespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

/**
 * Binds ClientWillListActivity's title bar, list and add row to views in its layout and sends
 * clicks on the add row and the back image to activityClick. unbind nulls those fields, removes
 * both listeners, and may be called only once.
 */
public class ClientWillListActivity_ViewBinding implements Unbinder {
  private ClientWillListActivity target;

  private View view3044;

  private View view3249;

  @UiThread
  public ClientWillListActivity_ViewBinding(ClientWillListActivity target) {
    // With no explicit root, the decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientWillListActivity_ViewBinding(final ClientWillListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here, so layout ids and field types must
    // match.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.client_will_list_title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.client_will_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    // The add row is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.de_activity_client_will_add_ll, "field 'mAddClientWill' and method 'activityClick'");
    target.mAddClientWill = Utils.castView(view, R.id.de_activity_client_will_add_ll, "field 'mAddClientWill'", LinearLayout.class);
    view3044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    // The back image gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.client_will_list_back_img, "method 'activityClick'");
    view3249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientWillListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRl = null;
    target.mRecyclerView = null;
    target.mAddClientWill = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view3044.setOnClickListener(null);
    view3044 = null;
    view3249.setOnClickListener(null);
    view3249 = null;
  }
}
