/*
 * Binds IntentHouseSettingActivity's views from its window and routes clicks on the two option
 * views to onViewClicked and clicks on the submit view to insertHouse. unbind reverses all of it
 * and may run only once.
 */
package com.zenbemex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbemex.R;

import lmy.com.utilslib.view.DropDownMenu;

public class IntentHouseSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private IntentHouseSettingActivity target;

  /**
   * Views that carry click listeners are held so unbind can detach them; the submit view has no
   * field on the activity and is kept only here.
   */
  private View mapHouseSetYesTvView;
  private View mapHouseSetNoTvView;
  private View mapHousePromptTvView;

  @UiThread
  public IntentHouseSettingActivity_ViewBinding(IntentHouseSettingActivity target) {
    // Searching from the decor view lets every view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentHouseSettingActivity_ViewBinding(final IntentHouseSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id throws with the quoted field name, so layout ids and
    // field names must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.map_house_set_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.myHouseRemarksEd = Utils.findRequiredViewAsType(source, R.id.map_house_remarks_ed, "field 'myHouseRemarksEd'", EditText.class);
    target.myHouseNumTv = Utils.findRequiredViewAsType(source, R.id.map_house_num_tv, "field 'myHouseNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_house_set_yes_tv, "field 'myHouseSetYesTv' and method 'onViewClicked'");
    target.myHouseSetYesTv = Utils.castView(view, R.id.map_house_set_yes_tv, "field 'myHouseSetYesTv'", TextView.class);
    mapHouseSetYesTvView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_house_set_no_tv, "field 'myHouseSetNoTv' and method 'onViewClicked'");
    target.myHouseSetNoTv = Utils.castView(view, R.id.map_house_set_no_tv, "field 'myHouseSetNoTv'", TextView.class);
    mapHouseSetNoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.map_house_set_drop_down, "field 'dropDown'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.map_house_set_prompt_tv, "method 'insertHouse'");
    mapHousePromptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insertHouse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentHouseSettingActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myHouseRemarksEd = null;
    target.myHouseNumTv = null;
    target.myHouseSetYesTv = null;
    target.myHouseSetNoTv = null;
    target.dropDown = null;

    // Listeners are removed so the views no longer hold references to the activity.
    mapHouseSetYesTvView.setOnClickListener(null);
    mapHouseSetYesTvView = null;
    mapHouseSetNoTvView.setOnClickListener(null);
    mapHouseSetNoTvView = null;
    mapHousePromptTvView.setOnClickListener(null);
    mapHousePromptTvView = null;
  }
}
