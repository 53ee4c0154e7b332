/*
 * Connects PublishDynamicActivity's view fields to the views found under a root view, and routes
 * clicks on the play view to playVideo through a debouncing listener. unbind drops the target,
 * clears every field, and removes the click listener.
 */
package details.ui.activity.house_manage;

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

import com.model_housing_details.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  /**
   * Kept so that unbind can remove the play listener.
   */
  private View view7f0704ef;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Uses the window's decor view as the root, so every required view id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_word, "field 'contentEdt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.publish_photo_rv, "field 'recyclerView'", RecyclerView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.publish_photo_video, "field 'videoImg'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'tvHomeTitle'", TextView.class);
    target.vodeoFl = Utils.findRequiredViewAsType(source, R.id.publish_photo_video_fl, "field 'vodeoFl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_photo_play, "method 'playVideo'");
    view7f0704ef = view;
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
    // A second unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;
    target.recyclerView = null;
    target.videoImg = null;
    target.tvHomeTitle = null;
    target.vodeoFl = null;

    view7f0704ef.setOnClickListener(null);
    view7f0704ef = null;
  }
}
