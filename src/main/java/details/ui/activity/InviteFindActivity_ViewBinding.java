/*
 * Binds an InviteFindActivity to its window by looking up five views into the activity's fields.
 * The back, copy and share views each get a debounced listener that passes the tapped view to
 * bottomButtonClick, which chooses the action by id. unbind() clears the fields and detaches all
 * three listeners, and it throws if called again.
 */
package details.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class InviteFindActivity_ViewBinding implements Unbinder {
  private InviteFindActivity target;

  /**
   * The three clickable views are kept so unbind() can detach their listeners.
   */
  private View view2131494058;

  private View view2131493439;

  private View view2131495064;

  @UiThread
  public InviteFindActivity_ViewBinding(InviteFindActivity target) {
    // Lookups start at the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFindActivity_ViewBinding(final InviteFindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The activity's init
    // dereferences these fields, so binding has to happen before it.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.invite_find_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    target.itemPicker = Utils.findRequiredViewAsType(source, R.id.invite_find_item_picker, "field 'itemPicker'", DiscreteScrollView.class);
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.invite_find_content, "field 'mTvContext'", TextView.class);
    target.ivTiShi = Utils.findRequiredViewAsType(source, R.id.ivTiShi, "field 'ivTiShi'", ImageView.class);
    target.ivXiaoWenHao = Utils.findRequiredViewAsType(source, R.id.ivXiaoWenHao, "field 'ivXiaoWenHao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_find_back_img, "method 'bottomButtonClick'");
    view2131494058 = view;
    // Passing p0 on lets the single handler tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_invite_text_tv, "method 'bottomButtonClick'");
    view2131493439 = view;
    // Debounced like the other two, so a quick double tap copies and shows the toast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_invite_img_tv, "method 'bottomButtonClick'");
    view2131495064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFindActivity target = this.target;
    // A second unbind() throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.itemPicker = null;
    target.mTvContext = null;
    target.ivTiShi = null;
    target.ivXiaoWenHao = null;

    // Each listener captures the activity, so all three are detached for the activity to be
    // collectable.
    view2131494058.setOnClickListener(null);
    view2131494058 = null;
    view2131493439.setOnClickListener(null);
    view2131493439 = null;
    view2131495064.setOnClickListener(null);
    view2131495064 = null;
  }
}
