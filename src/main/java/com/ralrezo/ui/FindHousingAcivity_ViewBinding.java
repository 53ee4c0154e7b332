/*
 * Binds and clears the five view fields of FindHousingAcivity under ButterKnife's Unbinder
 * contract. The one-argument constructor looks views up under the activity window's decor view,
 * while the two-argument one takes any root view. Each lookup requires a view with that id and
 * type, so a layout missing one fails at bind time.
 */
package com.ralrezo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrezo.R;

import lmy.com.utilslib.view.DropDownHouseMenu;

public class FindHousingAcivity_ViewBinding implements Unbinder {
  private FindHousingAcivity target;

  @UiThread
  public FindHousingAcivity_ViewBinding(FindHousingAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHousingAcivity_ViewBinding(FindHousingAcivity target, View source) {
    this.target = target;

    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", DropDownHouseMenu.class);
    target.searchLlView = Utils.findRequiredViewAsType(source, R.id.search_ll_view, "field 'searchLlView'", LinearLayout.class);
    target.searchLeftButton = Utils.findRequiredViewAsType(source, R.id.search_left_button, "field 'searchLeftButton'", TextView.class);
    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    target.searchRightButton = Utils.findRequiredViewAsType(source, R.id.search_right_button, "field 'searchRightButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHousingAcivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.dropDown = null;
    target.searchLlView = null;
    target.searchLeftButton = null;
    target.etHomeSearch = null;
    target.searchRightButton = null;
  }
}
