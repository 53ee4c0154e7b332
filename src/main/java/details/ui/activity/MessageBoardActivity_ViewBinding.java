/*
 * Connects MessageBoardActivity's annotated fields to the views of its layout and wires the reply
 * text field's click to reply(). The one-argument constructor searches the window's decor view;
 * the two-argument one looks each required view up by id, casts it to the field's type and stores
 * it on the activity. unbind() nulls those fields, removes the click listener and may run only
 * once.
 */
package details.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltanor.audio.widget.AudioRecorderButton;
import com.model_housing_details.R;

public class MessageBoardActivity_ViewBinding implements Unbinder {
  private MessageBoardActivity target;

  private View msgEdView;

  @UiThread
  public MessageBoardActivity_ViewBinding(MessageBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageBoardActivity_ViewBinding(final MessageBoardActivity target, View source) {
    this.target = target;

    target.houseFraRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'houseFraRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chatClickType = Utils.findRequiredViewAsType(source, R.id.chat_click_type, "field 'chatClickType'", ImageView.class);
    View view;
    // The text field is looked up once and cast separately because it is both the msgEd field and
    // the click source for reply().
    view = Utils.findRequiredView(source, R.id.reply_comment_tv, "field 'msgEd' and method 'reply'");
    target.msgEd = Utils.castView(view, R.id.reply_comment_tv, "field 'msgEd'", TextView.class);
    msgEdView = view;
    // The debouncing listener drops repeated taps in quick succession, so one tap opens one reply
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reply();
      }
    });
    target.arButton = Utils.findRequiredViewAsType(source, R.id.arButton, "field 'arButton'", AudioRecorderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBoardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseFraRecycleView = null;
    target.swipeRefreshLayout = null;
    target.chatClickType = null;
    target.msgEd = null;
    target.arButton = null;

    msgEdView.setOnClickListener(null);
    msgEdView = null;
  }
}
