/*
 * Binds the fragment's drop-down menu view: the constructor finds R.id.drop_down in the source
 * view and stores it in dropDown, and unbind clears it.
 */
package com.ralrezo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrezo.R;

import lmy.com.utilslib.view.DropDownHouseMenu;

public class FindClickHousingFragment_ViewBinding implements Unbinder {
  private FindClickHousingFragment target;

  @UiThread
  public FindClickHousingFragment_ViewBinding(FindClickHousingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a DropDownHouseMenu.
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", DropDownHouseMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindClickHousingFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDown = null;
  }
}
