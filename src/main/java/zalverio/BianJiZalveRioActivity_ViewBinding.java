/*
 * Binds the edit activity's views to its fields and connects the back image and the OK button to
 * their handlers. It keeps those two views so unbind can detach their listeners. The one-argument
 * constructor passes the window's decor view as the root, and the two-argument constructor does
 * the lookups. unbind clears the fields and listeners and may run only once.
 */
package zalverio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

public class BianJiZalveRioActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls this field, so a second unbind throws.
   */
  private BianJiZalveRioActivity target;

  /**
   * Both stored views exist only so unbind can remove the click listeners attached to them.
   */
  private View view2131494082;

  private View view2131493088;

  /**
   * Lookups search from the decor view, so the content layout must already be set, or every
   * required lookup throws.
   */
  @UiThread
  public BianJiZalveRioActivity_ViewBinding(BianJiZalveRioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when its id is missing, naming the field and, for
   * clickable views, the handler method. A view of the wrong type fails in castView.
   */
  @UiThread
  public BianJiZalveRioActivity_ViewBinding(final BianJiZalveRioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131494082 = view;
    // Clicks are debounced, so a quick double tap on back or OK runs its handler once. The handler
    // is called on the captured final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tvDanWei, "field 'tvDanWei'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.ethousename = Utils.findRequiredViewAsType(source, R.id.ethousename, "field 'ethousename'", EditText.class);
    target.ethousetypename = Utils.findRequiredViewAsType(source, R.id.ethousetypename, "field 'ethousetypename'", EditText.class);
    target.etarea = Utils.findRequiredViewAsType(source, R.id.etarea, "field 'etarea'", EditText.class);
    target.etprice = Utils.findRequiredViewAsType(source, R.id.etprice, "field 'etprice'", EditText.class);
    target.etsay = Utils.findRequiredViewAsType(source, R.id.etsay, "field 'etsay'", EditText.class);
    target.etRenYuan = Utils.findRequiredViewAsType(source, R.id.etRenYuan, "field 'etRenYuan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131493088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the field before clearing the bound views, so a repeated unbind throws instead of
    // clearing twice.
    BianJiZalveRioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvDanWei = null;
    target.tvRightTitle = null;
    target.ethousename = null;
    target.ethousetypename = null;
    target.etarea = null;
    target.etprice = null;
    target.etsay = null;
    target.etRenYuan = null;
    target.btnOk = null;

    // Detaching the listeners drops the anonymous classes holding the activity, so these views no
    // longer keep it reachable.
    view2131494082.setOnClickListener(null);
    view2131494082 = null;
    view2131493088.setOnClickListener(null);
    view2131493088 = null;
  }
}
