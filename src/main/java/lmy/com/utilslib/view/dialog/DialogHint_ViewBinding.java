/*
 * ButterKnife binding for DialogHint. The constructor finds the content, ok and clear text views
 * in the source view and assigns them to the target's fields. Clicks on ok and clear go to the
 * target's onViewClicked through debouncing listeners. unbind clears the fields and the listeners;
 * calling it a second time throws IllegalStateException.
 */
package lmy.com.utilslib.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class DialogHint_ViewBinding implements Unbinder {
  private DialogHint target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view2131493132;

  private View view2131493130;

  @UiThread
  public DialogHint_ViewBinding(final DialogHint target, View source) {
    this.target = target;

    View view;
    target.dialogHintContent = Utils.findRequiredViewAsType(source, R.id.dialog_hint_content, "field 'dialogHintContent'", TextView.class);
    // A required lookup: if the view is missing, binding fails here instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.dialog_hint_ok, "field 'dialogHintOk' and method 'onViewClicked'");
    target.dialogHintOk = Utils.castView(view, R.id.dialog_hint_ok, "field 'dialogHintOk'", TextView.class);
    view2131493132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_hint_clear, "field 'dialogHintClear' and method 'onViewClicked'");
    target.dialogHintClear = Utils.castView(view, R.id.dialog_hint_clear, "field 'dialogHintClear'", TextView.class);
    view2131493130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogHint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHintContent = null;
    target.dialogHintOk = null;
    target.dialogHintClear = null;

    view2131493132.setOnClickListener(null);
    view2131493132 = null;
    view2131493130.setOnClickListener(null);
    view2131493130 = null;
  }
}
