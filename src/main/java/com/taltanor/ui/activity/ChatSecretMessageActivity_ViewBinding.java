/*
 * Connects ChatSecretMessageActivity's view fields and three click handlers to the views in its
 * layout, and later undoes this. The constructor looks up each id under a root view, casts the
 * view to the field's type and stores it on the target. The views that carry click listeners are
 * also kept here so that unbind can detach them. unbind may run only once: it clears the target
 * reference first, then nulls every field and listener, so the views no longer hold the activity.
 */
package com.taltanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltanor.R;
import com.taltanor.audio.widget.AudioRecorderButton;

public class ChatSecretMessageActivity_ViewBinding implements Unbinder {
  private ChatSecretMessageActivity target;

  private View msgAddFaceView;
  private View usefulExpressionsTvView;
  private View userDefinedTvView;

  @UiThread
  public ChatSecretMessageActivity_ViewBinding(ChatSecretMessageActivity target) {
    // When only the activity is given, the window's decor view is the search root, so every id
    // must exist somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSecretMessageActivity_ViewBinding(final ChatSecretMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.msgEd = Utils.findRequiredViewAsType(source, R.id.msg_ed, "field 'msgEd'", EditText.class);
    target.msgSend = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSend'", TextView.class);
    target.arButton = Utils.findRequiredViewAsType(source, R.id.arButton, "field 'arButton'", AudioRecorderButton.class);
    target.chatClickType = Utils.findRequiredViewAsType(source, R.id.chat_click_type, "field 'chatClickType'", ImageView.class);
    target.msgaddMore = Utils.findRequiredViewAsType(source, R.id.msg_add_more, "field 'msgaddMore'", ImageView.class);
    target.chatReleaseLl = Utils.findRequiredViewAsType(source, R.id.chat_release_ll, "field 'chatReleaseLl'", LinearLayout.class);
    target.usefulExpressionsLl = Utils.findRequiredViewAsType(source, R.id.useful_expressions_ly, "field 'usefulExpressionsLl'", LinearLayout.class);
    target.usefulRecycleView = Utils.findRequiredViewAsType(source, R.id.useful_expressions_rcy, "field 'usefulRecycleView'", RecyclerView.class);
    // The three click views are looked up without a cast, because only setOnClickListener is
    // needed; each is saved in its field for unbind.
    view = Utils.findRequiredView(source, R.id.msg_add_face, "method 'face'");
    msgAddFaceView = view;
    // DebouncingOnClickListener drops further clicks until the main thread next runs its queue, so
    // a fast double tap calls face once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.face();
      }
    });
    view = Utils.findRequiredView(source, R.id.useful_expressions_tv, "method 'useful'");
    usefulExpressionsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useful();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_defined_tv, "method 'defined'");
    userDefinedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defined();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSecretMessageActivity target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind fail here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
    target.msgEd = null;
    target.msgSend = null;
    target.arButton = null;
    target.chatClickType = null;
    target.msgaddMore = null;
    target.chatReleaseLl = null;
    target.usefulExpressionsLl = null;
    target.usefulRecycleView = null;

    // The listeners are removed because each anonymous listener references the target activity.
    msgAddFaceView.setOnClickListener(null);
    msgAddFaceView = null;
    usefulExpressionsTvView.setOnClickListener(null);
    usefulExpressionsTvView = null;
    userDefinedTvView.setOnClickListener(null);
    userDefinedTvView = null;
  }
}
