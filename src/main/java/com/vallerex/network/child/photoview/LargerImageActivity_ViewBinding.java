package com.vallerex.network.child.photoview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

/**
 * Missing from the first commit (LargerImageActivity binds with ButterKnife); written in the
 * committed bindings' form.
 * Binds the page counter and the pager of LargerImageActivity, using the decor view by default.
 */
public class LargerImageActivity_ViewBinding implements Unbinder {
  private LargerImageActivity target;

  @UiThread
  public LargerImageActivity_ViewBinding(LargerImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargerImageActivity_ViewBinding(LargerImageActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", FixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargerImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.viewpager = null;
  }
}
