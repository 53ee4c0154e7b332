/*
 * Binds RentHouseShowActivity to the views in its window. The constructors find each view in the
 * layout, check its type and store it in a field of the activity. Thirteen of those views also get
 * a debounced click listener that forwards the tapped view to either setTopButtonListener or
 * setBottomButtonListener on the activity. The binding keeps its own references to those thirteen
 * clickable views, so that unbind() can later detach their listeners and null every field it set
 * on the activity. The intended lifecycle is: construct once on the UI thread after the layout
 * exists, then call unbind() exactly once.
 */
package details.ui.activity.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.model_housing_details.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import lmy.com.utilslib.view.NoScrollGridView;

/**
 * One instance serves one activity instance; a second unbind() on the same instance throws, so it
 * cannot be reused for another bind.
 */
public class RentHouseShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. unbind() also uses it as the already-cleared
   * flag: once it is null, any further unbind() call fails.
   */
  private RentHouseShowActivity target;

  /**
   * These thirteen View fields keep hold of every view that got a click listener, including three
   * whose views are never stored on the activity. unbind() can only remove those listeners through
   * these references.
   */
  private View view2131493515;

  private View view2131493516;

  private View view2131493189;

  private View view2131493195;

  private View view2131493185;

  private View view2131493169;

  private View view2131493172;

  private View view2131493174;

  private View view2131493173;

  private View view2131493167;

  private View view2131493209;

  private View view2131493193;

  private View view2131493203;

  /**
   * Must run on the main thread, because it reads the window's view tree and attaches listeners to
   * views.
   */
  @UiThread
  public RentHouseShowActivity_ViewBinding(RentHouseShowActivity target) {
    // Uses the window's decor view as the search root, so every view in the whole window can be
    // found. The activity's layout must already be inflated; otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Exposes the search root as a parameter, so the bindings can be resolved under any view that
   * contains these ids, not only under the activity's window. Every lookup here is required: if
   * one id is missing, or is attached to a view of another class, construction stops with an
   * IllegalStateException. Fields assigned before that point stay set on the activity.
   */
  @UiThread
  public RentHouseShowActivity_ViewBinding(final RentHouseShowActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType performs the lookup and the type check in one call. The quoted text
    // only describes the binding, and it appears in the exception message when the view cannot be
    // found or cast.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.de_business_title_rl, "field 'mTitleRl'", RelativeLayout.class);
    // The lookup and the cast are split here because the same view serves two purposes. It fills
    // the activity field, and it is kept raw so that a listener can be attached to it and later
    // detached.
    view = Utils.findRequiredView(source, R.id.de_business_back_img, "field 'mBackImg' and method 'setTopButtonListener'");
    // castView throws if the found view is not an ImageView, so a changed layout element fails
    // here instead of failing later inside the activity.
    target.mBackImg = Utils.castView(view, R.id.de_business_back_img, "field 'mBackImg'", ImageView.class);
    // Stored before the listener is attached, so that unbind() always has a reference to every
    // view whose listener it must clear.
    view2131493515 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled. The lock is shared by all such listeners, so two quick taps on different buttons
    // also produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself. For example, a tap on the back image calls
        // setTopButtonListener with that image, so the activity must tell the buttons apart by the
        // view or its id.
        target.setTopButtonListener(p0);
      }
    });
    // The share image uses the same handler as the back image. Both therefore arrive in one method
    // and differ only in the view passed.
    view = Utils.findRequiredView(source, R.id.de_business_share_img, "field 'mShareImg' and method 'setTopButtonListener'");
    target.mShareImg = Utils.castView(view, R.id.de_business_share_img, "field 'mShareImg'", ImageView.class);
    view2131493516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    // The lines from here down are plain lookups with no listener. Their views are released only
    // by nulling the activity fields in unbind().
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.business_house_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.business_house_banner, "field 'mBanner'", Banner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_content, "field 'mTvContent'", TextView.class);
    target.mTvTypeLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_type, "field 'mTvTypeLabel'", TextView.class);
    // The three highlight text views are each required, so the layout must contain all three ids
    // even when fewer are shown.
    target.tvLiangDian1 = Utils.findRequiredViewAsType(source, R.id.tvLiangDian1, "field 'tvLiangDian1'", TextView.class);
    target.tvLiangDian2 = Utils.findRequiredViewAsType(source, R.id.tvLiangDian2, "field 'tvLiangDian2'", TextView.class);
    target.tvLiangDian3 = Utils.findRequiredViewAsType(source, R.id.tvLiangDian3, "field 'tvLiangDian3'", TextView.class);
    target.mTvLevelLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_level, "field 'mTvLevelLabel'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_price, "field 'mTvPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.business_house_details_area, "field 'mTvArea'", TextView.class);
    target.mBusinessDetailsLl = Utils.findRequiredViewAsType(source, R.id.business_details_ll, "field 'mBusinessDetailsLl'", LinearLayout.class);
    target.mShopsDetailsLl = Utils.findRequiredViewAsType(source, R.id.shops_details_ll, "field 'mShopsDetailsLl'", LinearLayout.class);
    // The business, shop and second-hand detail containers are all bound at once. Choosing which
    // one to show is left to the activity; the binding does not do it.
    target.mSecondHouseDetailsLl = Utils.findRequiredViewAsType(source, R.id.second_house_details_ll, "field 'mSecondHouseDetailsLl'", LinearLayout.class);
    target.mTvDoorModel = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_type_content_tv, "field 'mTvDoorModel'", TextView.class);
    target.mTvFitment = Utils.findRequiredViewAsType(source, R.id.tvZhuZhaiZhuangXiu, "field 'mTvFitment'", TextView.class);
    target.mTvSeeHouseTime = Utils.findRequiredViewAsType(source, R.id.tvKanFangShiJian, "field 'mTvSeeHouseTime'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tvZhuZhaiLouCeng, "field 'mTvFloor'", TextView.class);
    target.mTvToward = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_toward_content_tv, "field 'mTvToward'", TextView.class);
    target.mTvHouseAge = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_age_content_tv, "field 'mTvHouseAge'", TextView.class);
    // The address image is clickable and routes into the same top-button handler as the title bar
    // icons.
    view = Utils.findRequiredView(source, R.id.business_house_details_address_img, "field 'mImgAddress' and method 'setTopButtonListener'");
    target.mImgAddress = Utils.castView(view, R.id.business_house_details_address_img, "field 'mImgAddress'", ImageView.class);
    view2131493189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    target.mTvHouseNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title_tv, "field 'mTvHouseNewsTitleTv'", TextView.class);
    // A LinearLayout is used as the click target, so a tap anywhere inside this news row reaches
    // setTopButtonListener with the row itself, not with the text view that was touched.
    view = Utils.findRequiredView(source, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews' and method 'setTopButtonListener'");
    target.mLlHouseNews = Utils.castView(view, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews'", LinearLayout.class);
    view2131493195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    target.mTvHouseNewsTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title, "field 'mTvHouseNewsTitle'", TextView.class);
    target.mTvHouseNewsContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_content, "field 'mTvHouseNewsContent'", TextView.class);
    target.mTvSellTitle = Utils.findRequiredViewAsType(source, R.id.business_house_detail_sell_point_tv, "field 'mTvSellTitle'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.business_house_detail_remark_tv, "field 'mTvRemark'", TextView.class);
    target.mTvPropertyFree = Utils.findRequiredViewAsType(source, R.id.shops_house_property_fee_content_tv, "field 'mTvPropertyFree'", TextView.class);
    target.mTvResidueTime = Utils.findRequiredViewAsType(source, R.id.shops_house_residue_time_content_tv, "field 'mTvResidueTime'", TextView.class);
    target.mTvWidth = Utils.findRequiredViewAsType(source, R.id.shops_house_width_content_tv, "field 'mTvWidth'", TextView.class);
    target.mTvDeep = Utils.findRequiredViewAsType(source, R.id.shops_house_deep_content_tv, "field 'mTvDeep'", TextView.class);
    target.mTvDivision = Utils.findRequiredViewAsType(source, R.id.shops_house_division_content_tv, "field 'mTvDivision'", TextView.class);
    target.mTvShopsBusinessArea = Utils.findRequiredViewAsType(source, R.id.shops_house_business_area_content_tv, "field 'mTvShopsBusinessArea'", TextView.class);
    target.mTvReturns = Utils.findRequiredViewAsType(source, R.id.shops_house_returns_content_tv, "field 'mTvReturns'", TextView.class);
    target.mTvRental = Utils.findRequiredViewAsType(source, R.id.shops_house_rental_content_tv, "field 'mTvRental'", TextView.class);
    target.mTvShopFloor = Utils.findRequiredViewAsType(source, R.id.shops_house_floor_content_tv, "field 'mTvShopFloor'", TextView.class);
    target.mTvShopTotalFloor = Utils.findRequiredViewAsType(source, R.id.shops_house_height_content_tv, "field 'mTvShopTotalFloor'", TextView.class);
    target.mTvShopsType = Utils.findRequiredViewAsType(source, R.id.shops_house_type_content_tv, "field 'mTvShopsType'", TextView.class);
    target.mTvShopsFitment = Utils.findRequiredViewAsType(source, R.id.shops_house_decorate_content_tv, "field 'mTvShopsFitment'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.business_house_type_content_tv, "field 'mTvBusinessType'", TextView.class);
    target.mTvDecorateType = Utils.findRequiredViewAsType(source, R.id.business_house_decorate_content_tv, "field 'mTvDecorateType'", TextView.class);
    target.mTvBusinessDivision = Utils.findRequiredViewAsType(source, R.id.business_house_division_content_tv, "field 'mTvBusinessDivision'", TextView.class);
    target.mTvBusinessPropertyFree = Utils.findRequiredViewAsType(source, R.id.business_house_property_fee_content_tv, "field 'mTvBusinessPropertyFree'", TextView.class);
    target.mTvBusinessFloor = Utils.findRequiredViewAsType(source, R.id.business_house_floor_content_tv, "field 'mTvBusinessFloor'", TextView.class);
    target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.business_house_time_content_tv, "field 'mTvBusinessTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.house_address_tv, "field 'mTvAddress'", TextView.class);
    target.mShopsAssortLl = Utils.findRequiredViewAsType(source, R.id.shops_assort_ll, "field 'mShopsAssortLl'", LinearLayout.class);
    // Only the views are bound here; adapters and layout managers for these RecyclerViews are not
    // set by this class.
    target.mShopsAssortRecyclerView = Utils.findRequiredViewAsType(source, R.id.shops_assort_recyclerView, "field 'mShopsAssortRecyclerView'", RecyclerView.class);
    target.mSecondHouseFeatrueLl = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_ll, "field 'mSecondHouseFeatrueLl'", LinearLayout.class);
    // Although the field name suggests a list, the lookup requires a FlexboxLayout. A layout that
    // puts a RecyclerView at this id fails the type check.
    target.mSecondHouseFeatureRv = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_recyclerView, "field 'mSecondHouseFeatureRv'", FlexboxLayout.class);
    // The profile picture must be a CircleImageView. A plain ImageView at this id fails, unlike
    // the bottom photo bound further down, which only needs to be an ImageView.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.business_house_user_photo, "field 'mImgHead'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPersonLabel1 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_1, "field 'mTvPersonLabel1'", TextView.class);
    target.tvZhuanRangFei = Utils.findRequiredViewAsType(source, R.id.tvZhuanRangFei, "field 'tvZhuanRangFei'", TextView.class);
    target.tvQiZuQi = Utils.findRequiredViewAsType(source, R.id.tvQiZuQi, "field 'tvQiZuQi'", TextView.class);
    target.tvZhuangTai = Utils.findRequiredViewAsType(source, R.id.tvZhuangTai, "field 'tvZhuangTai'", TextView.class);
    target.tvWuYeFei = Utils.findRequiredViewAsType(source, R.id.tvWuYeFei, "field 'tvWuYeFei'", TextView.class);
    target.tvZhuangXiu = Utils.findRequiredViewAsType(source, R.id.tvZhuangXiu, "field 'tvZhuangXiu'", TextView.class);
    target.tvMianKuan = Utils.findRequiredViewAsType(source, R.id.tvMianKuan, "field 'tvMianKuan'", TextView.class);
    target.tvShengYuZuQi = Utils.findRequiredViewAsType(source, R.id.tvShengYuZuQi, "field 'tvShengYuZuQi'", TextView.class);
    target.tvManZuQi = Utils.findRequiredViewAsType(source, R.id.tvManZuQi, "field 'tvManZuQi'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvLouCeng = Utils.findRequiredViewAsType(source, R.id.tvLouCeng, "field 'tvLouCeng'", TextView.class);
    target.tvJinShen = Utils.findRequiredViewAsType(source, R.id.tvJinShen, "field 'tvJinShen'", TextView.class);
    target.tvZongCengGao = Utils.findRequiredViewAsType(source, R.id.tvZongCengGao, "field 'tvZongCengGao'", TextView.class);
    target.tvJingYingFanWei = Utils.findRequiredViewAsType(source, R.id.tvJingYingFanWei, "field 'tvJingYingFanWei'", TextView.class);
    target.tvFenGe = Utils.findRequiredViewAsType(source, R.id.tvFenGe, "field 'tvFenGe'", TextView.class);
    target.mTvPersonLabel2 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_2, "field 'mTvPersonLabel2'", TextView.class);
    target.mTvPersonLabel3 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_3, "field 'mTvPersonLabel3'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_company_name, "field 'mTvCompanyName'", TextView.class);
    // The same-estate row is another container-level click target sent to the top-button handler.
    view = Utils.findRequiredView(source, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate' and method 'setTopButtonListener'");
    target.mLlSameEstate = Utils.castView(view, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate'", LinearLayout.class);
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    target.mTvSameEstate = Utils.findRequiredViewAsType(source, R.id.business_house_detail_same_estate_tv, "field 'mTvSameEstate'", TextView.class);
    target.mLlGuessYouLike = Utils.findRequiredViewAsType(source, R.id.business_house_details_guess_you_like_ll, "field 'mLlGuessYouLike'", LinearLayout.class);
    target.mGuessYouLikeRv = Utils.findRequiredViewAsType(source, R.id.guess_you_like_rv, "field 'mGuessYouLikeRv'", RecyclerView.class);
    target.mImgBottomUserPhoto = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_user_photo, "field 'mImgBottomUserPhoto'", ImageView.class);
    target.mTvBottomUserName = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_user_name, "field 'mTvBottomUserName'", TextView.class);
    target.mTvBottomCompanyName = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_company_name, "field 'mTvBottomCompanyName'", TextView.class);
    // The like icon sits in the bottom bar but is still routed to setTopButtonListener, not to
    // setBottomButtonListener.
    view = Utils.findRequiredView(source, R.id.business_house_bottom_like_img, "field 'mImgLike' and method 'setTopButtonListener'");
    target.mImgLike = Utils.castView(view, R.id.business_house_bottom_like_img, "field 'mImgLike'", ImageView.class);
    view2131493169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    target.mLlFatherBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_father_ll, "field 'mLlFatherBottom'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_ll, "field 'mLlBottom'", LinearLayout.class);
    target.LLZhuZhaiXiangQing = Utils.findRequiredViewAsType(source, R.id.LLZhuZhaiXiangQing, "field 'LLZhuZhaiXiangQing'", LinearLayout.class);
    target.LLZhuZhaiBG = Utils.findRequiredViewAsType(source, R.id.LLZhuZhaiBG, "field 'LLZhuZhaiBG'", LinearLayout.class);
    target.LLZhuZhai = Utils.findRequiredViewAsType(source, R.id.LLZhuZhai, "field 'LLZhuZhai'", LinearLayout.class);
    // NoScrollGridView is this project's own grid class. The check passes only for that class or a
    // subclass of it.
    target.gvGongGong = Utils.findRequiredViewAsType(source, R.id.gvGongGong, "field 'gvGongGong'", NoScrollGridView.class);
    target.gvDuLi = Utils.findRequiredViewAsType(source, R.id.gvDuLi, "field 'gvDuLi'", NoScrollGridView.class);
    // From here the bottom-bar text buttons message, right, promote and editor go to
    // setBottomButtonListener. Exactly these four views use that handler.
    view = Utils.findRequiredView(source, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg' and method 'setBottomButtonListener'");
    target.mTvBottomMsg = Utils.castView(view, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg'", TextView.class);
    view2131493172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same forwarding shape as the top buttons. The activity receives the tapped TextView and
        // has to branch on it.
        target.setBottomButtonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight' and method 'setBottomButtonListener'");
    target.mTvBottomRight = Utils.castView(view, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight'", TextView.class);
    view2131493174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBottomButtonListener(p0);
      }
    });
    target.mLlBottom2 = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_ll2, "field 'mLlBottom2'", LinearLayout.class);
    target.LLGongGong = Utils.findRequiredViewAsType(source, R.id.LLGongGong, "field 'LLGongGong'", LinearLayout.class);
    target.LLDuLi = Utils.findRequiredViewAsType(source, R.id.LLDuLi, "field 'LLDuLi'", LinearLayout.class);
    target.LLDuLiYanSe = Utils.findRequiredViewAsType(source, R.id.LLDuLiYanSe, "field 'LLDuLiYanSe'", LinearLayout.class);
    target.llZuLin = Utils.findRequiredViewAsType(source, R.id.llZuLin, "field 'llZuLin'", LinearLayout.class);
    target.LLGongGongYanSe = Utils.findRequiredViewAsType(source, R.id.LLGongGongYanSe, "field 'LLGongGongYanSe'", LinearLayout.class);
    target.tvZhiFu = Utils.findRequiredViewAsType(source, R.id.tvZhiFu, "field 'tvZhiFu'", TextView.class);
    target.tvDuLi = Utils.findRequiredViewAsType(source, R.id.tvDuLi, "field 'tvDuLi'", TextView.class);
    target.tvGongGong = Utils.findRequiredViewAsType(source, R.id.tvGongGong, "field 'tvGongGong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_house_bottom_promote_tv, "field 'mTvBottomPromote' and method 'setBottomButtonListener'");
    target.mTvBottomPromote = Utils.castView(view, R.id.business_house_bottom_promote_tv, "field 'mTvBottomPromote'", TextView.class);
    view2131493173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBottomButtonListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_house_bottom_editor_tv, "field 'mTvBottomEditor' and method 'setBottomButtonListener'");
    target.mTvBottomEditor = Utils.castView(view, R.id.business_house_bottom_editor_tv, "field 'mTvBottomEditor'", TextView.class);
    view2131493167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBottomButtonListener(p0);
      }
    });
    // gvContent, ivZalveRio and call are the last plain lookups. They are released in unbind()
    // like the others.
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gvContent, "field 'gvContent'", NoScrollGridView.class);
    target.ivZalveRio = Utils.findRequiredViewAsType(source, R.id.ivZalveRio, "field 'ivZalveRio'", ImageView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    // The feedback view gets a listener but no activity field. The description string therefore
    // names only the method, and the view2131493209 field is its sole reference.
    view = Utils.findRequiredView(source, R.id.business_house_feed_back, "method 'setTopButtonListener'");
    view2131493209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    // Like the feedback view, the guess-you-like text is bound only for clicks, and the binding
    // keeps the only reference.
    view = Utils.findRequiredView(source, R.id.business_house_details_guess_you_like_tv, "method 'setTopButtonListener'");
    view2131493193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
    // Last listener view. It too exists only in the binding's fields, so unbind() must clear it
    // through view2131493203.
    view = Utils.findRequiredView(source, R.id.business_house_details_publish_tv, "method 'setTopButtonListener'");
    view2131493203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTopButtonListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first while the fields are still cleared
    // through the local.
    RentHouseShowActivity target = this.target;
    // This guard makes a second call fail loudly, not quietly act on a detached activity.
    // Unbinding again after a successful unbind always hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling starts. If a later line throws, the binding is still marked
    // as cleared and the guard blocks a retry.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the activity stops referencing
    // its views after the bindings are released. Code in the activity that touches these fields
    // afterwards will get a NullPointerException.
    target.mTitleRl = null;
    target.mBackImg = null;
    target.mShareImg = null;
    target.mScrollView = null;
    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTypeLabel = null;
    target.tvLiangDian1 = null;
    target.tvLiangDian2 = null;
    target.tvLiangDian3 = null;
    target.mTvLevelLabel = null;
    target.mTvPrice = null;
    target.mTvTotalPrice = null;
    target.mTvArea = null;
    target.mBusinessDetailsLl = null;
    target.mShopsDetailsLl = null;
    target.mSecondHouseDetailsLl = null;
    target.mTvDoorModel = null;
    target.mTvFitment = null;
    target.mTvSeeHouseTime = null;
    target.mTvFloor = null;
    target.mTvToward = null;
    target.mTvHouseAge = null;
    target.mImgAddress = null;
    target.mTvHouseNewsTitleTv = null;
    target.mLlHouseNews = null;
    target.mTvHouseNewsTitle = null;
    target.mTvHouseNewsContent = null;
    target.mTvSellTitle = null;
    target.mTvRemark = null;
    target.mTvPropertyFree = null;
    target.mTvResidueTime = null;
    target.mTvWidth = null;
    target.mTvDeep = null;
    target.mTvDivision = null;
    target.mTvShopsBusinessArea = null;
    target.mTvReturns = null;
    target.mTvRental = null;
    target.mTvShopFloor = null;
    target.mTvShopTotalFloor = null;
    target.mTvShopsType = null;
    target.mTvShopsFitment = null;
    target.mTvBusinessType = null;
    target.mTvDecorateType = null;
    target.mTvBusinessDivision = null;
    target.mTvBusinessPropertyFree = null;
    target.mTvBusinessFloor = null;
    target.mTvBusinessTime = null;
    target.mTvAddress = null;
    target.mShopsAssortLl = null;
    target.mShopsAssortRecyclerView = null;
    target.mSecondHouseFeatrueLl = null;
    target.mSecondHouseFeatureRv = null;
    target.mImgHead = null;
    target.mTvUserName = null;
    target.mTvPersonLabel1 = null;
    target.tvZhuanRangFei = null;
    target.tvQiZuQi = null;
    target.tvZhuangTai = null;
    target.tvWuYeFei = null;
    target.tvZhuangXiu = null;
    target.tvMianKuan = null;
    target.tvShengYuZuQi = null;
    target.tvManZuQi = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvLouCeng = null;
    target.tvJinShen = null;
    target.tvZongCengGao = null;
    target.tvJingYingFanWei = null;
    target.tvFenGe = null;
    target.mTvPersonLabel2 = null;
    target.mTvPersonLabel3 = null;
    target.mTvCompanyName = null;
    target.mLlSameEstate = null;
    target.mTvSameEstate = null;
    target.mLlGuessYouLike = null;
    target.mGuessYouLikeRv = null;
    target.mImgBottomUserPhoto = null;
    target.mTvBottomUserName = null;
    target.mTvBottomCompanyName = null;
    target.mImgLike = null;
    target.mLlFatherBottom = null;
    target.mLlBottom = null;
    target.LLZhuZhaiXiangQing = null;
    target.LLZhuZhaiBG = null;
    target.LLZhuZhai = null;
    target.gvGongGong = null;
    target.gvDuLi = null;
    target.mTvBottomMsg = null;
    target.mTvBottomRight = null;
    target.mLlBottom2 = null;
    target.LLGongGong = null;
    target.LLDuLi = null;
    target.LLDuLiYanSe = null;
    target.llZuLin = null;
    target.LLGongGongYanSe = null;
    target.tvZhiFu = null;
    target.tvDuLi = null;
    target.tvGongGong = null;
    target.mTvBottomPromote = null;
    target.mTvBottomEditor = null;
    target.gvContent = null;
    target.ivZalveRio = null;
    target.call = null;

    // Each listener is an anonymous class that captures the activity. Detaching it stops a
    // clickable view from keeping the activity reachable or calling into it after unbind.
    view2131493515.setOnClickListener(null);
    view2131493515 = null;
    view2131493516.setOnClickListener(null);
    view2131493516 = null;
    view2131493189.setOnClickListener(null);
    view2131493189 = null;
    view2131493195.setOnClickListener(null);
    view2131493195 = null;
    view2131493185.setOnClickListener(null);
    view2131493185 = null;
    view2131493169.setOnClickListener(null);
    view2131493169 = null;
    view2131493172.setOnClickListener(null);
    view2131493172 = null;
    view2131493174.setOnClickListener(null);
    view2131493174 = null;
    view2131493173.setOnClickListener(null);
    view2131493173 = null;
    view2131493167.setOnClickListener(null);
    view2131493167 = null;
    view2131493209.setOnClickListener(null);
    view2131493209 = null;
    view2131493193.setOnClickListener(null);
    view2131493193 = null;
    // The listener is removed before the field is nulled for all thirteen views. Reversing that
    // order would lose the only reference before the listener could be removed.
    view2131493203.setOnClickListener(null);
    view2131493203 = null;
  }
}
