/*
 * Binds a BusinessHouseShowActivity to its layout. The constructor looks up each required view
 * under a root view and stores it, cast to its expected type, in a field of the activity. It also
 * attaches debounced click listeners that forward to the activity's setTopButtonListener or
 * setBottomButtonListener. Each view that gets a listener is also kept in one of this binder's own
 * fields so unbind can find it again. unbind reverses the work: it drops the binder's hold on the
 * activity, nulls every activity field the constructor set, and clears every listener it attached.
 * The binder must be built on the UI thread after the layout exists, and unbind may run only once.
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
 * Implements ButterKnife's Unbinder, so the activity can keep the returned object and call unbind
 * when its views go away, typically in onDestroy.
 */
public class BusinessHouseShowActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind runs; a null value marks the binding as already
     * cleared, which unbind checks before doing anything.
     */
    private BusinessHouseShowActivity target;

    /**
     * Each of these view fields keeps one view that received a click listener in the constructor,
     * paired by assignment order, so unbind can detach that listener; they are not read anywhere
     * else.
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

    @UiThread
    public BusinessHouseShowActivity_ViewBinding(BusinessHouseShowActivity activity) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole window; calling this before setContentView leaves the required views absent
        // and the first lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same bindings can be resolved under any view that holds this
     * layout; every lookup below is required, so a single missing id or wrong type aborts the
     * whole binding with an IllegalStateException.
     */
    @UiThread
    public BusinessHouseShowActivity_ViewBinding(final BusinessHouseShowActivity target, View source) {
        // Stored before any lookup so unbind later has a reference to clear, even though a failed
        // lookup here would leave the binder unusable anyway.
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it in one step; the quoted
        // description only feeds the exception message, naming the field so a failed lookup points
        // at the right member.
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.de_business_title_rl, "field 'mTitleRl'", RelativeLayout.class);
        View bind;
        // Views that need both a field and a click handler are first fetched untyped into bind, so
        // the same View object can be cast into the field and then given the listener.
        bind = Utils.findRequiredView(source, R.id.de_business_back_img, "field 'mBackImg' and method 'setTopButtonListener'");
        // castView checks the found view against ImageView and throws with this description if the
        // layout declares a different widget type under this id.
        target.mBackImg = Utils.castView(bind, R.id.de_business_back_img, "field 'mBackImg'", ImageView.class);
        // Kept here only so unbind can remove the listener; without it the listener, which
        // captures the activity, would stay attached to the view.
        view2131493515 = bind;
        // DebouncingOnClickListener suppresses a rapid second click, so a double tap on back does
        // not run setTopButtonListener twice before the screen reacts.
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so setTopButtonListener must tell the
                // sources apart by their id; the same handler serves back, share, address, house
                // news, same estate, like, feedback, guess you like and publish.
                target.setTopButtonListener(v);
            }
        });
        // Share uses the same pattern as back: a typed field plus a debounced listener on the
        // shared top handler.
        bind = Utils.findRequiredView(source, R.id.de_business_share_img, "field 'mShareImg' and method 'setTopButtonListener'");
        target.mShareImg = Utils.castView(bind, R.id.de_business_share_img, "field 'mShareImg'", ImageView.class);
        view2131493516 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        // From here to the next click binding, views are stored only as fields and get no
        // listener, so they need no entry among the binder's own view fields.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.business_house_scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.business_house_banner, "field 'mBanner'", Banner.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_content, "field 'mTvContent'", TextView.class);
        target.mTvTypeLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_type, "field 'mTvTypeLabel'", TextView.class);
        target.mTvLevelLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_level, "field 'mTvLevelLabel'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_price, "field 'mTvPrice'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.business_house_details_area, "field 'mTvArea'", TextView.class);
        target.mBusinessDetailsLl = Utils.findRequiredViewAsType(source, R.id.business_details_ll, "field 'mBusinessDetailsLl'", LinearLayout.class);
        target.mShopsDetailsLl = Utils.findRequiredViewAsType(source, R.id.shops_details_ll, "field 'mShopsDetailsLl'", LinearLayout.class);
        // The business, shops and second-house detail containers are all bound together; every one
        // must exist in the layout even if only one is shown for a given listing.
        target.mSecondHouseDetailsLl = Utils.findRequiredViewAsType(source, R.id.second_house_details_ll, "field 'mSecondHouseDetailsLl'", LinearLayout.class);
        target.mTvDoorModel = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_type_content_tv, "field 'mTvDoorModel'", TextView.class);
        target.mTvFitment = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_decorate_content_tv, "field 'mTvFitment'", TextView.class);
        target.mTvSeeHouseTime = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_seetime_content_tv, "field 'mTvSeeHouseTime'", TextView.class);
        target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_floor_content_tv, "field 'mTvFloor'", TextView.class);
        target.mTvToward = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_toward_content_tv, "field 'mTvToward'", TextView.class);
        target.mTvHouseAge = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_age_content_tv, "field 'mTvHouseAge'", TextView.class);
        // The address image both fills mImgAddress and forwards clicks to setTopButtonListener, so
        // it is tracked in view2131493189 for unbind.
        bind = Utils.findRequiredView(source, R.id.business_house_details_address_img, "field 'mImgAddress' and method 'setTopButtonListener'");
        target.mImgAddress = Utils.castView(bind, R.id.business_house_details_address_img, "field 'mImgAddress'", ImageView.class);
        view2131493189 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mTvHouseNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title_tv, "field 'mTvHouseNewsTitleTv'", TextView.class);
        // The house news container is cast to LinearLayout, so its whole row is clickable and
        // reports the container itself as the clicked view to setTopButtonListener.
        bind = Utils.findRequiredView(source, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews' and method 'setTopButtonListener'");
        target.mLlHouseNews = Utils.castView(bind, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews'", LinearLayout.class);
        view2131493195 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mTvHouseNewsTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title, "field 'mTvHouseNewsTitle'", TextView.class);
        target.mTvHouseNewsContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_content, "field 'mTvHouseNewsContent'", TextView.class);
        target.mTvSellTitle = Utils.findRequiredViewAsType(source, R.id.business_house_detail_sell_point_tv, "field 'mTvSellTitle'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.business_house_detail_remark_tv, "field 'mTvRemark'", TextView.class);
        // The shops_house rows and the business_house rows that follow are looked up
        // unconditionally, so the layout must contain both sets of ids.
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
        // Despite its field name, this view is cast to NoScrollGridView, so the activity must
        // drive it with a ListAdapter-style adapter rather than a RecyclerView adapter.
        target.mShopsAssortRecyclerView = Utils.findRequiredViewAsType(source, R.id.shops_assort_recyclerView, "field 'mShopsAssortRecyclerView'", NoScrollGridView.class);
        target.mLoansItemLl = Utils.findRequiredViewAsType(source, R.id.house_loans_item_ll, "field 'mLoansItemLl'", LinearLayout.class);
        target.mTvLoans = Utils.findRequiredViewAsType(source, R.id.house_loans_item_tv, "field 'mTvLoans'", TextView.class);
        target.mSecondHouseFeatrueLl = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_ll, "field 'mSecondHouseFeatrueLl'", LinearLayout.class);
        target.lljingyingfanwei = Utils.findRequiredViewAsType(source, R.id.lljingyingfanwei, "field 'lljingyingfanwei'", LinearLayout.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
        // Likewise this field is cast to FlexboxLayout, not a RecyclerView, so feature items are
        // added as child views.
        target.mSecondHouseFeatureRv = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_recyclerView, "field 'mSecondHouseFeatureRv'", FlexboxLayout.class);
        // The header photo is cast to CircleImageView, while the bottom bar photo further down is
        // a plain ImageView.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.business_house_user_photo, "field 'mImgHead'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvPersonLabel1 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_1, "field 'mTvPersonLabel1'", TextView.class);
        target.mTvPersonLabel2 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_2, "field 'mTvPersonLabel2'", TextView.class);
        target.mTvPersonLabel3 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_3, "field 'mTvPersonLabel3'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_company_name, "field 'mTvCompanyName'", TextView.class);
        // The same-estate row forwards its clicks to setTopButtonListener; the TextView inside it
        // is bound separately without a listener.
        bind = Utils.findRequiredView(source, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate' and method 'setTopButtonListener'");
        target.mLlSameEstate = Utils.castView(bind, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate'", LinearLayout.class);
        view2131493185 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mTvSameEstate = Utils.findRequiredViewAsType(source, R.id.business_house_detail_same_estate_tv, "field 'mTvSameEstate'", TextView.class);
        target.mLlGuessYouLike = Utils.findRequiredViewAsType(source, R.id.business_house_details_guess_you_like_ll, "field 'mLlGuessYouLike'", LinearLayout.class);
        // This is the only field bound as a real RecyclerView.
        target.mGuessYouLikeRv = Utils.findRequiredViewAsType(source, R.id.guess_you_like_rv, "field 'mGuessYouLikeRv'", RecyclerView.class);
        target.mImgBottomUserPhoto = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_user_photo, "field 'mImgBottomUserPhoto'", ImageView.class);
        target.mTvBottomUserName = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_user_name, "field 'mTvBottomUserName'", TextView.class);
        target.mTvBottomCompanyName = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_company_name, "field 'mTvBottomCompanyName'", TextView.class);
        // The like image sits in the bottom bar yet still routes to setTopButtonListener, not
        // setBottomButtonListener, so its click is handled with the top buttons.
        bind = Utils.findRequiredView(source, R.id.business_house_bottom_like_img, "field 'mImgLike' and method 'setTopButtonListener'");
        target.mImgLike = Utils.castView(bind, R.id.business_house_bottom_like_img, "field 'mImgLike'", ImageView.class);
        view2131493169 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mLlFatherBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_father_ll, "field 'mLlFatherBottom'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_ll, "field 'mLlBottom'", LinearLayout.class);
        // The message, right, promote and editor text views route to setBottomButtonListener,
        // which must likewise distinguish them by the id of the view it receives.
        bind = Utils.findRequiredView(source, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg' and method 'setBottomButtonListener'");
        target.mTvBottomMsg = Utils.castView(bind, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg'", TextView.class);
        view2131493172 = bind;
        // Same debounced forwarding as above, but to the bottom handler; all such listeners close
        // over the final target parameter, not this.target.
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBottomButtonListener(v);
            }
        });
        bind = Utils.findRequiredView(source, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight' and method 'setBottomButtonListener'");
        target.mTvBottomRight = Utils.castView(bind, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight'", TextView.class);
        view2131493174 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBottomButtonListener(v);
            }
        });
        // mLlBottom2 is a second bottom container bound without a listener; its promote and editor
        // children below carry the clicks.
        target.mLlBottom2 = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_ll2, "field 'mLlBottom2'", LinearLayout.class);
        bind = Utils.findRequiredView(source, R.id.business_house_bottom_promote_tv, "field 'mTvBottomPromote' and method 'setBottomButtonListener'");
        target.mTvBottomPromote = Utils.castView(bind, R.id.business_house_bottom_promote_tv, "field 'mTvBottomPromote'", TextView.class);
        view2131493173 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBottomButtonListener(v);
            }
        });
        bind = Utils.findRequiredView(source, R.id.business_house_bottom_editor_tv, "field 'mTvBottomEditor' and method 'setBottomButtonListener'");
        target.mTvBottomEditor = Utils.castView(bind, R.id.business_house_bottom_editor_tv, "field 'mTvBottomEditor'", TextView.class);
        view2131493167 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBottomButtonListener(v);
            }
        });
        // ivZalveRio and gvContent are stored as fields only; gvContent is also a
        // NoScrollGridView.
        target.ivZalveRio = Utils.findRequiredViewAsType(source, R.id.ivZalveRio, "field 'ivZalveRio'", ImageView.class);
        target.gvContent = Utils.findRequiredViewAsType(source, R.id.gvContent, "field 'gvContent'", NoScrollGridView.class);
        // This view gets no field on the activity; the description names only the method, and the
        // binder's own field is its sole reference for unbinding.
        bind = Utils.findRequiredView(source, R.id.business_house_feed_back, "method 'setTopButtonListener'");
        view2131493209 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        // The guess you like text is clickable on its own, while its container mLlGuessYouLike is
        // bound without a listener.
        bind = Utils.findRequiredView(source, R.id.business_house_details_guess_you_like_tv, "method 'setTopButtonListener'");
        view2131493193 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        // The publish text is another listener-only binding sharing the top handler.
        bind = Utils.findRequiredView(source, R.id.business_house_details_publish_tv, "method 'setTopButtonListener'");
        view2131493203 = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first because the field is cleared before the remaining steps use the
        // reference.
        BusinessHouseShowActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing,
        // which exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work so the binder no longer holds the activity even if a
        // later step throws.
        this.target = null;

        // Nulling the activity's fields lets the views be collected even while the activity object
        // itself is still referenced elsewhere.
        target.mTitleRl = null;
        target.mBackImg = null;
        target.mShareImg = null;
        target.mScrollView = null;
        target.mBanner = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvTypeLabel = null;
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
        target.mLoansItemLl = null;
        target.mTvLoans = null;
        target.mSecondHouseFeatrueLl = null;
        target.lljingyingfanwei = null;
        target.tvValue = null;
        target.call = null;
        target.mSecondHouseFeatureRv = null;
        target.mImgHead = null;
        target.mTvUserName = null;
        target.mTvPersonLabel1 = null;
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
        target.mTvBottomMsg = null;
        target.mTvBottomRight = null;
        target.mLlBottom2 = null;
        target.mTvBottomPromote = null;
        target.mTvBottomEditor = null;
        target.ivZalveRio = null;
        target.gvContent = null;

        // Listeners are removed because each one captures the activity; a view that outlives this
        // screen would otherwise keep the activity reachable.
        view2131493515.setOnClickListener(null);
        // Dropping the binder's own reference after clearing the listener finishes releasing that
        // view.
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
        // The publish view is the last of the listener-bearing views; each one set in the
        // constructor is cleared here in the same way.
        view2131493203.setOnClickListener(null);
        view2131493203 = null;
    }
}
