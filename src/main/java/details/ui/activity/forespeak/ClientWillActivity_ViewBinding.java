package details.ui.activity.forespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

/**
 * Binds ClientWillActivity's annotated view fields to views found in its layout and sends clicks
 * on the back image, the signing time text and the send text to activityClick. The binding keeps
 * the activity and those three clickable views until unbind. unbind nulls the fields, removes the
 * listeners, and can run only once.
 */
public class ClientWillActivity_ViewBinding implements Unbinder {
  private ClientWillActivity target;

  private View view3249;

  private View view3330;

  private View view2455;

  @UiThread
  public ClientWillActivity_ViewBinding(ClientWillActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientWillActivity_ViewBinding(final ClientWillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has another type, so the layout ids
    // and field types must match.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.house_forespeak_title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.client_will_title_tv, "field 'mTvTitle'", TextView.class);
    target.mEtClientWill = Utils.findRequiredViewAsType(source, R.id.client_will_price_et, "field 'mEtClientWill'", EditText.class);
    target.mTvDownPayMentPrice = Utils.findRequiredViewAsType(source, R.id.down_payment_price_et, "field 'mTvDownPayMentPrice'", TextView.class);
    // The signing time text is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.signing_time_tv, "field 'mTvSigningTime' and method 'activityClick'");
    target.mTvSigningTime = Utils.castView(view, R.id.signing_time_tv, "field 'mTvSigningTime'", TextView.class);
    view3330 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, which keeps a double tap from
    // calling activityClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSendOrder, "field 'mTvSendOrder' and method 'activityClick'");
    target.mTvSendOrder = Utils.castView(view, R.id.mTvSendOrder, "field 'mTvSendOrder'", TextView.class);
    view2455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    // The back image gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.house_forespeak_back_img, "method 'activityClick'");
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
    ClientWillActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRl = null;
    target.mTvTitle = null;
    target.mEtClientWill = null;
    target.mTvDownPayMentPrice = null;
    target.mTvSigningTime = null;
    target.mEtRemark = null;
    target.mTvSendOrder = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view3330.setOnClickListener(null);
    view3330 = null;
    view2455.setOnClickListener(null);
    view2455 = null;
    view3249.setOnClickListener(null);
    view3249 = null;
  }
}
