/*
 * Connects BelongsInviteActivity's view fields and click methods to its layout. relieveTv and
 * timeTv serve both as fields and as click targets, so each is found once, cast to TextView and
 * given a listener. The cancel button is a click target only. unbind nulls the fields and detaches
 * every listener, and it may run only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

import lmy.com.utilslib.view.RoundAngleImageView;

public class BelongsInviteActivity_ViewBinding implements Unbinder {
  private BelongsInviteActivity target;

  private View relieveTvView;

  private View timeTvView;

  private View cancelView;

  @UiThread
  public BelongsInviteActivity_ViewBinding(BelongsInviteActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BelongsInviteActivity_ViewBinding(final BelongsInviteActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.invite_belongs_head, "field 'head'", RoundAngleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.invite_belongs_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_relieve_tv, "field 'relieveTv' and method 'apply'");
    // castView throws if the found view is not a TextView, naming the field in its message.
    target.relieveTv = Utils.castView(view, R.id.apply_relieve_tv, "field 'relieveTv'", TextView.class);
    relieveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.belongs_invite_time, "field 'timeTv' and method 'relieve'");
    target.timeTv = Utils.castView(view, R.id.belongs_invite_time, "field 'timeTv'", TextView.class);
    timeTvView = view;
    // Debouncing drops a repeat click posted before the previous one is handled, so relieve runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relieve();
      }
    });
    target.inviteLy = Utils.findRequiredViewAsType(source, R.id.belongs_invite_ly, "field 'inviteLy'", LinearLayout.class);
    // belongs_invite_cancel has no field, only the cancel handler; its view is kept solely so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.belongs_invite_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BelongsInviteActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.relieveTv = null;
    target.timeTv = null;
    target.inviteLy = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    relieveTvView.setOnClickListener(null);
    relieveTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
