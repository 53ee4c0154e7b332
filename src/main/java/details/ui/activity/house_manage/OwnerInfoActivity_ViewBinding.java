/*
 * Connects OwnerInfoActivity's view fields to the views in its layout and sends clicks on four of
 * them to the activity's ownerInfoListener method. The constructor looks up each view by id under
 * a source view and assigns it to the activity field. It also keeps the clickable views in private
 * fields. unbind later nulls the activity fields and detaches those listeners. Binding must happen
 * after the activity's content view is set, because every lookup is required and throws when an id
 * is absent.
 */
package details.ui.activity.house_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class OwnerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OwnerInfoActivity target;

  /**
   * The clickable views are held here only so unbind can remove their click listeners.
   */
  private View view2131494475;

  private View view2131494479;

  private View view2131494476;

  private View view2131494482;

  @UiThread
  public OwnerInfoActivity_ViewBinding(OwnerInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerInfoActivity_ViewBinding(final OwnerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.owner_info_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    // findRequiredView throws IllegalStateException when the id is not in the layout, and that
    // exception includes this description string. castView throws in the same way if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.owner_info_back_img, "field 'mImgBack' and method 'ownerInfoListener'");
    target.mImgBack = Utils.castView(view, R.id.owner_info_back_img, "field 'mImgBack'", ImageView.class);
    view2131494475 = view;
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // been released on the main thread, so a double tap reaches ownerInfoListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ownerInfoListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_info_owner_tab, "field 'mTvOwnerTab' and method 'ownerInfoListener'");
    target.mTvOwnerTab = Utils.castView(view, R.id.owner_info_owner_tab, "field 'mTvOwnerTab'", TextView.class);
    view2131494479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ownerInfoListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_info_contact_tab, "field 'mTvContactTab' and method 'ownerInfoListener'");
    target.mTvContactTab = Utils.castView(view, R.id.owner_info_contact_tab, "field 'mTvContactTab'", TextView.class);
    view2131494476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ownerInfoListener(p0);
      }
    });
    // The four EditText fields are only looked up and get no listener, so unbind has nothing to
    // detach for them.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.owner_info_name_et, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.owner_info_phone_et, "field 'mEtPhone'", EditText.class);
    target.mEtPapers = Utils.findRequiredViewAsType(source, R.id.owner_info_papers_et, "field 'mEtPapers'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.owner_info_job_et, "field 'mEtJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.owner_info_save_tv, "field 'mTvSave' and method 'ownerInfoListener'");
    target.mTvSave = Utils.castView(view, R.id.owner_info_save_tv, "field 'mTvSave'", TextView.class);
    view2131494482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ownerInfoListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mImgBack = null;
    target.mTvOwnerTab = null;
    target.mTvContactTab = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtPapers = null;
    target.mEtJob = null;
    target.mTvSave = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // these views no longer keep it reachable.
    view2131494475.setOnClickListener(null);
    view2131494475 = null;
    view2131494479.setOnClickListener(null);
    view2131494479 = null;
    view2131494476.setOnClickListener(null);
    view2131494476 = null;
    view2131494482.setOnClickListener(null);
    view2131494482 = null;
  }
}
