/*
 * Connects the views of a RentHouseShowActivity_Share screen to that activity's fields, and sends
 * clicks on eleven of them to its two handler methods. unbind later undoes all of this. The
 * constructor looks up each view by id under a root view, casts it to the field's type and assigns
 * it straight into the target's field. Clickable views also get a DebouncingOnClickListener that
 * calls setTopButtonListener or setBottomButtonListener with the clicked view. Each clickable view
 * is also kept in a field of this object so that unbind can detach its listener. The binding holds
 * the target from construction until unbind, which may run only once and nulls every field the
 * constructor set.
 */
package details.sharehouse;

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

import com.model_housing_details.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import lmy.com.utilslib.view.NoScrollGridView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and call unbind when the
 * views go away. The constructor and unbind share two kinds of state: the target reference and the
 * eleven stored click views.
 */
public class RentHouseShowActivity_Share_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null here is how unbind detects
     * a second call.
     */
    private RentHouseShowActivity_Share target;

    /**
     * These views are kept only so unbind can remove their listeners. Three of them, bound near
     * the end with a description naming a method but no field, are never stored on the target. For
     * those three, these fields are the binding's only reference.
     */
    private View view2131493515;
    private View view2131493516;
    private View view2131493189;
    private View view2131493195;
    private View view2131493185;
    private View view2131493169;
    private View view2131493172;
    private View view2131493174;
    private View view2131493209;
    private View view2131493193;
    private View view2131493203;

    /**
     * Binds against the window's decor view, which is the whole activity tree. It must therefore
     * run after the activity has set its content view; before that, the first required lookup
     * finds nothing and throws.
     */
    @UiThread
    public RentHouseShowActivity_Share_ViewBinding(final RentHouseShowActivity_Share target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required. If an id is absent under source, or the view is not of the
     * named class, ButterKnife throws IllegalStateException carrying the quoted description, such
     * as "field 'mTitleRl'", so the message names the member that failed. A throw leaves the
     * fields assigned so far on the target and their listeners attached, and no binding object is
     * returned that could unbind them.
     */
    @UiThread
    public RentHouseShowActivity_Share_ViewBinding(final RentHouseShowActivity_Share target, View source) {
        // Stored before any lookup, because unbind reads this reference both as its guard and as
        // the object whose fields it clears.
        this.target = target;
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.de_business_title_rl, "field 'mTitleRl'", RelativeLayout.class);
        // Reused for every view that needs both a field and a listener: the same reference is cast
        // into the field and then gets the click handler.
        View view;
        // Fetched untyped first and cast separately, because the raw View is what receives the
        // listener and is saved for unbind. The description names both the field and the handler,
        // so an error message covers either binding.
        view = Utils.findRequiredView(source, R.id.de_business_back_img, "field 'mBackImg' and method 'setTopButtonListener'");
        target.mBackImg = Utils.castView(view, R.id.de_business_back_img, "field 'mBackImg'", ImageView.class);
        view2131493515 = view;
        // The anonymous listener captures target, so the activity stays reachable from this view
        // until unbind removes the listener. DebouncingOnClickListener drops a repeat click that
        // arrives while the previous one is still being debounced, so a rapid double tap reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through unchanged. Nine views share
                // setTopButtonListener, and this argument is the only input that tells the back
                // image apart from the others.
                target.setTopButtonListener(clickedView);
            }
        });
        // Same pattern as the back image: a field, a stored reference for unbind, and a call to
        // the shared top handler.
        view = Utils.findRequiredView(source, R.id.de_business_share_img, "field 'mShareImg' and method 'setTopButtonListener'");
        target.mShareImg = Utils.castView(view, R.id.de_business_share_img, "field 'mShareImg'", ImageView.class);
        view2131493516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        // Plain field bindings from here on only fetch and cast; they attach nothing, so unbind
        // only has to null them. A layout with a different class at one of these ids, such as a
        // plain ScrollView where NestedScrollView is required, fails here during binding instead
        // of later when the field is used.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.business_house_scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.business_house_banner, "field 'mBanner'", Banner.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_content, "field 'mTvContent'", TextView.class);
        target.mTvTypeLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_type, "field 'mTvTypeLabel'", TextView.class);
        // Each plain lookup reads source independently, so the order of these assignments carries
        // no dependency, and moving one changes nothing except which missing id is reported first.
        target.tvLiangDian1 = Utils.findRequiredViewAsType(source, R.id.tvLiangDian1, "field 'tvLiangDian1'", TextView.class);
        target.tvLiangDian2 = Utils.findRequiredViewAsType(source, R.id.tvLiangDian2, "field 'tvLiangDian2'", TextView.class);
        target.tvLiangDian3 = Utils.findRequiredViewAsType(source, R.id.tvLiangDian3, "field 'tvLiangDian3'", TextView.class);

        target.mTvLevelLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_level, "field 'mTvLevelLabel'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_price, "field 'mTvPrice'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.business_house_details_area, "field 'mTvArea'", TextView.class);
        // All three detail containers are bound unconditionally. Each of these ids must therefore
        // exist in the inflated layout, whichever section the activity later fills or shows.
        target.mBusinessDetailsLl = Utils.findRequiredViewAsType(source, R.id.business_details_ll, "field 'mBusinessDetailsLl'", LinearLayout.class);
        target.mShopsDetailsLl = Utils.findRequiredViewAsType(source, R.id.shops_details_ll, "field 'mShopsDetailsLl'", LinearLayout.class);
        target.mSecondHouseDetailsLl = Utils.findRequiredViewAsType(source, R.id.second_house_details_ll, "field 'mSecondHouseDetailsLl'", LinearLayout.class);
        target.mTvDoorModel = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_type_content_tv, "field 'mTvDoorModel'", TextView.class);
        target.mTvFitment = Utils.findRequiredViewAsType(source, R.id.tvZhuZhaiZhuangXiu, "field 'mTvFitment'", TextView.class);
        target.mTvSeeHouseTime = Utils.findRequiredViewAsType(source, R.id.tvKanFangShiJian, "field 'mTvSeeHouseTime'", TextView.class);
        target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tvZhuZhaiLouCeng, "field 'mTvFloor'", TextView.class);
        target.mTvToward = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_toward_content_tv, "field 'mTvToward'", TextView.class);
        target.mTvHouseAge = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_age_content_tv, "field 'mTvHouseAge'", TextView.class);
        // The address image is both a field and a click source routed to the top handler.
        view = Utils.findRequiredView(source, R.id.business_house_details_address_img, "field 'mImgAddress' and method 'setTopButtonListener'");
        target.mImgAddress = Utils.castView(view, R.id.business_house_details_address_img, "field 'mImgAddress'", ImageView.class);
        view2131493189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        // mTvHouseNewsTitleTv here and mTvHouseNewsTitle below are bound to two different ids, so
        // they are separate views despite their similar names.
        target.mTvHouseNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title_tv, "field 'mTvHouseNewsTitleTv'", TextView.class);
        // The whole house-news container is clickable and typed as LinearLayout. Taps on its
        // children reach this container unless a child consumes the click itself.
        view = Utils.findRequiredView(source, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews' and method 'setTopButtonListener'");
        target.mLlHouseNews = Utils.castView(view, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews'", LinearLayout.class);
        view2131493195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        target.mTvHouseNewsTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title, "field 'mTvHouseNewsTitle'", TextView.class);
        target.mTvHouseNewsContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_content, "field 'mTvHouseNewsContent'", TextView.class);
        target.mTvSellTitle = Utils.findRequiredViewAsType(source, R.id.business_house_detail_sell_point_tv, "field 'mTvSellTitle'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.business_house_detail_remark_tv, "field 'mTvRemark'", TextView.class);
        // Shop detail values, all TextViews. A missing id stops the binding at the first absent
        // one, with the field name in the exception.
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
        // These business values parallel the shop values above but use their own ids, so the two
        // sets are independent views that the activity fills separately.
        target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.business_house_type_content_tv, "field 'mTvBusinessType'", TextView.class);
        target.mTvDecorateType = Utils.findRequiredViewAsType(source, R.id.business_house_decorate_content_tv, "field 'mTvDecorateType'", TextView.class);
        target.mTvBusinessDivision = Utils.findRequiredViewAsType(source, R.id.business_house_division_content_tv, "field 'mTvBusinessDivision'", TextView.class);
        target.mTvBusinessPropertyFree = Utils.findRequiredViewAsType(source, R.id.business_house_property_fee_content_tv, "field 'mTvBusinessPropertyFree'", TextView.class);
        target.mTvBusinessFloor = Utils.findRequiredViewAsType(source, R.id.business_house_floor_content_tv, "field 'mTvBusinessFloor'", TextView.class);
        target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.business_house_time_content_tv, "field 'mTvBusinessTime'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.house_address_tv, "field 'mTvAddress'", TextView.class);
        target.mShopsAssortLl = Utils.findRequiredViewAsType(source, R.id.shops_assort_ll, "field 'mShopsAssortLl'", LinearLayout.class);
        target.mShopsAssortRecyclerView = Utils.findRequiredViewAsType(source, R.id.shops_assort_recyclerView, "field 'mShopsAssortRecyclerView'", RecyclerView.class);
        target.mSecondHouseFeatrueLl = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_ll, "field 'mSecondHouseFeatrueLl'", LinearLayout.class);
        target.mSecondHouseFeatureRv = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_recyclerView, "field 'mSecondHouseFeatureRv'", RecyclerView.class);
        // The type check requires a CircleImageView at this id; a plain ImageView there would fail
        // the cast with this field's name in the message.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.business_house_user_photo, "field 'mImgHead'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvPersonLabel1 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_1, "field 'mTvPersonLabel1'", TextView.class);

        // This block sits between the first and second person labels. unbind clears the same names
        // at the matching point in its own list, which keeps the two lists easy to compare when a
        // field is added or removed.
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
        // The same-estate row is a click source sent to the top handler; the TextView bound right
        // after it is only a plain field.
        view = Utils.findRequiredView(source, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate' and method 'setTopButtonListener'");
        target.mLlSameEstate = Utils.castView(view, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate'", LinearLayout.class);
        view2131493185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        target.mTvSameEstate = Utils.findRequiredViewAsType(source, R.id.business_house_detail_same_estate_tv, "field 'mTvSameEstate'", TextView.class);
        // The guess-you-like container and its RecyclerView are plain fields. The title text
        // inside it is bound further down purely as a click source, with no target field.
        target.mLlGuessYouLike = Utils.findRequiredViewAsType(source, R.id.business_house_details_guess_you_like_ll, "field 'mLlGuessYouLike'", LinearLayout.class);
        target.mGuessYouLikeRv = Utils.findRequiredViewAsType(source, R.id.guess_you_like_rv, "field 'mGuessYouLikeRv'", RecyclerView.class);
        // Although its id names the bottom area, this view goes to setTopButtonListener. Only the
        // two TextViews bound next use setBottomButtonListener.
        view = Utils.findRequiredView(source, R.id.business_house_bottom_like_img, "field 'mImgLike' and method 'setTopButtonListener'");
        target.mImgLike = Utils.castView(view, R.id.business_house_bottom_like_img, "field 'mImgLike'", ImageView.class);
        view2131493169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        target.mLlFatherBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_father_ll, "field 'mLlFatherBottom'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_ll, "field 'mLlBottom'", LinearLayout.class);

        target.LLZhuZhaiXiangQing = Utils.findRequiredViewAsType(source, R.id.LLZhuZhaiXiangQing, "field 'LLZhuZhaiXiangQing'", LinearLayout.class);
        target.LLZhuZhaiBG = Utils.findRequiredViewAsType(source, R.id.LLZhuZhaiBG, "field 'LLZhuZhaiBG'", LinearLayout.class);
        target.LLZhuZhai = Utils.findRequiredViewAsType(source, R.id.LLZhuZhai, "field 'LLZhuZhai'", LinearLayout.class);
        // Both grids must be exactly NoScrollGridView (or a subclass), since
        // findRequiredViewAsType checks against that class; a different grid class at either id
        // fails the binding.
        target.gvGongGong = Utils.findRequiredViewAsType(source, R.id.gvGongGong, "field 'gvGongGong'", NoScrollGridView.class);
        target.gvDuLi = Utils.findRequiredViewAsType(source, R.id.gvDuLi, "field 'gvDuLi'", NoScrollGridView.class);


        // These two TextViews are the only views sent to setBottomButtonListener, so that handler
        // has exactly two possible sources to distinguish by the view it receives.
        view = Utils.findRequiredView(source, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg' and method 'setBottomButtonListener'");
        target.mTvBottomMsg = Utils.castView(view, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg'", TextView.class);
        view2131493172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setBottomButtonListener(clickedView);
            }
        });
        // Same wiring as the message TextView just above; its stored reference is detached in
        // unbind right after that one.
        view = Utils.findRequiredView(source, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight' and method 'setBottomButtonListener'");
        target.mTvBottomRight = Utils.castView(view, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight'", TextView.class);
        view2131493174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setBottomButtonListener(clickedView);
            }
        });

        // Plain layout and text bindings. unbind nulls each of them, and there is no listener to
        // detach.
        target.LLGongGong = Utils.findRequiredViewAsType(source, R.id.LLGongGong, "field 'LLGongGong'", LinearLayout.class);
        target.LLDuLi = Utils.findRequiredViewAsType(source, R.id.LLDuLi, "field 'LLDuLi'", LinearLayout.class);
        target.LLDuLiYanSe = Utils.findRequiredViewAsType(source, R.id.LLDuLiYanSe, "field 'LLDuLiYanSe'", LinearLayout.class);
        target.llZuLin = Utils.findRequiredViewAsType(source, R.id.llZuLin, "field 'llZuLin'", LinearLayout.class);
        target.LLGongGongYanSe = Utils.findRequiredViewAsType(source, R.id.LLGongGongYanSe, "field 'LLGongGongYanSe'", LinearLayout.class);
        target.tvZhiFu = Utils.findRequiredViewAsType(source, R.id.tvZhiFu, "field 'tvZhiFu'", TextView.class);
        target.tvDuLi = Utils.findRequiredViewAsType(source, R.id.tvDuLi, "field 'tvDuLi'", TextView.class);

        target.tvGongGong = Utils.findRequiredViewAsType(source, R.id.tvGongGong, "field 'tvGongGong'", TextView.class);
        target.lianxi = Utils.findRequiredViewAsType(source, R.id.lianxi, "field 'lianxi'", TextView.class);
        target.caijifangyuan = Utils.findRequiredViewAsType(source, R.id.caijifangyuan, "field 'caijifangyuan'", TextView.class);


        // Bound only for a click: the description names a method and no field, so nothing is
        // assigned on the target. The stored field below is the only reference this binding keeps
        // to the view.
        view = Utils.findRequiredView(source, R.id.business_house_feed_back, "method 'setTopButtonListener'");
        view2131493209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        // The guess-you-like title text sends clicks to the top handler. The container holding it
        // was bound earlier as a plain, non-clickable field.
        view = Utils.findRequiredView(source, R.id.business_house_details_guess_you_like_tv, "method 'setTopButtonListener'");
        view2131493193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
        // The last click source. With it the stored views number eleven, matching the eleven
        // listener removals in unbind.
        view = Utils.findRequiredView(source, R.id.business_house_details_publish_tv, "method 'setTopButtonListener'");
        view2131493203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setTopButtonListener(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentHouseShowActivity_Share target = this.target;
        // A null target means unbind already ran; from here the local copy is the only handle the
        // method keeps on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the double-unbind guard holds even if a later line
        // throws partway through.
        this.target = null;

        // Nulling each target field drops the activity's references to its views. Code that reads
        // one of these fields after unbind sees null and must allow for it. The list mirrors the
        // constructor's assignments, field for field.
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

        target.LLGongGong = null;
        target.LLDuLi = null;
        target.LLDuLiYanSe = null;
        target.llZuLin = null;
        target.LLGongGongYanSe = null;
        target.tvZhiFu = null;
        target.tvDuLi = null;
        target.tvGongGong = null;
        target.lianxi = null;
        target.caijifangyuan = null;

        // Each listener is removed before its stored view is dropped. Every anonymous listener
        // holds target, so a listener left on a view that outlives the screen would keep the
        // activity reachable and could still call its handlers. There are eleven pairs, one for
        // each click view bound in the constructor.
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
        view2131493209.setOnClickListener(null);
        view2131493209 = null;
        view2131493193.setOnClickListener(null);
        view2131493193 = null;
        view2131493203.setOnClickListener(null);
        view2131493203 = null;
    }
}
