/*
 * Fills the three @BindView fields of FindDynamicBuildType from the inflated panel view and clears
 * them again on unbind. The constructor looks up each view by id and casts it to the field's type.
 * The quoted field description is used in the error raised when a view is missing.
 * ButterKnife.bind in getMoreView creates this object, so the fields are ready before initRecycle
 * uses them.
 */
package com.vallerex.network.child.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class FindDynamicBuildType_ViewBinding implements Unbinder {
  private FindDynamicBuildType target;

  @UiThread
  public FindDynamicBuildType_ViewBinding(FindDynamicBuildType target, View source) {
    this.target = target;

    target.buildTypesRecycle = Utils.findRequiredViewAsType(source, R.id.build_types_recycle, "field 'buildTypesRecycle'", RecyclerView.class);
    target.buildTypesClear = Utils.findRequiredViewAsType(source, R.id.build_types_clear, "field 'buildTypesClear'", TextView.class);
    target.buildTypesDome = Utils.findRequiredViewAsType(source, R.id.build_types_dome, "field 'buildTypesDome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDynamicBuildType target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildTypesRecycle = null;
    target.buildTypesClear = null;
    target.buildTypesDome = null;
  }
}
