/*
 * Binds LunTanNeiCengActivity's views. The constructor looks up each id under the source view,
 * casts the view to its field type and stores it in the activity's field. It gives the three
 * clickable views listeners that call the activity's handlers. unbind reverses this: it nulls the
 * fields, removes the listeners and clears target. The lookups need the layout to be set already,
 * because findRequiredView throws when an id is not found under source. The three clickable views
 * are kept here only so that unbind can reach them after the activity's fields are nulled.
 */
package lmy.com.utilslib.luntan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lmy.com.utilslib.R;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class LunTanNeiCengActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind finds it null and throws.
   */
  private LunTanNeiCengActivity target;

  private View viewIvBack;

  private View viewTvRightTitle;

  private View viewTvSend;

  @UiThread
  public LunTanNeiCengActivity_ViewBinding(LunTanNeiCengActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunTanNeiCengActivity_ViewBinding(final LunTanNeiCengActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap calls onIvBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onTvRightTitleClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    viewTvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightTitleClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that take no
    // click handler.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.etXie = Utils.findRequiredViewAsType(source, R.id.etXie, "field 'etXie'", EditText.class);
    // tvSend's handler is onViewClicked, unlike the other two, whose handlers carry the view's
    // name.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.tvJuBao = Utils.findRequiredViewAsType(source, R.id.tvJuBao, "field 'tvJuBao'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunTanNeiCengActivity target = this.target;
    // Reads the target and clears it first, so no binding state remains even if a later step
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRightTitle = null;
    target.mRecyclerview = null;
    target.etXie = null;
    target.tvSend = null;
    target.iv = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivZan = null;
    target.tvTimes = null;
    target.tvJuBao = null;
    target.tvtime = null;
    target.tvTitle = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views holding
    // on to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitle.setOnClickListener(null);
    viewTvRightTitle = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
