/*
 * Connects a PublicShareAction to its inflated dialog view. The constructor looks up
 * dialog_share_ll as a required LinearLayout. It wires share_watch, share_friend and share_cancel,
 * each only if present, to target.onViewClicked through DebouncingOnClickListener. unbind undoes
 * this once, clearing the target's field and the click listeners.
 */
package lmy.com.utilslib.listener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;

public class PublicShareAction_ViewBinding implements Unbinder {
  private PublicShareAction target;

  /**
   * Kept so unbind can detach the listeners; each stays null when its view is absent from the
   * layout.
   */
  private View shareWatchView;
  private View shareFriendView;
  private View shareCancelView;

  @UiThread
  public PublicShareAction_ViewBinding(final PublicShareAction target, View source) {
    this.target = target;

    // Throws if the layout lacks dialog_share_ll, unlike the three buttons, which are looked up
    // with findViewById and may be missing.
    target.dialogShareLl = Utils.findRequiredViewAsType(source, R.id.dialog_share_ll, "field 'dialogShareLl'", LinearLayout.class);
    View view;
    view = source.findViewById(R.id.share_watch);
    if (view != null) {
      shareWatchView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to a single share
      // and dismiss.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.share_friend);
    if (view != null) {
      shareFriendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.share_cancel);
    if (view != null) {
      shareCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicShareAction target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogShareLl = null;

    if (shareWatchView != null) {
      shareWatchView.setOnClickListener(null);
      shareWatchView = null;
    }
    if (shareFriendView != null) {
      shareFriendView.setOnClickListener(null);
      shareFriendView = null;
    }
    if (shareCancelView != null) {
      shareCancelView.setOnClickListener(null);
      shareCancelView = null;
    }
  }
}
