/*
 * Binds and clears PublishPropertyActivity's tab layout and view pager fields. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor looks up each view
 * by id, and findRequiredViewAsType fails when a view is missing or has the wrong type. unbind
 * nulls both fields.
 */
package details.ui.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class PublishPropertyActivity_ViewBinding implements Unbinder {
  private PublishPropertyActivity target;

  @UiThread
  public PublishPropertyActivity_ViewBinding(PublishPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPropertyActivity_ViewBinding(PublishPropertyActivity target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.publish_property_smart_ly, "field 'smartTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.publish_property_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPropertyActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
