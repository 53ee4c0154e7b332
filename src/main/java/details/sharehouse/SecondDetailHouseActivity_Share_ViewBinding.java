/*
 * Binds the views of a SecondDetailHouseActivity_Share window to that activity's fields and wires
 * its click handlers, following the Butter Knife binding pattern. The constructor looks up each id
 * under one root view, casts it to the declared type and stores it on the target. For clickable
 * views it also attaches a DebouncingOnClickListener that forwards to a target method: most
 * forward to setTopButtonListener, two forward to setBottomButtonListener, and two forward to
 * their own methods. Each view that gets a listener is also kept in a private field here, so that
 * unbind can later detach every listener and clear every bound field on the target, once.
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

public class SecondDetailHouseActivity_Share_ViewBinding implements Unbinder {
    /**
     * Strong reference to the bound activity; unbind sets it to null, and that null is the only
     * marker that the bindings are already cleared.
     */
    private SecondDetailHouseActivity_Share target;

    /**
     * One field per view that received a click listener, kept so unbind can remove the listener;
     * these references are independent of the target's own fields, and three of the views have no
     * target field at all.
     */
    private View lianxiClickView;
    private View caijifangyuanClickView;
    private View backImgClickView;
    private View shareImgClickView;
    private View addressImgClickView;
    private View houseNewsLlClickView;
    private View sameEstateLlClickView;
    private View bottomLikeImgClickView;
    private View bottomMsgClickView;
    private View bottomRightClickView;
    private View businessHouseFeedBackClickView;
    private View guessYouLikeTvClickView;
    private View publishTvClickView;

    @UiThread
    public SecondDetailHouseActivity_Share_ViewBinding(SecondDetailHouseActivity_Share target) {
        // Uses the window's decor view as the lookup root, so any id in the whole window can be
        // found; the ids must already exist, so this has to run after the activity's content view
        // is set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondDetailHouseActivity_Share_ViewBinding(final SecondDetailHouseActivity_Share target, View source) {
        this.target = target;

        View view;
        // Clickable views that also have a field use a two-step lookup: findRequiredView returns
        // the plain View so a listener can be attached, and castView produces the typed value for
        // the field from that same instance.
        view = Utils.findRequiredView(source, R.id.lianxi, "field 'lianxi' and method 'onLianxiClicked'");
        target.lianxi = Utils.castView(view, R.id.lianxi, "field 'lianxi'", TextView.class);
        lianxiClickView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it.
        // Butter Knife keeps that flag shared across all DebouncingOnClickListener instances, so a
        // click on one of these views also blocks a click on another view in the same pass. The
        // anonymous class captures target, which is why unbind removes each listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLianxiClicked();
            }
        });
        // The same id feeds both a TextView field and a no-argument target method; both happen to
        // be named caijifangyuan, and the description string lists both.
        view = Utils.findRequiredView(source, R.id.caijifangyuan, "field 'caijifangyuan' and method 'caijifangyuan'");
        target.caijifangyuan = Utils.castView(view, R.id.caijifangyuan, "field 'caijifangyuan'", TextView.class);
        caijifangyuanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.caijifangyuan();
            }
        });
        // Views that only need a typed field and no listener use findRequiredViewAsType, which
        // combines the lookup, the null check and the cast in one call.
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.de_business_title_rl, "field 'mTitleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.de_business_back_img, "field 'mBackImg' and method 'setTopButtonListener'");
        target.mBackImg = Utils.castView(view, R.id.de_business_back_img, "field 'mBackImg'", ImageView.class);
        backImgClickView = view;
        // The back, share, address, house-news, same-estate, like, feedback, guess-you-like and
        // publish views all call the same setTopButtonListener. The clicked View v is the only
        // argument, so its id is what distinguishes these nine sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.de_business_share_img, "field 'mShareImg' and method 'setTopButtonListener'");
        target.mShareImg = Utils.castView(view, R.id.de_business_share_img, "field 'mShareImg'", ImageView.class);
        shareImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        // Views are bound in layout-id order rather than grouped by kind; reordering these lines
        // changes nothing except which missing id is reported first when several are absent.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.business_house_scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.business_house_banner, "field 'mBanner'", Banner.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_content, "field 'mTvContent'", TextView.class);
        target.mTvTypeLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_type, "field 'mTvTypeLabel'", TextView.class);
        target.mTvLevelLabel = Utils.findRequiredViewAsType(source, R.id.business_house_details_label_level, "field 'mTvLevelLabel'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_price, "field 'mTvPrice'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.business_house_details_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.business_house_details_area, "field 'mTvArea'", TextView.class);
        // Three separate LinearLayout containers are bound here under the business_, shops_ and
        // second_house_ id prefixes; the fields that follow are grouped by the same prefixes.
        target.mBusinessDetailsLl = Utils.findRequiredViewAsType(source, R.id.business_details_ll, "field 'mBusinessDetailsLl'", LinearLayout.class);
        target.mShopsDetailsLl = Utils.findRequiredViewAsType(source, R.id.shops_details_ll, "field 'mShopsDetailsLl'", LinearLayout.class);
        target.mSecondHouseDetailsLl = Utils.findRequiredViewAsType(source, R.id.second_house_details_ll, "field 'mSecondHouseDetailsLl'", LinearLayout.class);
        // These six TextViews come from secondhouse_-prefixed ids; each is a required lookup, so
        // the layout must contain all of them even if they are not shown.
        target.mTvDoorModel = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_type_content_tv, "field 'mTvDoorModel'", TextView.class);
        target.mTvFitment = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_decorate_content_tv, "field 'mTvFitment'", TextView.class);
        target.mTvSeeHouseTime = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_seetime_content_tv, "field 'mTvSeeHouseTime'", TextView.class);
        target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_floor_content_tv, "field 'mTvFloor'", TextView.class);
        target.mTvToward = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_toward_content_tv, "field 'mTvToward'", TextView.class);
        target.mTvHouseAge = Utils.findRequiredViewAsType(source, R.id.secondhouse_house_age_content_tv, "field 'mTvHouseAge'", TextView.class);
        // The address image is clickable and also kept as a field; it joins the
        // setTopButtonListener group, with v set to this image when it fires.
        view = Utils.findRequiredView(source, R.id.business_house_details_address_img, "field 'mImgAddress' and method 'setTopButtonListener'");
        target.mImgAddress = Utils.castView(view, R.id.business_house_details_address_img, "field 'mImgAddress'", ImageView.class);
        addressImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mTvHouseNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title_tv, "field 'mTvHouseNewsTitleTv'", TextView.class);
        // A whole LinearLayout is made clickable here, so a tap on any child that does not consume
        // the click itself reaches setTopButtonListener with the container as v.
        view = Utils.findRequiredView(source, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews' and method 'setTopButtonListener'");
        target.mLlHouseNews = Utils.castView(view, R.id.business_house_details_house_new_ll, "field 'mLlHouseNews'", LinearLayout.class);
        houseNewsLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mTvHouseNewsTitle = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_title, "field 'mTvHouseNewsTitle'", TextView.class);
        target.mTvHouseNewsContent = Utils.findRequiredViewAsType(source, R.id.business_house_details_house_new_content, "field 'mTvHouseNewsContent'", TextView.class);
        target.mTvSellTitle = Utils.findRequiredViewAsType(source, R.id.business_house_detail_sell_point_tv, "field 'mTvSellTitle'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.business_house_detail_remark_tv, "field 'mTvRemark'", TextView.class);
        // Twelve shops_-prefixed TextViews follow, then six business_-prefixed ones; the cast
        // target is TextView for every one of them.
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
        // RecyclerView fields are only located and typed here; this class sets no adapter or
        // layout manager on them.
        target.mShopsAssortRecyclerView = Utils.findRequiredViewAsType(source, R.id.shops_assort_recyclerView, "field 'mShopsAssortRecyclerView'", RecyclerView.class);
        target.mLoansItemLl = Utils.findRequiredViewAsType(source, R.id.house_loans_item_ll, "field 'mLoansItemLl'", LinearLayout.class);
        target.mTvLoans = Utils.findRequiredViewAsType(source, R.id.house_loans_item_tv, "field 'mTvLoans'", TextView.class);
        target.mSecondHouseFeatrueLl = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_ll, "field 'mSecondHouseFeatrueLl'", LinearLayout.class);
        target.mSecondHouseFeatureRv = Utils.findRequiredViewAsType(source, R.id.secondhouse_feature_recyclerView, "field 'mSecondHouseFeatureRv'", RecyclerView.class);
        // The head image must be declared as a CircleImageView in the layout; a plain ImageView at
        // this id fails the cast and throws.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.business_house_user_photo, "field 'mImgHead'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvPersonLabel1 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_1, "field 'mTvPersonLabel1'", TextView.class);
        target.mTvPersonLabel2 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_2, "field 'mTvPersonLabel2'", TextView.class);
        target.mTvPersonLabel3 = Utils.findRequiredViewAsType(source, R.id.business_house_detail_person_label_3, "field 'mTvPersonLabel3'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.business_house_detail_company_name, "field 'mTvCompanyName'", TextView.class);
        // Like the house-news container, this LinearLayout is both a field and a
        // setTopButtonListener click source.
        view = Utils.findRequiredView(source, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate' and method 'setTopButtonListener'");
        target.mLlSameEstate = Utils.castView(view, R.id.business_house_detail_same_estate_ll, "field 'mLlSameEstate'", LinearLayout.class);
        sameEstateLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mTvSameEstate = Utils.findRequiredViewAsType(source, R.id.business_house_detail_same_estate_tv, "field 'mTvSameEstate'", TextView.class);
        target.mLlGuessYouLike = Utils.findRequiredViewAsType(source, R.id.business_house_details_guess_you_like_ll, "field 'mLlGuessYouLike'", LinearLayout.class);
        target.mGuessYouLikeRv = Utils.findRequiredViewAsType(source, R.id.guess_you_like_rv, "field 'mGuessYouLikeRv'", RecyclerView.class);
        // The like image is bound as a field and as a click source; the handler receives the image
        // itself as v.
        view = Utils.findRequiredView(source, R.id.business_house_bottom_like_img, "field 'mImgLike' and method 'setTopButtonListener'");
        target.mImgLike = Utils.castView(view, R.id.business_house_bottom_like_img, "field 'mImgLike'", ImageView.class);
        bottomLikeImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.business_house_bottom_ll, "field 'mLlBottom'", LinearLayout.class);
        // The two bottom TextViews share setBottomButtonListener instead of the top handler, and v
        // again tells them apart.
        view = Utils.findRequiredView(source, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg' and method 'setBottomButtonListener'");
        target.mTvBottomMsg = Utils.castView(view, R.id.business_house_bottom_msg_tv, "field 'mTvBottomMsg'", TextView.class);
        bottomMsgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBottomButtonListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight' and method 'setBottomButtonListener'");
        target.mTvBottomRight = Utils.castView(view, R.id.business_house_bottom_right_tv, "field 'mTvBottomRight'", TextView.class);
        bottomRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBottomButtonListener(v);
            }
        });
        // This view has no field on the target, so its description names only the method. The
        // private field below is the sole reference kept, and it is what lets unbind detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.business_house_feed_back, "method 'setTopButtonListener'");
        businessHouseFeedBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        // Like the feedback view, this one is bound only for its click and is reachable afterwards
        // only through guessYouLikeTvClickView.
        view = Utils.findRequiredView(source, R.id.business_house_details_guess_you_like_tv, "method 'setTopButtonListener'");
        guessYouLikeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
        // Last click source, also bound only for its method. It goes to setTopButtonListener like
        // most of the others, so this one handler serves nine views in total.
        view = Utils.findRequiredView(source, R.id.business_house_details_publish_tv, "method 'setTopButtonListener'");
        publishTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTopButtonListener(v);
            }
        });
    }

    /**
     * Tears down the bindings. It can succeed once only: afterwards the target reference is gone
     * and a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        SecondDetailHouseActivity_Share target = this.target;
        // A second call finds target already null and throws instead of touching views that may
        // belong to a destroyed activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target field is cleared before any other work, so even if a later step throws, this
        // binding is already marked as unbound.
        this.target = null;

        // Sets every field the constructor assigned on the target to null; activity code that uses
        // these fields after unbind will see null and must check for it.
        target.lianxi = null;
        target.caijifangyuan = null;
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
        target.mImgLike = null;
        target.mLlBottom = null;
        target.mTvBottomMsg = null;
        target.mTvBottomRight = null;

        // Removing each listener drops the anonymous listener, and with it the captured target,
        // from the view. Then the view reference itself is dropped.
        lianxiClickView.setOnClickListener(null);
        lianxiClickView = null;
        caijifangyuanClickView.setOnClickListener(null);
        caijifangyuanClickView = null;
        backImgClickView.setOnClickListener(null);
        backImgClickView = null;
        shareImgClickView.setOnClickListener(null);
        shareImgClickView = null;
        addressImgClickView.setOnClickListener(null);
        addressImgClickView = null;
        houseNewsLlClickView.setOnClickListener(null);
        houseNewsLlClickView = null;
        sameEstateLlClickView.setOnClickListener(null);
        sameEstateLlClickView = null;
        bottomLikeImgClickView.setOnClickListener(null);
        bottomLikeImgClickView = null;
        bottomMsgClickView.setOnClickListener(null);
        bottomMsgClickView = null;
        bottomRightClickView.setOnClickListener(null);
        bottomRightClickView = null;
        // The three method-only views are detached here too; their listeners could not be reached
        // through the target because it holds no field for them.
        businessHouseFeedBackClickView.setOnClickListener(null);
        businessHouseFeedBackClickView = null;
        guessYouLikeTvClickView.setOnClickListener(null);
        guessYouLikeTvClickView = null;
        // After this line neither this object nor the views refer back to the target through the
        // bindings made here.
        publishTvClickView.setOnClickListener(null);
        publishTvClickView = null;
    }
}
