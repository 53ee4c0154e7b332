/*
 * Binds BBSActivity's views and click handlers under a root view, and undoes the binding in
 * unbind. The constructor looks up each view by id with Utils.findRequiredViewAsType, which throws
 * if the id is missing or the view has another type; the quoted string names the field for that
 * error. The face, useful and defined views get click listeners that call the activity's methods
 * of the same names. Those three views are kept in fields only so unbind can detach their
 * listeners later.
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

public class BBSActivity_ViewBinding implements Unbinder {
  private BBSActivity target;

  private View viewFace;

  private View viewUseful;

  private View viewDefined;

  /**
   * The decor view is used as the root, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  @UiThread
  public BBSActivity_ViewBinding(BBSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BBSActivity_ViewBinding(final BBSActivity target, View source) {
    this.target = target;

    // Reused for each of the three click targets in turn; only the fields below keep each one.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.msgEd = Utils.findRequiredViewAsType(source, R.id.msgEd, "field 'msgEd'", EditText.class);
    target.msgaddMore = Utils.findRequiredViewAsType(source, R.id.msgaddMore, "field 'msgaddMore'", ImageView.class);
    target.msgSend = Utils.findRequiredViewAsType(source, R.id.msgSend, "field 'msgSend'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.chatClickType = Utils.findRequiredViewAsType(source, R.id.chatClickType, "field 'chatClickType'", ImageView.class);
    target.arButton = Utils.findRequiredViewAsType(source, R.id.arButton, "field 'arButton'", AudioRecorderButton.class);
    target.chatReleaseLl = Utils.findRequiredViewAsType(source, R.id.chat_release_ll, "field 'chatReleaseLl'", LinearLayout.class);
    target.usefulExpressionsLl = Utils.findRequiredViewAsType(source, R.id.useful_expressions_ll, "field 'usefulExpressionsLl'", LinearLayout.class);
    target.usefulRecycleView = Utils.findRequiredViewAsType(source, R.id.useful_recycle_view, "field 'usefulRecycleView'", RecyclerView.class);
    target.mNoticeLL = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'mNoticeLL'", LinearLayout.class);
    target.mNoticeRecyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recycle_view, "field 'mNoticeRecyclerView'", RecyclerView.class);
    // Here the string names the handler method, for the error raised when no view has this id.
    view = Utils.findRequiredView(source, R.id.face, "method 'face'");
    viewFace = view;
    // The debouncing listener drops a rapid second click, so face() is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.face();
      }
    });
    view = Utils.findRequiredView(source, R.id.useful, "method 'useful'");
    viewUseful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useful();
      }
    });
    view = Utils.findRequiredView(source, R.id.defined, "method 'defined'");
    viewDefined = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defined();
      }
    });
  }

  /**
   * Must run once per binding, on the main thread; subclasses that override it must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BBSActivity target = this.target;
    // Clearing this.target on the first call is what makes a second call land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding the layout after unbind.
    target.swipeRefresh = null;
    target.msgEd = null;
    target.msgaddMore = null;
    target.msgSend = null;
    target.recycleView = null;
    target.chatClickType = null;
    target.arButton = null;
    target.chatReleaseLl = null;
    target.usefulExpressionsLl = null;
    target.usefulRecycleView = null;
    target.mNoticeLL = null;
    target.mNoticeRecyclerView = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewUseful.setOnClickListener(null);
    viewUseful = null;
    viewDefined.setOnClickListener(null);
    viewDefined = null;
  }
}
