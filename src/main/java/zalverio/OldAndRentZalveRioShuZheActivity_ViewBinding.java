/*
 * Finds the activity's views under a root view, assigns them to its fields and routes taps on the
 * back and right-title views to the activity's handlers. Construct it before reading those fields.
 * unbind reverses all of this once, nulling each field and removing both listeners.
 */
package zalverio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

/**
 * Binds views and click handlers of OldAndRentZalveRioShuZheActivity; the two stored views keep
 * their listeners so unbind can remove them.
 */
public class OldAndRentZalveRioShuZheActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null to mark the binding as released.
   */
  private OldAndRentZalveRioShuZheActivity target;

  /**
   * Back view, stored so its listener can be detached in unbind.
   */
  private View view2131494082;

  /**
   * Right-title view, stored for the same detaching step.
   */
  private View view2131495352;

  @UiThread
  public OldAndRentZalveRioShuZheActivity_ViewBinding(OldAndRentZalveRioShuZheActivity target) {
    // Searches from the decor view, which covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldAndRentZalveRioShuZheActivity_ViewBinding(final OldAndRentZalveRioShuZheActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: an absent view makes the call fail with this message rather than producing
    // a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onImgBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131494082 = view;
    // The debouncing listener filters fast repeated taps before calling the activity's back
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onTvTitleClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131495352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTitleClicked();
      }
    });
    target.tvcompanyname = Utils.findRequiredViewAsType(source, R.id.tvcompanyname, "field 'tvcompanyname'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tvAllprice, "field 'tvAllprice'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvarea = Utils.findRequiredViewAsType(source, R.id.tvarea, "field 'tvarea'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tvDanWei, "field 'tvDanWei'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.ivHouse, "field 'ivHouse'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.ivErWeiMa = Utils.findRequiredViewAsType(source, R.id.ivErWeiMa, "field 'ivErWeiMa'", ImageView.class);
    target.posterShareTv = Utils.findRequiredViewAsType(source, R.id.poster_share_tv, "field 'posterShareTv'", TextView.class);
    target.tvtags = Utils.findRequiredViewAsType(source, R.id.tvtags, "field 'tvtags'", TextView.class);
    target.rlZalveRio = Utils.findRequiredViewAsType(source, R.id.rlZalveRio, "field 'rlZalveRio'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldAndRentZalveRioShuZheActivity target = this.target;
    // Calling unbind twice throws here instead of acting on a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first stops the binding from keeping the activity alive.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvcompanyname = null;
    target.tvHouseName = null;
    target.tvAllprice = null;
    target.tvTypeName = null;
    target.tvarea = null;
    target.tvDanWei = null;
    target.ivType = null;
    target.ivBg = null;
    target.ivHouse = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.ivErWeiMa = null;
    target.posterShareTv = null;
    target.tvtags = null;
    target.rlZalveRio = null;

    // The click listeners hold target, so they are removed to let the activity be freed along with
    // its views.
    view2131494082.setOnClickListener(null);
    view2131494082 = null;
    view2131495352.setOnClickListener(null);
    view2131495352 = null;
  }
}
