/*
 * Links TeamPerformanceActivity's nine view fields and its team() click handler to views by id,
 * and undoes those links. The constructor looks up each required view under the root, failing on a
 * missing id or wrong type. It keeps the team_bot_ry view in botView and gives it a debounced
 * listener that calls target.team(). unbind nulls the fields, removes that listener and may run
 * only once.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamPerformanceActivity_ViewBinding implements Unbinder {
  private TeamPerformanceActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View botView;

  @UiThread
  public TeamPerformanceActivity_ViewBinding(TeamPerformanceActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPerformanceActivity_ViewBinding(final TeamPerformanceActivity target,
      View source) {
    // target is final in this constructor so that the anonymous click listener can call
    // target.team().
    this.target = target;

    View view;
    target.wholeLy = Utils.findRequiredViewAsType(source, R.id.team_whole_view, "field 'wholeLy'", ConstraintLayout.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.team_bg_img, "field 'bgImg'", ImageView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.team_smart_ly, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.team_smart_view_pager, "field 'viewPager'", ViewPager.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.team_first_photo, "field 'firstImg'", CircleImageView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.team_second_photo, "field 'secondImg'", CircleImageView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.team_third_photo, "field 'thirdImg'", CircleImageView.class);
    target.sortRankTv = Utils.findRequiredViewAsType(source, R.id.team_sort_rank_tv, "field 'sortRankTv'", TextView.class);
    target.sortFigureTv = Utils.findRequiredViewAsType(source, R.id.team_sort_figure_tv, "field 'sortFigureTv'", TextView.class);
    // findRequiredView checks only that the id exists, since the view just needs a click listener.
    // The quoted method name identifies the handler in the error.
    view = Utils.findRequiredView(source, R.id.team_bot_ry, "method 'team'");
    botView = view;
    // A DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
    // tap calls team() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.team();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPerformanceActivity target = this.target;
    // target is nulled right after this check, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeLy = null;
    target.bgImg = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.firstImg = null;
    target.secondImg = null;
    target.thirdImg = null;
    target.sortRankTv = null;
    target.sortFigureTv = null;

    // Removing the listener stops botView from keeping a path back to the activity through target
    // after unbinding.
    botView.setOnClickListener(null);
    botView = null;
  }
}
