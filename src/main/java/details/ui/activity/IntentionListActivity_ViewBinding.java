/*
 * Binds an IntentionListActivity by looking up its RecyclerView into mRecyclerView and making the
 * add-intention view call addIntention() through a debounced listener. unbind() clears both and
 * can run once.
 */
package details.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.model_housing_details.R;

public class IntentionListActivity_ViewBinding implements Unbinder {
  private IntentionListActivity target;

  /**
   * Held so that unbind() can detach the click listener from this view.
   */
  private View view2131494194;

  @UiThread
  public IntentionListActivity_ViewBinding(IntentionListActivity target) {
    // Searches from the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionListActivity_ViewBinding(final IntentionListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLiAddIntention, "method 'addIntention'");
    view2131494194 = view;
    // Debounced, so quick repeated taps call addIntention() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIntention();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionListActivity target = this.target;
    // Calling unbind() twice throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener captures the activity, so removing it lets the activity go once unbound.
    view2131494194.setOnClickListener(null);
    view2131494194 = null;
  }
}
