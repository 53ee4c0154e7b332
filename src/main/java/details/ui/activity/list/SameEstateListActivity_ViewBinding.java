/*
 * Binds the four views of SameEstateListActivity's layout to its fields and clears them on unbind.
 * Each lookup is required, so a missing id or wrong view type fails at bind time instead of
 * leaving a null field.
 */
package details.ui.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class SameEstateListActivity_ViewBinding implements Unbinder {
  private SameEstateListActivity target;

  @UiThread
  public SameEstateListActivity_ViewBinding(SameEstateListActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameEstateListActivity_ViewBinding(SameEstateListActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is absent or of another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.community_list_title_rl, "field 'mRlTitle'", RelativeLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.community_list_back_img, "field 'mImgBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.community_list_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.community_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameEstateListActivity target = this.target;
    // A second unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mImgBack = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
