/*
 * Binds the views of MineFragment's layout to the fragment's fields and wires up click handling,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * supplied root view and casts it where the field has a specific type. It stores each view on the
 * fragment, and for 30 clickable views it attaches a DebouncingOnClickListener that forwards to
 * one handler method on the fragment. unbind() reverses this: it clears the fragment's 39 view
 * fields, then uses the binding's own View references to detach the 30 listeners. unbind() can
 * succeed only once for each binding.
 */
package com.vallerex.network.child.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance is created with the fragment and its inflated root view, and it holds the fragment
 * until unbind() is called, so the caller must keep it in order to release the views later.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses the null value as its "already
   * cleared" marker. The click listeners never read this field; they hold the constructor
   * parameter directly.
   */
  private MineFragment target;

  /**
   * These View fields keep their own reference to each clickable view, apart from the fragment's
   * fields. That lets unbind() remove the listeners after the fragment's fields have been cleared.
   * One of them, tvZalveRioView, has no fragment field at all.
   */
  private View tvBaoBeiJiLuView;

  private View tvNewHouseView;

  private View tvOldHouseView;

  private View tvHireHouseView;

  private View tvShouCangView;

  private View tvDingYueView;

  private View tvZuJiView;

  private View tvQianBaoView;

  private View tvHuiYuanView;

  private View tvWangDianView;

  private View tvKeHuJiLuView;

  private View tvYueKanJiLuView;

  private View tvWoDeFangKeView;

  private View tvWoDeShangHaoView;

  private View tvFaBuXinFangView;

  private View tvFaBuChuShouView;

  private View tvFaBuChuZUView;

  private View tvYiXiangView;

  private View tvXinFangYongJinView;

  private View tvQiYeLunTanView;

  private View tvRongYuBangView;

  private View tvRenYuanSheZhiView;

  private View tvYaoQingYuanGongView;

  private View tvShiYongJiaoChengView;

  private View tvGouFangZiGeView;

  private View tvJiSuanQiView;

  private View tvFenXiangView;

  private View tvSheZhiView;

  private View ivYaoQingHaoYouView;

  private View tvZalveRioView;

  /**
   * Must run on the main thread, as the annotation marks, because it touches views and sets
   * listeners. Every lookup is required: if an id is absent from source, Utils.findRequiredView
   * throws an IllegalStateException whose message includes the description string, and the cast
   * helpers throw if the view has the wrong class. Binding is sequential, so a failure partway
   * leaves the earlier fragment fields set and their listeners attached, with no binding object
   * returned to undo them.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is looked up into it, cast into the fragment
    // field, saved into its own View field and given its listener before the next lookup
    // overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the typed cast in one call. It is used for views
    // that get no listener, so no separate View reference is kept for them.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Stored as a plain View with no cast, so any widget class at this id is accepted.
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.autonymext = Utils.findRequiredViewAsType(source, R.id.my_autonym_tv, "field 'autonymext'", TextView.class);
    target.gradetext = Utils.findRequiredViewAsType(source, R.id.my_user_grade_tv, "field 'gradetext'", TextView.class);
    // The lookup and the cast are split here so the untyped view can be kept for unbind(). The
    // description names both the field and the handler, so an exception for a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tvBaoBeiJiLu, "field 'tvBaoBeiJiLu' and method 'ontvBaoBeiJiLuClicked'");
    target.tvBaoBeiJiLu = Utils.castView(view, R.id.tvBaoBeiJiLu, "field 'tvBaoBeiJiLu'", TextView.class);
    // Saved before the listener is set, because unbind() later reads this field, not the
    // fragment's, to clear the listener.
    tvBaoBeiJiLuView = view;
    // DebouncingOnClickListener turns onClick into doClick and drops a rapid repeat click, so a
    // quick double tap reaches the handler once rather than twice. The same pattern repeats for
    // every clickable view below, and each forwards to exactly one fragment method that takes no
    // arguments. The clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the anonymous class. The
        // listener therefore keeps the fragment reachable for as long as the view holds the
        // listener, and removing the listener in unbind() is what breaks that link.
        target.ontvBaoBeiJiLuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewHouse, "field 'tvNewHouse' and method 'onTvNewHouseClicked'");
    target.tvNewHouse = Utils.castView(view, R.id.tvNewHouse, "field 'tvNewHouse'", TextView.class);
    tvNewHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNewHouseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOldHouse, "field 'tvOldHouse' and method 'onTvOldHouseClicked'");
    target.tvOldHouse = Utils.castView(view, R.id.tvOldHouse, "field 'tvOldHouse'", TextView.class);
    tvOldHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOldHouseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHireHouse, "field 'tvHireHouse' and method 'onTvHireHouseClicked'");
    target.tvHireHouse = Utils.castView(view, R.id.tvHireHouse, "field 'tvHireHouse'", TextView.class);
    tvHireHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHireHouseClicked();
      }
    });
    // Cast to CircleImageView, so the layout must declare that class or a subclass at
    // my_user_photo, or the cast fails at bind time.
    target.mYUserPhoto = Utils.findRequiredViewAsType(source, R.id.my_user_photo, "field 'mYUserPhoto'", CircleImageView.class);
    target.myNameText = Utils.findRequiredViewAsType(source, R.id.my_user_name_tv, "field 'myNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShouCang, "field 'tvShouCang' and method 'onTvShouCangClicked'");
    target.tvShouCang = Utils.castView(view, R.id.tvShouCang, "field 'tvShouCang'", TextView.class);
    tvShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShouCangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDingYue, "field 'tvDingYue' and method 'onTvDingYueClicked'");
    target.tvDingYue = Utils.castView(view, R.id.tvDingYue, "field 'tvDingYue'", TextView.class);
    tvDingYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDingYueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZuJi, "field 'tvZuJi' and method 'onTvZuJiClicked'");
    target.tvZuJi = Utils.castView(view, R.id.tvZuJi, "field 'tvZuJi'", TextView.class);
    tvZuJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvZuJiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQianBao, "field 'tvQianBao' and method 'onTvQianBaoClicked'");
    target.tvQianBao = Utils.castView(view, R.id.tvQianBao, "field 'tvQianBao'", TextView.class);
    tvQianBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQianBaoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHuiYuan, "field 'tvHuiYuan' and method 'onTvHuiYuanClicked'");
    target.tvHuiYuan = Utils.castView(view, R.id.tvHuiYuan, "field 'tvHuiYuan'", TextView.class);
    tvHuiYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHuiYuanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWangDian, "field 'tvWangDian' and method 'onTvWangDianClicked'");
    target.tvWangDian = Utils.castView(view, R.id.tvWangDian, "field 'tvWangDian'", TextView.class);
    tvWangDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWangDianClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeHuJiLu, "field 'tvKeHuJiLu' and method 'onTvKeHuJiLuClicked'");
    target.tvKeHuJiLu = Utils.castView(view, R.id.tvKeHuJiLu, "field 'tvKeHuJiLu'", TextView.class);
    tvKeHuJiLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvKeHuJiLuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYueKanJiLu, "field 'tvYueKanJiLu' and method 'onTvYueKanJiLuClicked'");
    target.tvYueKanJiLu = Utils.castView(view, R.id.tvYueKanJiLu, "field 'tvYueKanJiLu'", TextView.class);
    tvYueKanJiLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvYueKanJiLuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWoDeFangKe, "field 'tvWoDeFangKe' and method 'onTvWoDeFangKeClicked'");
    target.tvWoDeFangKe = Utils.castView(view, R.id.tvWoDeFangKe, "field 'tvWoDeFangKe'", TextView.class);
    tvWoDeFangKeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWoDeFangKeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWoDeShangHao, "field 'tvWoDeShangHao' and method 'onTvWoDeShangHaoClicked'");
    target.tvWoDeShangHao = Utils.castView(view, R.id.tvWoDeShangHao, "field 'tvWoDeShangHao'", TextView.class);
    tvWoDeShangHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWoDeShangHaoClicked();
      }
    });
    // Bound as a field only. Unlike its neighbours it gets no listener and no saved View
    // reference, so unbind() only nulls the fragment field.
    target.tvGuanLiGongJu = Utils.findRequiredViewAsType(source, R.id.tvGuanLiGongJu, "field 'tvGuanLiGongJu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFaBuXinFang, "field 'tvFaBuXinFang' and method 'onTvFaBuXinFangClicked'");
    target.tvFaBuXinFang = Utils.castView(view, R.id.tvFaBuXinFang, "field 'tvFaBuXinFang'", TextView.class);
    tvFaBuXinFangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFaBuXinFangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFaBuChuShou, "field 'tvFaBuChuShou' and method 'onTvFaBuChuShouClicked'");
    target.tvFaBuChuShou = Utils.castView(view, R.id.tvFaBuChuShou, "field 'tvFaBuChuShou'", TextView.class);
    tvFaBuChuShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFaBuChuShouClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFaBuChuZU, "field 'tvFaBuChuZU' and method 'onTvFaBuChuZUClicked'");
    target.tvFaBuChuZU = Utils.castView(view, R.id.tvFaBuChuZU, "field 'tvFaBuChuZU'", TextView.class);
    tvFaBuChuZUView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFaBuChuZUClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYiXiang, "field 'tvYiXiang' and method 'ontvYiXiangClicked'");
    target.tvYiXiang = Utils.castView(view, R.id.tvYiXiang, "field 'tvYiXiang'", TextView.class);
    tvYiXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvYiXiangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXinFangYongJin, "field 'tvXinFangYongJin' and method 'onTvXinFangYongJinClicked'");
    target.tvXinFangYongJin = Utils.castView(view, R.id.tvXinFangYongJin, "field 'tvXinFangYongJin'", TextView.class);
    tvXinFangYongJinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvXinFangYongJinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQiYeLunTan, "field 'tvQiYeLunTan' and method 'onTvQiYeLunTanClicked'");
    target.tvQiYeLunTan = Utils.castView(view, R.id.tvQiYeLunTan, "field 'tvQiYeLunTan'", TextView.class);
    tvQiYeLunTanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQiYeLunTanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRongYuBang, "field 'tvRongYuBang' and method 'onTvRongYuBangClicked'");
    target.tvRongYuBang = Utils.castView(view, R.id.tvRongYuBang, "field 'tvRongYuBang'", TextView.class);
    tvRongYuBangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRongYuBangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRenYuanSheZhi, "field 'tvRenYuanSheZhi' and method 'onTvRenYuanSheZhiClicked'");
    target.tvRenYuanSheZhi = Utils.castView(view, R.id.tvRenYuanSheZhi, "field 'tvRenYuanSheZhi'", TextView.class);
    tvRenYuanSheZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRenYuanSheZhiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYaoQingYuanGong, "field 'tvYaoQingYuanGong' and method 'onTvYaoQingYuanGongClicked'");
    target.tvYaoQingYuanGong = Utils.castView(view, R.id.tvYaoQingYuanGong, "field 'tvYaoQingYuanGong'", TextView.class);
    tvYaoQingYuanGongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvYaoQingYuanGongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShiYongJiaoCheng, "field 'tvShiYongJiaoCheng' and method 'onTvShiYongJiaoChengClicked'");
    target.tvShiYongJiaoCheng = Utils.castView(view, R.id.tvShiYongJiaoCheng, "field 'tvShiYongJiaoCheng'", TextView.class);
    tvShiYongJiaoChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShiYongJiaoChengClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGouFangZiGe, "field 'tvGouFangZiGe' and method 'onTvGouFangZiGeClicked'");
    target.tvGouFangZiGe = Utils.castView(view, R.id.tvGouFangZiGe, "field 'tvGouFangZiGe'", TextView.class);
    tvGouFangZiGeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGouFangZiGeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiSuanQi, "field 'tvJiSuanQi' and method 'onTvJiSuanQiClicked'");
    target.tvJiSuanQi = Utils.castView(view, R.id.tvJiSuanQi, "field 'tvJiSuanQi'", TextView.class);
    tvJiSuanQiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvJiSuanQiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFenXiang, "field 'tvFenXiang' and method 'onTvFenXiangClicked'");
    target.tvFenXiang = Utils.castView(view, R.id.tvFenXiang, "field 'tvFenXiang'", TextView.class);
    tvFenXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFenXiangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSheZhi, "field 'tvSheZhi' and method 'onTvSheZhiClicked'");
    target.tvSheZhi = Utils.castView(view, R.id.tvSheZhi, "field 'tvSheZhi'", TextView.class);
    tvSheZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSheZhiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYaoQingHaoYou, "field 'ivYaoQingHaoYou' and method 'onViewClicked'");
    // castView requires a TextView or a subclass at ivYaoQingHaoYou; any other widget class there
    // makes binding throw. Its handler is onViewClicked rather than a per-view name, so the
    // fragment must provide that exact method.
    target.ivYaoQingHaoYou = Utils.castView(view, R.id.ivYaoQingHaoYou, "field 'ivYaoQingHaoYou'", TextView.class);
    ivYaoQingHaoYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views take no clicks. banner is typed as the Banner widget from
    // com.youth.banner, so that class must sit at R.id.banner for the cast to pass.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivrenzheng = Utils.findRequiredViewAsType(source, R.id.ivrenzheng, "field 'ivrenzheng'", ImageView.class);
    // The description mentions only a method, because MineFragment has no field for this view. The
    // view is kept only in tvZalveRioView, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tvZalveRio, "method 'ontvZalveRioClicked'");
    tvZalveRioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the others, this goes through the captured target, so the handler runs even though
        // the fragment itself holds no reference to the view.
        target.ontvZalveRioClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled on the next lines but the fragment is still
    // needed to clear its fields.
    MineFragment target = this.target;
    // Worked through: the first unbind() finds target non-null, sets it to null and clears
    // everything. A second call reads null here and throws "Bindings already cleared." before
    // touching any view, so the View fields, already null by then, are never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so if a later step throws, any retry fails at the guard
    // above instead of repeating half-done work.
    this.target = null;

    // After these assignments the fragment no longer holds any of the bound views, and fragment
    // code that reads these fields after unbind() gets null.
    target.scrollview = null;
    target.status_bar_fix = null;
    target.autonymext = null;
    target.gradetext = null;
    // The clickable views' fragment fields are nulled here as well, but their listeners are still
    // attached at this point; the second phase below removes them.
    target.tvBaoBeiJiLu = null;
    target.tvNewHouse = null;
    target.tvOldHouse = null;
    target.tvHireHouse = null;
    target.mYUserPhoto = null;
    target.myNameText = null;
    target.tvShouCang = null;
    target.tvDingYue = null;
    target.tvZuJi = null;
    target.tvQianBao = null;
    target.tvHuiYuan = null;
    target.tvWangDian = null;
    target.tvKeHuJiLu = null;
    target.tvYueKanJiLu = null;
    target.tvWoDeFangKe = null;
    target.tvWoDeShangHao = null;
    target.tvGuanLiGongJu = null;
    target.tvFaBuXinFang = null;
    target.tvFaBuChuShou = null;
    target.tvFaBuChuZU = null;
    target.tvYiXiang = null;
    target.tvXinFangYongJin = null;
    target.tvQiYeLunTan = null;
    target.tvRongYuBang = null;
    target.tvRenYuanSheZhi = null;
    target.tvYaoQingYuanGong = null;
    target.tvShiYongJiaoCheng = null;
    target.tvGouFangZiGe = null;
    target.tvJiSuanQi = null;
    target.tvFenXiang = null;
    target.tvSheZhi = null;
    target.ivYaoQingHaoYou = null;
    target.iv = null;
    target.banner = null;
    target.ivrenzheng = null;

    // Listeners are removed through the binding's own View fields because the fragment's fields
    // were nulled above. Each setOnClickListener(null) releases the anonymous listener and, with
    // it, the captured fragment. The View field is then nulled so the binding no longer holds the
    // view either.
    tvBaoBeiJiLuView.setOnClickListener(null);
    tvBaoBeiJiLuView = null;
    tvNewHouseView.setOnClickListener(null);
    tvNewHouseView = null;
    tvOldHouseView.setOnClickListener(null);
    tvOldHouseView = null;
    tvHireHouseView.setOnClickListener(null);
    tvHireHouseView = null;
    tvShouCangView.setOnClickListener(null);
    tvShouCangView = null;
    tvDingYueView.setOnClickListener(null);
    tvDingYueView = null;
    tvZuJiView.setOnClickListener(null);
    tvZuJiView = null;
    tvQianBaoView.setOnClickListener(null);
    tvQianBaoView = null;
    tvHuiYuanView.setOnClickListener(null);
    tvHuiYuanView = null;
    tvWangDianView.setOnClickListener(null);
    tvWangDianView = null;
    tvKeHuJiLuView.setOnClickListener(null);
    tvKeHuJiLuView = null;
    tvYueKanJiLuView.setOnClickListener(null);
    tvYueKanJiLuView = null;
    tvWoDeFangKeView.setOnClickListener(null);
    tvWoDeFangKeView = null;
    tvWoDeShangHaoView.setOnClickListener(null);
    tvWoDeShangHaoView = null;
    tvFaBuXinFangView.setOnClickListener(null);
    tvFaBuXinFangView = null;
    tvFaBuChuShouView.setOnClickListener(null);
    tvFaBuChuShouView = null;
    tvFaBuChuZUView.setOnClickListener(null);
    tvFaBuChuZUView = null;
    tvYiXiangView.setOnClickListener(null);
    tvYiXiangView = null;
    tvXinFangYongJinView.setOnClickListener(null);
    tvXinFangYongJinView = null;
    tvQiYeLunTanView.setOnClickListener(null);
    tvQiYeLunTanView = null;
    tvRongYuBangView.setOnClickListener(null);
    tvRongYuBangView = null;
    tvRenYuanSheZhiView.setOnClickListener(null);
    tvRenYuanSheZhiView = null;
    tvYaoQingYuanGongView.setOnClickListener(null);
    tvYaoQingYuanGongView = null;
    tvShiYongJiaoChengView.setOnClickListener(null);
    tvShiYongJiaoChengView = null;
    tvGouFangZiGeView.setOnClickListener(null);
    tvGouFangZiGeView = null;
    tvJiSuanQiView.setOnClickListener(null);
    tvJiSuanQiView = null;
    tvFenXiangView.setOnClickListener(null);
    tvFenXiangView = null;
    tvSheZhiView.setOnClickListener(null);
    tvSheZhiView = null;
    // Detached the same way as the tv views. Every one of the 30 entries is a detach followed by a
    // null, so adding a clickable view means adding a View field, a constructor block and a
    // matching pair here.
    ivYaoQingHaoYouView.setOnClickListener(null);
    ivYaoQingHaoYouView = null;
    // tvZalveRio is detached like the rest, even though the fragment never had a field for it.
    tvZalveRioView.setOnClickListener(null);
    // After this line the binding holds no fragment and no views. It can be discarded, and any
    // further unbind() call throws at the guard above.
    tvZalveRioView = null;
  }
}
