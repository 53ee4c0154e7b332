/*
 * Connects NewHouseZalveRioActivity's poster-screen fields to views found under a root view, and
 * routes taps on two of them to activity methods. Every field is filled by a required lookup.
 * tvRight and the share text also get debounced click listeners that call onTvTitleClicked and
 * onViewClicked. unbind nulls every field, then detaches those two listeners through the view
 * references kept in this object, and it may run only once.
 */
package zalverio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewHouseZalveRioActivity_ViewBinding implements Unbinder {
  private NewHouseZalveRioActivity target;

  /**
   * Keeps the tvRight view so unbind can detach its listener after target.tvRight has been nulled.
   */
  private View view7f0b01c9;

  /**
   * Keeps the share text view for the same reason, so its listener can be removed in unbind.
   */
  private View view7f0b0125;

  @UiThread
  public NewHouseZalveRioActivity_ViewBinding(NewHouseZalveRioActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseZalveRioActivity_ViewBinding(final NewHouseZalveRioActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.poster_building_logo_img, "field 'logoImg'", ImageView.class);
    target.logoBgImg = Utils.findRequiredViewAsType(source, R.id.poster_building_logo_bg, "field 'logoBgImg'", ImageView.class);
    target.logoLy = Utils.findRequiredViewAsType(source, R.id.poster_building_ly, "field 'logoLy'", LinearLayout.class);
    target.rlrl = Utils.findRequiredViewAsType(source, R.id.rlrl, "field 'rlrl'", RelativeLayout.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.poster_user_photo, "field 'userPhoto'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.poster_user_name, "field 'userName'", TextView.class);
    target.buildingName = Utils.findRequiredViewAsType(source, R.id.poster_building_name, "field 'buildingName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.houseTyepName = Utils.findRequiredViewAsType(source, R.id.house_type_name, "field 'houseTyepName'", TextView.class);
    target.houseAreaName = Utils.findRequiredViewAsType(source, R.id.house_type_area, "field 'houseAreaName'", TextView.class);
    target.housePriceName = Utils.findRequiredViewAsType(source, R.id.house_type_price, "field 'housePriceName'", TextView.class);
    target.houseBrightName = Utils.findRequiredViewAsType(source, R.id.poster_building_bright, "field 'houseBrightName'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.poster_qr_code_img, "field 'qrCodeImg'", ImageView.class);
    target.houseTypeLy = Utils.findRequiredViewAsType(source, R.id.house_type_ly, "field 'houseTypeLy'", LinearLayout.class);
    target.housePriceLy = Utils.findRequiredViewAsType(source, R.id.house_price_ly, "field 'housePriceLy'", LinearLayout.class);
    target.houseAreaLy = Utils.findRequiredViewAsType(source, R.id.house_area_ly, "field 'houseAreaLy'", LinearLayout.class);
    // Views that also have a handler are found once, cast for the field, saved for unbind, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onTvTitleClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view7f0b01c9 = view;
    // A debouncing listener ignores a second click that arrives before the first has finished
    // dispatching, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target directly, so it keeps calling the activity until
        // unbind removes the listener.
        target.onTvTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_share_tv, "field 'posterShareTv' and method 'onViewClicked'");
    target.posterShareTv = Utils.castView(view, R.id.poster_share_tv, "field 'posterShareTv'", TextView.class);
    view7f0b0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets a null value detect a repeated
    // unbind, which is rejected.
    NewHouseZalveRioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.logoBgImg = null;
    target.logoLy = null;
    target.rlrl = null;
    target.userPhoto = null;
    target.userName = null;
    target.buildingName = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.houseTyepName = null;
    target.houseAreaName = null;
    target.housePriceName = null;
    target.houseBrightName = null;
    target.qrCodeImg = null;
    target.houseTypeLy = null;
    target.housePriceLy = null;
    target.houseAreaLy = null;
    target.tvRight = null;
    target.posterShareTv = null;

    // Listener removal uses the saved references, because target.tvRight and target.posterShareTv
    // are already null at this point.
    view7f0b01c9.setOnClickListener(null);
    view7f0b01c9 = null;
    view7f0b0125.setOnClickListener(null);
    view7f0b0125 = null;
  }
}
