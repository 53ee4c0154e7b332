/*
 * Looks up the poster grid RecyclerView by id and stores it in
 * PosterTemplateActivity.recyclerView, failing if the layout lacks it; unbind() clears the field
 * and may run only once.
 */
package details.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class PosterTemplateActivity_ViewBinding implements Unbinder {
  private PosterTemplateActivity target;

  @UiThread
  public PosterTemplateActivity_ViewBinding(PosterTemplateActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterTemplateActivity_ViewBinding(PosterTemplateActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.poster_template_rcyView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
