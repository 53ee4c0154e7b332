/*
 * Butter Knife binding for the publish screen. The constructor finds the five annotated views
 * under the given root, which by default is the window's decor view, and assigns them to the
 * activity's fields. It also wires the play button to playVideo through a debouncing listener.
 * unbind clears those fields and the listener, and it can run only once.
 */
package com.example.findmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.findmodule.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  private View view2131494640;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // The one-argument form binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_word, "field 'contentEdt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.publish_photo_rv, "field 'recyclerView'", RecyclerView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.publish_photo_video, "field 'videoImg'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'tvHomeTitle'", TextView.class);
    target.vodeoFl = Utils.findRequiredViewAsType(source, R.id.publish_photo_video_fl, "field 'vodeoFl'", RelativeLayout.class);
    // The play button is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.publish_photo_play, "method 'playVideo'");
    view2131494640 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap opens one
    // player.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;
    target.recyclerView = null;
    target.videoImg = null;
    target.tvHomeTitle = null;
    target.vodeoFl = null;

    view2131494640.setOnClickListener(null);
    view2131494640 = null;
  }
}
