/*
 * Binds a GeneratePosterActivity to its layout. The constructor looks up fifteen views by resource
 * id and stores each in the activity's matching field. It also attaches a debounced click listener
 * to the share view that calls the activity's share(). unbind() reverses this by clearing those
 * fields and detaching the listener, and it works only once per binding.
 */
package details.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GeneratePosterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null and then uses that null to detect a second
   * call.
   */
  private GeneratePosterActivity target;

  /**
   * Kept so that unbind() can remove the click listener attached to the share view.
   */
  private View view2131494559;

  @UiThread
  public GeneratePosterActivity_ViewBinding(GeneratePosterActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole window; the
    // activity's content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratePosterActivity_ViewBinding(final GeneratePosterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the message names the field. If a layout change drops one of these ids, binding fails right
    // away instead of leaving a null field.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.poster_building_logo_img, "field 'logoImg'", ImageView.class);
    target.logoBgImg = Utils.findRequiredViewAsType(source, R.id.poster_building_logo_bg, "field 'logoBgImg'", ImageView.class);
    target.logoLy = Utils.findRequiredViewAsType(source, R.id.poster_building_ly, "field 'logoLy'", LinearLayout.class);
    target.shareLy = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareLy'", LinearLayout.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.poster_user_photo, "field 'userPhoto'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.poster_user_name, "field 'userName'", TextView.class);
    target.buildingName = Utils.findRequiredViewAsType(source, R.id.poster_building_name, "field 'buildingName'", TextView.class);
    target.houseTyepName = Utils.findRequiredViewAsType(source, R.id.house_type_name, "field 'houseTyepName'", TextView.class);
    target.houseAreaName = Utils.findRequiredViewAsType(source, R.id.house_type_area, "field 'houseAreaName'", TextView.class);
    target.housePriceName = Utils.findRequiredViewAsType(source, R.id.house_type_price, "field 'housePriceName'", TextView.class);
    target.houseBrightName = Utils.findRequiredViewAsType(source, R.id.poster_building_bright, "field 'houseBrightName'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.poster_qr_code_img, "field 'qrCodeImg'", ImageView.class);
    target.houseTypeLy = Utils.findRequiredViewAsType(source, R.id.house_type_ly, "field 'houseTypeLy'", LinearLayout.class);
    target.housePriceLy = Utils.findRequiredViewAsType(source, R.id.house_price_ly, "field 'housePriceLy'", LinearLayout.class);
    target.houseAreaLy = Utils.findRequiredViewAsType(source, R.id.house_area_ly, "field 'houseAreaLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.poster_share_tv, "method 'share'");
    view2131494559 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so rapid taps lead to a single share() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratePosterActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the view fields are nulled.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object stays
    // reachable; any later use of a field then fails with a NullPointerException.
    target.logoImg = null;
    target.logoBgImg = null;
    target.logoLy = null;
    target.shareLy = null;
    target.userPhoto = null;
    target.userName = null;
    target.buildingName = null;
    target.houseTyepName = null;
    target.houseAreaName = null;
    target.housePriceName = null;
    target.houseBrightName = null;
    target.qrCodeImg = null;
    target.houseTypeLy = null;
    target.housePriceLy = null;
    target.houseAreaLy = null;

    // The anonymous listener holds the activity, so detaching it drops the view's path back to the
    // activity.
    view2131494559.setOnClickListener(null);
    view2131494559 = null;
  }
}
