/*
 * Binds LookHouseActivity's six view fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each lookup fails if the id is absent or the view has another type.
 */
package com.zenbemex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbemex.R;

import lmy.com.utilslib.view.DropDownMenu;

public class LookHouseActivity_ViewBinding implements Unbinder {
  private LookHouseActivity target;

  @UiThread
  public LookHouseActivity_ViewBinding(LookHouseActivity target) {
    // Uses the decor view so the search covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookHouseActivity_ViewBinding(LookHouseActivity target, View source) {
    this.target = target;

    target.searchLeftButton = Utils.findRequiredViewAsType(source, R.id.search_left_button, "field 'searchLeftButton'", TextView.class);
    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    target.searchRightButton = Utils.findRequiredViewAsType(source, R.id.search_right_button, "field 'searchRightButton'", TextView.class);
    target.searchLlView = Utils.findRequiredViewAsType(source, R.id.search_ll_view, "field 'searchLlView'", LinearLayout.class);
    target.lookLy = Utils.findRequiredViewAsType(source, R.id.look_house_ly, "field 'lookLy'", LinearLayout.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHouseActivity target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated call detectable by the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.searchLeftButton = null;
    target.etHomeSearch = null;
    target.searchRightButton = null;
    target.searchLlView = null;
    target.lookLy = null;
    target.dropDown = null;
  }
}
