/*
 * Shows the detail page of one rental listing, with its layout and fields picked by showType: 1
 * residential, 2 shop, 3 office. init injects the route extras, places the title bar under a
 * transparent status bar and shows the section set for the type. onResume asks the presenter to
 * load by houseId and releaseId, and the presenter answers through the ShareIBusinessHouseShowView
 * callbacks that fill the banner, the details, the agent, the recommendations, the liked state,
 * the share data and the bottom buttons. getHouseInfo reads houseBean, so getHouseBean has to be
 * delivered before it. isFavorite and mScrollY are shared by the scroll listener and the favorite
 * callbacks, so the like icon reflects both the liked state and the title state.
 */
package details.sharehouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import details.adapter.SecondHouseListAdapter;
import details.adapter.kotlin.HouseItemLabelAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.adapter.GongGongGVAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.bean.ShareNums;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.SizeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.NoScrollGridView;
import lmy.com.utilslib.view.SpaceItemFourDecoration;

/**
 * 出租房源详情
 */
@Route(path = "/details/rent_details_share")
public class RentHouseShowActivity_Share extends BaseMvpActivity<ShareIBusinessHouseShowView, ShareBusinessHousePresenter<ShareIBusinessHouseShowView>> implements ShareIBusinessHouseShowView {
    /**
     * Listing id, filled by the injector with getLongExtra, so the sender must put a long extra;
     * Bundle returns the default 0 for an absent extra or one of another type. Used to load the
     * listing, build the photo page URL and open the same-estate list.
     */
    @Autowired
    long houseId;
    @BindView(R.id.business_house_details_banner)
    Banner mBanner;
    //标题
    @BindView(R.id.business_house_details_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.de_business_back_img)
    ImageView mBackImg;
    @BindView(R.id.business_house_bottom_like_img)
    ImageView mImgLike;
    @BindView(R.id.de_business_share_img)
    ImageView mShareImg;
    @BindView(R.id.business_house_details_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.business_details_ll)
    LinearLayout mBusinessDetailsLl;
    @BindView(R.id.business_house_type_rl)
    TextView mTvTypeLabel;
    @BindView(R.id.business_building_level_tv)
    TextView mTvLevelLabel;
    @BindView(R.id.business_house_addresss_tv)
    TextView mTvAddress;
    @BindView(R.id.business_house_sell_point_title)
    TextView mTvSellTitle;
    @BindView(R.id.shops_details_ll)
    LinearLayout mShopsDetailsLl;
    @BindView(R.id.busness_details_ll)
    LinearLayout mSecondHouseDetailsLl;


    @BindView(R.id.house_title_tv)
    TextView mTvTitle;
    @BindView(R.id.house_price_name_tv)
    TextView mTvPrice;
    @BindView(R.id.house_decorate_tv)
    TextView mTvTotalPrice;
    @BindView(R.id.house_floor_tv)
    TextView mTvArea;
    @BindView(R.id.house_introduction_tv)
    TextView mTvContent;
    @BindView(R.id.business_house_agent_head_img)
    CircleImageView mImgHead;
    @BindView(R.id.business_house_agent_name_tv)
    TextView mTvUserName;
    @BindView(R.id.business_house_company_name_tv)
    TextView mTvCompanyName;
    @BindView(R.id.business_house_person_label_tv1)
    TextView mTvPersonLabel1;
    @BindView(R.id.business_house_person_label_tv2)
    TextView mTvPersonLabel2;
    @BindView(R.id.business_house_person_label_tv3)
    TextView mTvPersonLabel3;
    @BindView(R.id.business_house_details_address_img)
    ImageView mImgAddress;
    @BindView(R.id.business_house_bottom_msg_tv)
    TextView mTvBottomMsg;
    @BindView(R.id.business_house_bottom_right_tv)
    TextView mTvBottomRight;
    @BindView(R.id.house_type_label_tv2)
    TextView mTvBusinessType;
    @BindView(R.id.business_details_decorate_tv)
    TextView mTvDecorateType;
    @BindView(R.id.business_house_info_release_time_tv)
    TextView mTvBusinessFloor;
    @BindView(R.id.business_house_info_property_time_tv)
    TextView mTvBusinessTime;
    @BindView(R.id.business_house_info_property_tv)
    TextView mTvBusinessPropertyFree;
    //分割
    @BindView(R.id.business_house_info_division_tv)
    TextView mTvBusinessDivision;

    @BindView(R.id.decorate_degree_tv)
    TextView mTvHouseAge;
    @BindView(R.id.house_direction_tv)
    TextView mTvToward;
    @BindView(R.id.business_house_details_privat_tv)
    TextView mTvHouseNewsTitleTv;
    @BindView(R.id.business_house_details_guess_you_like_ll)
    LinearLayout mLlGuessYouLike;
    @BindView(R.id.business_house_details_guess_you_like_rv)
    RecyclerView mGuessYouLikeRv;
    @BindView(R.id.business_house_detail_same_estate_tv)
    TextView mTvSameEstate;
    @BindView(R.id.business_house_detail_same_estate_ll)
    LinearLayout mLlSameEstate;
    @BindView(R.id.business_house_details_house_new_ll)
    LinearLayout mLlHouseNews;
    @BindView(R.id.business_house_details_house_new_title_tv)
    TextView mTvHouseNewsTitle;
    @BindView(R.id.business_house_details_house_new_content_tv)
    TextView mTvHouseNewsContent;
    //底部布局
    @BindView(R.id.business_house_bottom_ll)
    LinearLayout mLlBottom;
    @BindView(R.id.business_house_bottom_father_ll)
    LinearLayout mLlFatherBottom;
    @BindView(R.id.business_house_details_sell_point_remark_tv)
    TextView mTvRemark;

    //商铺
    @BindView(R.id.tv_shops_buiness_area)
    TextView mTvShopsBusinessArea;
    @BindView(R.id.tv_returns)
    TextView mTvReturns;
    @BindView(R.id.tv_rental)
    TextView mTvRental;
    @BindView(R.id.tv_resiude_time)
    TextView mTvResidueTime;
    @BindView(R.id.shops_assort_ll)
    LinearLayout mShopsAssortLl;
    @BindView(R.id.shops_assort_recycler_view)
    RecyclerView mShopsAssortRecyclerView;
    @BindView(R.id.tv_shops_type)
    TextView mTvShopsType;
    @BindView(R.id.tv_shops_floor)
    TextView mTvShopFloor;
    @BindView(R.id.tv_shops_total_floor)
    TextView mTvShopTotalFloor;
    @BindView(R.id.tv_shops_fitment)
    TextView mTvShopsFitment;
    @BindView(R.id.tv_width)
    TextView mTvWidth;
    @BindView(R.id.tv_deep)
    TextView mTvDeep;
    @BindView(R.id.tv_division)
    TextView mTvDivision;
    @BindView(R.id.tv_fitment)
    TextView mTvFitment;
    @BindView(R.id.tv_total_floor)
    TextView mTvFloor;
    @BindView(R.id.tv_property_free)
    TextView mTvPropertyFree;
    //看房类型
    @BindView(R.id.look_house_time)
    TextView mTvSeeHouseTime;
    //起租期
    @BindView(R.id.tv_qi_zu_qi)
    TextView tvQiZuQi;
    //门牌号
    @BindView(R.id.tv_doer_model)
    TextView mTvDoorModel;

    //剩余租期
    @BindView(R.id.tv_sheng_yu_zu_qi)
    TextView tvShengYuZuQi;
    @BindView(R.id.gv_gong_gong)
    NoScrollGridView gvGongGong;
    @BindView(R.id.gv_du_li)
    NoScrollGridView gvDuLi;
    @BindView(R.id.tv_gong_gong)
    TextView tvGongGong;
    @BindView(R.id.ll_gong_gong)
    LinearLayout LLGongGong;
    @BindView(R.id.ll_du_li)
    LinearLayout LLDuLi;
    @BindView(R.id.tv_du_li)
    TextView tvDuLi;
    @BindView(R.id.ll_gang_gong_yanse)
    LinearLayout LLGongGongYanSe;
    @BindView(R.id.ll_du_li_yanse)
    LinearLayout LLDuLiYanSe;
    @BindView(R.id.ll_zhu_zhai_cui_hao)
    LinearLayout LLZhuZhai;
    @BindView(R.id.ll_zhu_zhai_cui_haobg)
    LinearLayout LLZhuZhaiBG;
    @BindView(R.id.ll_zhu_zhai_xiangqing)
    LinearLayout LLZhuZhaiXiangQing;
    @BindView(R.id.ll_hetong)
    LinearLayout llZuLin;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    //租金支付
    @BindView(R.id.tv_zu_jin_zhi_fu)
    TextView tvZhiFu;
    //转让费
    @BindView(R.id.tv_zhuan_rang_fei)
    TextView tvZhuanRangFei;
    //满租期
    @BindView(R.id.tv_man_zu_qi)
    TextView tvManZuQi;
    //面宽
    @BindView(R.id.tv_mian_kuan)
    TextView tvMianKuan;
    //进深
    @BindView(R.id.tv_jin_shen)
    TextView tvJinShen;
    //分割
    @BindView(R.id.tv_fen_ge)
    TextView tvFenGe;
    //经营范围
    @BindView(R.id.tv_jing_ying_fan_wei)
    TextView tvJingYingFanWei;
    //物业费用
    @BindView(R.id.tv_wu_ye_fei)
    TextView tvWuYeFei;
    //楼层
    @BindView(R.id.tv_lou_ceng)
    TextView tvLouCeng;
    //总层高
    @BindView(R.id.tv_zong_ceng_gao)
    TextView tvZongCengGao;
    //装修
    @BindView(R.id.tv_zhuang_xiu)
    TextView tvZhuangXiu;
    //状态
    @BindView(R.id.tv_zhuang_tai)
    TextView tvZhuangTai;
    //亮点
    @BindView(R.id.tv_liang_dian1)
    TextView tvLiangDian1;
    //亮点
    @BindView(R.id.tv_liang_dian2)
    TextView tvLiangDian2;
    //亮点
    @BindView(R.id.tv_liang_dian3)
    TextView tvLiangDian3;
    /**
     * Whole detail payload stored by getHouseBean. getHouseInfo reads its house, supporting and
     * independent lists, and the appointment button serializes it, so it is null until the
     * presenter has delivered it.
     */
    private SecondHouseDetailBean houseBean;
    /**
     * Coordinates kept as strings and set in getHouseInfo only when the server sends them; the map
     * button does nothing while either one is empty.
     */
    String lng;
    String lat;
    /**
     * True once the title bar has any white background from scrolling and false at the top;
     * onFavoriteSuc uses it to choose the gray or the white unliked icon.
     */
    boolean mScrollY;
    @Autowired
    int houseManageType;
    private ImmersionBar immersionBar;
    RecyclerView mLabelRecyclerView;
    /**
     * Makes sure the feature list gets its spacing decoration only once. getHouseInfo runs again
     * on every resume, and each added decoration would add its offsets on top of the others.
     */
    private boolean mFeatureDecorationAdded;
    /**
     * Set from house.getId() in getHouseInfo and sent as buildingGroupId when the house news row
     * is opened; it is 0 before the first load.
     */
    int dynamicId;
    /**
     * Liked state shared by getFavorite, onFavoriteSuc and the scroll listener, and each of them
     * redraws the like icon from it.
     */
    boolean isFavorite;
    /**
     * Stays null until getShareInfo runs, and the share button does nothing while it is null.
     */
    private SecondHouseDetailBean.HouseShareInfo shareInfo;
    String loan;
    int cooperationType;
    int cooperationRate;
    int buttonType;
    /**
     * Release id injected from the route. It is sent as the id for liking, for the phone and
     * pre-collection requests, to the appointment screen and with the detail load.
     */
    @Autowired
    int releaseId;


    /**
     * Dispatches the title-bar and in-page clicks by view id. Liking only sends the request, and
     * the icon changes later when the presenter calls onFavoriteSuc. The same-estate and
     * guess-you-like lists open with isRent true and the current showType.
     */
    @OnClick({R.id.de_business_back_img, R.id.business_house_bottom_like_img,
            R.id.de_business_share_img, R.id.business_house_details_address_img,
            R.id.business_house_details_house_new_ll, R.id.business_house_detail_same_estate_ll,
            R.id.business_house_feed_back, R.id.business_house_details_guess_you_like_tv, R.id.business_house_details_publish_tv})
    public void setTopButtonListener(View view) {
        if (view.getId() == R.id.de_business_back_img) {
            finish();
        } else if (view.getId() == R.id.business_house_bottom_like_img) {
            // releaseId goes out as a string, so 57 is sent as "57".
            mPresent.requestCollect(releaseId + "");
        } else if (view.getId() == R.id.de_business_share_img) {
            if (shareInfo != null) {
                // Uses the URL, title, description and image from the server's share info.
                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
            }
        } else if (view.getId() == R.id.business_house_details_address_img) {
            // Both coordinates must be present. They are parsed with Double.parseDouble, which
            // throws NumberFormatException on text that is not a number.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                ARouter.getInstance().build("/map/map")
                        .withDouble("lat", Double.parseDouble(lat))
                        .withDouble("lng", Double.parseDouble(lng)).navigation();
            }
        } else if (view.getId() == R.id.business_house_details_house_new_ll) {
            // dynamicId is 0 until getHouseInfo has run; after that it holds the house id.
            ARouter.getInstance().build("/find/mine/FIND_HOUSE_DYNAMIC")
                    .withString("buildingGroupId", "" + dynamicId)
                    .withInt("infoType", 2)
                    .navigation();
        } else if (view.getId() == R.id.business_house_detail_same_estate_ll) {
            ARouter.getInstance().build("/details/list/community_list")
                    .withLong("id", houseId).withBoolean("isRent", true).withInt("type", showType).navigation();
        }
        else if (view.getId() == R.id.business_house_feed_back) {
            ARouter.getInstance().build("/myHousing/feedback").navigation();
        } else if (view.getId() == R.id.business_house_details_guess_you_like_tv) {
            ARouter.getInstance().build("/details/list/guess_you_like_list").withInt("type", showType).withBoolean("isRent", true).navigation();
        } else if (view.getId() == R.id.business_house_details_publish_tv) {
            ARouter.getInstance().build("/details/publish").navigation();
        }
    }


    /**
     * Handles the bottom bar. Chat is refused when the signed-in account id equals the agent's
     * accountId compared as strings, and accountId stays 0 until getAccount runs. The appointment
     * button passes releaseId and the serialized houseBean, which is null if the detail has not
     * loaded yet.
     */
    @OnClick({R.id.business_house_bottom_msg_tv, R.id.business_house_bottom_right_tv})
    public void setBottomButtonListener(View view) {
        if (view.getId() == R.id.business_house_bottom_msg_tv) {
            if (SPUtils.getAccountId().equals(accountId + "")) {
                ToastUtils.showShortToast("不能跟自己聊天");
            } else {
                CommonManger.CHATID = 1;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("otherAccountId", accountId)
                        .withBoolean("isShow", true)
                        .navigation();
            }
        } else if (view.getId() == R.id.business_house_bottom_right_tv) {
            //楼盘约看
            ARouter.getInstance().build("/details/forespeak")
                    .withInt("index", 0)
                    .withInt("houseId", releaseId)
                    .withSerializable("houseBean", houseBean)
                    .navigation();

        }
    }

    /**
     * Injected from the route, then read again in init with default 0. It selects the layout and
     * the getHouseInfo branch, and it is passed to the recommendation adapter and to the list
     * routes.
     */
    @Autowired
    int showType;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_rent_detail;
    }

    /**
     * Runs setup that uses the bound views. It injects the route extras, lays the title bar below
     * a transparent status bar, installs the scroll listener and the lease link, and then shows
     * the sections for showType.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills houseId, releaseId, showType and houseManageType from the Intent through the
        // generated injector. This must come before any use of those fields.
        ARouter.getInstance().inject(this);
        Log.i("SSSS", "houseManageType==" + houseManageType);
        immersionBar = ImmersionBar.with(this);
        // fitsSystemWindows(false) with a transparent status bar lets the banner draw under the
        // status bar, so the title bar is pushed down next.
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        // The cast requires mTitleRl's parent to be a FrameLayout. The top margin equals the
        // status bar height, so the title sits just below it.
        FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) mTitleRl.getLayoutParams();
        relativeParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mTitleRl.setLayoutParams(relativeParams);

        getScrollListener();
        // The lease contract row opens a fixed page in the in-app web view.
        llZuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.housing.example/lease/publish/0").navigation();
            }
        });
        // Reads showType again with default 0 and replaces the injected value. When the extra is
        // absent, the switch below matches no case and the layout stays as inflated.
        showType = getIntent().getIntExtra("showType", 0);
        Log.e("类型",showType+".....");
        // The branches in getHouseInfo mark 1 as residential, 2 as shop and 3 as office. Each case
        // here shows its own detail block and changes the address and selling-point headings.
        switch (showType) {
            case 1:
                mTvAddress.setText("小区信息");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mTvTypeLabel.setVisibility(View.GONE);
                mTvLevelLabel.setVisibility(View.GONE);
                mSecondHouseDetailsLl.setVisibility(View.VISIBLE);
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("核心卖点");
                LLZhuZhaiXiangQing.setVisibility(View.VISIBLE);
                LLZhuZhaiBG.setVisibility(View.VISIBLE);
                LLZhuZhai.setVisibility(View.VISIBLE);
                gvGongGong.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvAddress.setText("商铺地址");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mShopsDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商铺卖点");

                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                // Shops hide both facility tabs.
                LLDuLi.setVisibility(View.GONE);
                LLGongGong.setVisibility(View.GONE);
                break;
            case 3:
                mTvAddress.setText("商务楼地址");
                mBusinessDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商务楼卖点");

                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                // Offices hide the residential block.
                LLZhuZhai.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fades the title bar with scrolling through three states. At the top it is transparent with
     * white icons and light status bar text. While the scroll is inside the title-plus-status-bar
     * height, the alpha of its white background grows. Past that height it is opaque white with
     * gray icons and dark status bar text.
     */
    private void getScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int i3) {
                // Measured on each scroll event, because the title height is known only after
                // layout.
                int height = mTitleRl.getHeight();
                int statusBarHeight = ImmersionBar.getStatusBarHeight(RentHouseShowActivity_Share.this);
                // The fade distance is the title bar height plus the status bar height, both in
                // pixels.
                int distanceY = height + statusBarHeight;
                if (scrollY <= 0) {   //设置标题的背景颜色
                    mScrollY = false;
                    mTitleRl.setBackgroundResource(R.color.transparent);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_w);
                    // The liked icon is the same in all three states; only the unliked icon
                    // switches between white and gray.
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_w);
                    immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                } else if (scrollY > 1 && scrollY < distanceY) { //滑动中的状态
                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    // Alpha grows linearly to 255 across the fade distance. For example, a 48 px
                    // title and a 24 px status bar give 72, and scrollY 36 gives 36*255/72 = 127
                    // after integer division.
                    mTitleRl.getBackground().setAlpha(scrollY * 255 / distanceY);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    immersionBar.statusBarColor(R.color.v3_white).fitsSystemWindows(false).init();
                } else {
                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    mTitleRl.getBackground().setAlpha(255);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    // Dark status bar text is used once the background is opaque white.
                    immersionBar.statusBarColor(R.color.v3_white).statusBarDarkFont(true).init();
                }
            }
        });
    }


    @Override
    public Context onContext() {
        return this;
    }

    /**
     * Installs the banner and pre-collection click handlers; the listing data itself is loaded in
     * onResume.
     */
    @Override
    protected void initData() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position is ignored. The URL is APP_PHOTO followed by houseId and
                // ?second=1, so houseId 42 gives APP_PHOTO + "42?second=1".
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", Api.APP_PHOTO+houseId+"?second=1").navigation();
            }
        });
        caijifangyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The JSON body holds the signed-in account id, the login token and releaseId as
                // id.
                Map<String, Object> paramsClear = new HashMap<>();
                paramsClear.put("accountId", SPUtils.getAccountId());
                paramsClear.put("loginToken", SPUtils.getLoginToKen());
                paramsClear.put("id", releaseId);
                // The response is a ShareNums.ContentBean that carries a type and a num.
                Observable<BaseHttpResult<ShareNums.ContentBean>> observable = Api.getDefault().beforeCollection(Api.postJson(new Gson().toJson(paramsClear)));
                // Shows a progress dialog, and the request is disposed when the activity is
                // destroyed.
                HttpUtil.getInstance().getBuilder().create(observable)
                        .showProgress(true, mContext)
                        .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscriber(new ProgressSubscriber<ShareNums.ContentBean>() {
                            @Override
                            protected void onLoadSuccess(ShareNums.ContentBean bean) {
                                // The server's type picks the next screen. Types 1 and 3 receive
                                // nums and id, type 4 receives nums only, type 2 receives no
                                // extras, and any other type opens nothing.
                                if (bean.type == 1) {
                                    Intent intent = new Intent(RentHouseShowActivity_Share.this, ShareType1Activity.class);
                                    intent.putExtra("nums", "" + bean.num);
                                    intent.putExtra("id", "" + releaseId);
                                    startActivity(intent);
                                } else if (bean.type == 2) {
                                    Intent intent = new Intent(RentHouseShowActivity_Share.this, ShareType2Activity.class);
                                    startActivity(intent);
                                } else if (bean.type == 3) {
                                    Intent intent = new Intent(RentHouseShowActivity_Share.this, ShareType3Activity.class);
                                    intent.putExtra("nums", "" + bean.num);
                                    intent.putExtra("id", "" + releaseId);
                                    startActivity(intent);
                                } else if (bean.type == 4) {
                                    Intent intent = new Intent(RentHouseShowActivity_Share.this, ShareType4Activity.class);
                                    intent.putExtra("nums", "" + bean.num);
                                    startActivity(intent);

                                }
                            }

                            // Failures are ignored, so the user sees nothing.
                            @Override
                            protected void onLoadError(String message) {
                            }
                        });


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the whole detail on every resume. Every presenter callback can therefore run
        // more than once, and the view code has to tolerate repeated calls.
        mPresent.getBusinessHouseShowInfo("" + houseId, "" + releaseId);
    }

    /**
     * The presenter created here is bound to this view and calls the get* callbacks below.
     */
    @Override
    protected ShareBusinessHousePresenter<ShareIBusinessHouseShowView> createPresent() {
        return new ShareBusinessHousePresenter<>(this);
    }

    /**
     * Requests bound with this transformer end when the activity is destroyed.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void setCurrentStyle(int type) {
        Log.i("SSSS", "type==!!" + type);
    }

    /**
     * Must arrive before getHouseInfo, which reads this field.
     */
    @Override
    public void getHouseBean(SecondHouseDetailBean houseBean) {
        this.houseBean = houseBean;
    }

    /**
     * Fills the common fields first, then rewrites the shared price, total-price and area labels
     * for each showType. Residential shows monthly rent, layout and area. Shops show monthly rent,
     * unit price and area plus the shop terms. Offices show rent with a unit chosen by
     * getRentPriceType. Finally, the dash-separated characteristics become feature tags.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getHouseInfo(SecondHouseDetailBean.House house) {
        Log.i("SSSS", "getHouseInfo");
        dynamicId = house.getId();
        // Takes the pay method from the stored houseBean, not from the house argument, so
        // getHouseBean must have run first.
        tvZhiFu.setText(houseBean.getHouse().getPayMethodName());
        mTvTitle.setText(house.getSaying());
        mTvContent.setText(house.getEstateName() + " " + house.getAreaAddress());
        mTvTypeLabel.setText(house.getBuildingType());
        // These three labels are defaults, and each showType branch below rewrites some of them.
        mTvPrice.setText(house.getPrice() + "元/㎡");//价钱
        mTvTotalPrice.setText(house.getTotalPrice() + "万元");
        mTvArea.setText(house.getHouseArea() + "㎡");
        String peripheryPic = house.getPeripheryPic();
        if (!TextUtils.isEmpty(peripheryPic)) {
            Glide.with(this).load(peripheryPic).into(mImgAddress);
        }
        mTvRemark.setText(house.getRemark());

        // Coordinates are overwritten only when present, so a later reload without them keeps the
        // earlier values.
        if (house.getLng() != null) {
            lng = house.getLng();
        }
        if (house.getLat() != null) {
            lat = house.getLat();
        }
        // The two tabs switch between the shared and the private facilities grids, their underline
        // bars and their text colors. 0xff333333 marks the selected tab and 0xff666666 the other.
        LLGongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gvGongGong.setVisibility(View.VISIBLE);
                LLDuLiYanSe.setVisibility(View.GONE);
                LLGongGongYanSe.setVisibility(View.VISIBLE);
                tvDuLi.setTextColor(0xff666666);
                tvGongGong.setTextColor(0xff333333);
                gvDuLi.setVisibility(View.GONE);
            }
        });
        LLDuLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGongGong.setTextColor(0xff666666);
                tvDuLi.setTextColor(0xff333333);
                gvDuLi.setVisibility(View.VISIBLE);
                LLDuLiYanSe.setVisibility(View.VISIBLE);
                LLGongGongYanSe.setVisibility(View.GONE);
                gvGongGong.setVisibility(View.GONE);
            }
        });

        // Every load resets the view to the shared-facilities tab.
        gvGongGong.setVisibility(View.VISIBLE);
        gvDuLi.setVisibility(View.GONE);
        // Both adapters are rebuilt from houseBean on each load.
        gvGongGong.setAdapter(new GongGongGVAdapter(mContext, houseBean.getSupporting()));
        gvDuLi.setAdapter(new GongGongGVAdapter(mContext, houseBean.getIndependent()));
        Log.e("长度","..."+houseBean.getSupporting().size());

        // In the residential branch, mTvTotalPrice first shows the building type and is replaced
        // by the building model type when that is not empty.
        if (showType == 1) {//住宅
            tv2.setText("户型");
            mTvTotalPrice.setText(house.getBuildingType());
            if (!TextUtils.isEmpty(house.getRenovationName())) {
                mTvFitment.setText(house.getRenovationName());
            }
            mTvFloor.setText(house.getFloor() + "楼");
            // A look type of 1 shows the view-any-time text; every other value shows the
            // book-ahead text.
            if (house.getLookType() == 1) {
                mTvSeeHouseTime.setText("随时看房");
            } else {
                mTvSeeHouseTime.setText("提前预约");
            }
            tv1.setText(house.getPayMethodName());
            tv2.setText("户型");
            tv3.setText("面积");
            mTvPrice.setText(house.getRentPrice() + "元/月");
            if (!TextUtils.isEmpty(house.getBuildingModelType())) {
                mTvTotalPrice.setText(house.getBuildingModelType());
            }
            mTvToward.setText(house.getOrientationName());
            if (house.getHouseYear() != null) {
                mTvHouseAge.setText(house.getHouseYear() + "年");
            }
        } else if (showType == 2) { //商铺
            // In the shop branch, monthly rent goes into mTvPrice and unit price into
            // mTvTotalPrice. The shop terms (transfer fee, lease periods, property fee, size,
            // division, business scope, floors, status) fill both the rental detail block and the
            // shop detail block.
            if (!TextUtils.isEmpty(house.getPropertyPrice())) {
                mTvPropertyFree.setText(house.getPropertyPrice() + "元/㎡·月");
            }
            tv1.setText(house.getPayMethodName());
            mTvPrice.setText(house.getRentPrice() + "元/每月");
            if (!TextUtils.isEmpty(house.getTransferPrice())) {
                tvZhuanRangFei.setText(house.getTransferPrice() + "元");
            }
            Log.e("数据", house.getLeaseMonth() + "/.//////");
            if (!TextUtils.isEmpty("" + house.getLessRentMonth())) {
                tvQiZuQi.setText(house.getLessRentMonth() + "年");
            }
            if (!TextUtils.isEmpty(house.getRentPrice())) {
                mTvPrice.setText(house.getRentPrice() + "元/月");
            }
            // Replaces the pay-method text set above with a fixed monthly-rent label.
            tv1.setText("月租");
            tv2.setText("单价");
            tv3.setText("面积");
            mTvTotalPrice.setText(house.getPrice() + "元/㎡");//单价
            mTvArea.setText(house.getHouseArea() + "㎡");

            if (!TextUtils.isEmpty("" + house.getPropertyPrice())) {
                tvWuYeFei.setText(house.getPropertyPrice() + "元/年");
            }
            if (!TextUtils.isEmpty("" + house.getWidth())) {
                tvMianKuan.setText(house.getWidth() + "米");
            }
            if (!TextUtils.isEmpty("" + house.getDeep())) {
                tvJinShen.setText(house.getDeep() + "米");
            }
            // Division is shown as yes or no in both the rental block and the shop block.
            if (house.getDivision() == true) {
                tvFenGe.setText("是");
            } else {
                tvFenGe.setText("否");
            }

            if (!TextUtils.isEmpty("" + house.getOperation())) {
                tvJingYingFanWei.setText(house.getOperation());
            }
            if (!TextUtils.isEmpty("" + house.getFreeRentMonth())) {
                tvManZuQi.setText(house.getFreeRentMonth() + "年");
            }

            if (!TextUtils.isEmpty("" + house.getRenovationName())) {
                tvZhuangXiu.setText(house.getRenovationName());
            }


            tvLouCeng.setText(house.getFloor() + "层");
            tvZongCengGao.setText(house.getTotalFloor() + "");
            if (!TextUtils.isEmpty("" + house.getShopStatusName())) {
                tvZhuangTai.setText(house.getShopStatusName());
            }

            if (house.getLeaseMonth() != null) {
                tvShengYuZuQi.setText(house.getLeaseMonth() + "年");
            }
            if (!TextUtils.isEmpty(house.getWidth())) {
                mTvWidth.setText(house.getWidth() + "m");
            }
            if (!TextUtils.isEmpty(house.getDeep())) {
                mTvDeep.setText(house.getDeep() + "m");
            }
            mTvDivision.setText(house.getDivision() ? "是" : "否");
            if (!TextUtils.isEmpty(house.getOperation())) {
                mTvShopsBusinessArea.setText(house.getOperation());
            }
            mTvReturns.setText(house.getReturnRate() + "%");
            mTvRental.setText(house.getProfitMonth() + "/月");
            mTvShopFloor.setText(house.getFloor() + "层");
            mTvShopTotalFloor.setText(house.getTotalFloor() + "层");
            if (!TextUtils.isEmpty(house.getShopStatusName())) {
                mTvShopsType.setText(house.getShopStatusName());
            }
            if (!TextUtils.isEmpty(house.getRenovationName())) {
                mTvShopsFitment.setText(house.getRenovationName());
            }
        } else if (showType == 3) { //写字楼
            // In the office branch, the grade label is made visible. The unit after the price
            // depends on getRentPriceType: 1 is per month, 2 per square metre, 3 per square metre
            // per day. Any other value keeps the earlier total-price text.
            mTvLevelLabel.setVisibility(View.VISIBLE);
            tv1.setText(house.getPayMethodName());
            mTvPrice.setText(house.getRentPrice() + "元/㎡");//价钱
            if (house.getRentPriceType() == 1) {
                mTvTotalPrice.setText(house.getPrice() + "元/月");//总价
            }

            if (house.getRentPriceType() == 1) {
                mTvTotalPrice.setText(house.getPrice() + "元/月");//价钱
            }
            if (house.getRentPriceType() == 2) {
                mTvTotalPrice.setText(house.getPrice() + "元/㎡");//价钱
            }
            if (house.getRentPriceType() == 3) {
                mTvTotalPrice.setText(house.getPrice() + "元/㎡/天");//价钱
            }
            if (!TextUtils.isEmpty(house.getGrade())) {
                mTvLevelLabel.setText(house.getGrade());//等级
            }
            if (!TextUtils.isEmpty(house.getBuildingType())) {
                mTvBusinessType.setText(house.getBuildingType());
            }
            if (!TextUtils.isEmpty(house.getRenovationName())) {
                mTvDecorateType.setText(house.getRenovationName());
            }
            if (!TextUtils.isEmpty(house.getPropertyPrice())) {
                mTvBusinessPropertyFree.setText(house.getPropertyPrice() + "元/㎡·月");
            }
            mTvBusinessDivision.setText(house.getDivision() ? "是" : "否");
            mTvBusinessFloor.setText(house.getFloor() + "层");
            mTvBusinessTime.setText(house.getHouseYear() + "年");
        }
        // Characteristic text such as "a-b-c" is split on "-" into three tags. When it is empty,
        // the whole feature section is hidden instead.
        if (!TextUtils.isEmpty(house.getCharacteristic())) {
            int margin = SizeUtils.dp2px(this, 7);
            List<String> split = Arrays.asList(house.getCharacteristic().split("-"));
            HouseItemLabelAdapter labelAdapter = new HouseItemLabelAdapter(split);
            labelAdapter.isBalck();
            // The layout manager and the adapter are replaced on every load; only the decoration
            // is guarded.
            mSecondHouseFeatureRv.setLayoutManager(new AutoLineFeedLayoutManager(this, false));
            //设置RecyclerView中的Item的间距
            if (!mFeatureDecorationAdded) {
                mSecondHouseFeatureRv.addItemDecoration(new SpaceItemFourDecoration(margin, margin, margin, margin));
                mFeatureDecorationAdded = true;
            }
            mSecondHouseFeatureRv.setAdapter(labelAdapter);
        } else {
            // Once hidden here, the section stays hidden for the life of the activity, because
            // only init makes it visible.
            mSecondHouseFeatrueLl.setVisibility(View.GONE);
        }

    }


    /**
     * Collects each picture's path in order and starts the banner with them; an empty list starts
     * it with no images. The image loader is set again on every call.
     */
    @Override
    public void getBannerData(List<SecondHouseDetailBean.HousePic> housePic) {
        Log.i("SSSS", "getBannerData");
        mBanner.setImageLoader(new GlideImageLoader());
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < housePic.size(); i++) {
            bannerList.add(housePic.get(i).getPicPath());
        }
        mBanner.setImages(bannerList);
        mBanner.start();
    }

    /**
     * Reveals the news heading and row. The title view gets the news content, and the content view
     * gets the formatted creation date.
     */
    @Override
    public void getHouseNews(SecondHouseDetailBean.HouseNews houseNews) {
        Log.i("SSSS", "getHouseNews");
        mTvHouseNewsTitleTv.setVisibility(View.VISIBLE);
        mLlHouseNews.setVisibility(View.VISIBLE);
        mTvHouseNewsTitle.setText(houseNews.getContent());
        mTvHouseNewsContent.setText(houseNews.getCreateDateFormat());
    }

    /**
     * Agent account id, 0 until getAccount runs. It is used as the chat partner and compared with
     * the signed-in id.
     */
    int accountId = 0;

    /**
     * Loads the avatar, falling back to the app logo on error, and shows one label per
     * authentication level: 1 shows the first, 2 the first two, 3 or more all three. Labels are
     * only ever shown here and never hidden, so a lower level on reload keeps the earlier labels.
     */
    @Override
    public void getAccount(SecondHouseDetailBean.Account account) {
        Log.i("SSSS", "getAccount");
        accountId = account.getAccountId();
        Glide.with(this).load(account.getAvatar()).error(R.mipmap.app_logo).into(mImgHead);
        mTvUserName.setText(account.getUserName());
        mTvCompanyName.setText(account.getCompanyName());
        if (account.getAuthenticationFlag() >= 3) {
            mTvPersonLabel1.setVisibility(View.VISIBLE);
            mTvPersonLabel2.setVisibility(View.VISIBLE);
            mTvPersonLabel3.setVisibility(View.VISIBLE);
        } else if (account.getAuthenticationFlag() == 2) {
            mTvPersonLabel1.setVisibility(View.VISIBLE);
            mTvPersonLabel2.setVisibility(View.VISIBLE);
        } else if (account.getAuthenticationFlag() == 1) {
            mTvPersonLabel1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty list leaves the section as it is. Clicking an item opens the business house detail
     * route with this showType and the item's releaseId and id. The raw List cast lets the typed
     * list reach SecondHouseListAdapter.
     */
    @Override
    public void getCommendList(List<? extends EstateListBean> commendList) {
        Log.i("SSSS", "getCommendList");
        if (commendList.size() > 0) {
            mLlGuessYouLike.setVisibility(View.VISIBLE);
            mGuessYouLikeRv.setLayoutManager(new LinearLayoutManager(this));
            SecondHouseListAdapter mSecondHouseListAdapter = new SecondHouseListAdapter((List) commendList, showType);
            mGuessYouLikeRv.setAdapter(mSecondHouseListAdapter);
            mSecondHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    Log.i("SSSS", "mGuessYouLikeRv.item");
                    ARouter.getInstance().build("/details/business_house_show")
                            .withInt("showType", showType)
                            .withInt("releaseId", ((EstateListBean) commendList.get(i)).getReleaseId())
                            .withLong("houseId", ((EstateListBean) commendList.get(i)).getId()).navigation();
                }
            });
        }
    }

    /**
     * Records the server's liked state and draws the icon for the transparent title, using the
     * white unliked image whatever the scroll position.
     */
    @Override
    public void getFavorite(boolean favorite) {
        Log.i("SSSS", "getFavorite");
        isFavorite = favorite;
        if (favorite) {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min);
        } else {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
        }
    }

    /**
     * Stored for the share button, which does nothing until this has run.
     */
    @Override
    public void getShareInfo(SecondHouseDetailBean.HouseShareInfo shareInfo) {
        Log.i("SSSS", "getShareInfo");
        this.shareInfo = shareInfo;
    }


    @Override
    public void getSupportingList(List<SecondHouseDetailBean.Supporting> facilities) {
    }

    /**
     * Chooses the bottom actions: 1 shows message and pre-collection, 2 message only, 3
     * pre-collection only, 4 neither. Other values leave message and pre-collection as they were.
     * The switch unboxes the Integer, so a null value throws NullPointerException.
     */
    @Override
    public void getButtonType(Integer buttonType) {
        Log.i("SSSS", "getButtonType");
        Log.i("SSSS", "getButtonType");
        Log.i("SSSS", "buttonType==" + buttonType);
        this.buttonType = buttonType;
        switch (buttonType) {
            case 1:
                mTvBottomMsg.setVisibility(View.VISIBLE);
                lianxi.setVisibility(View.GONE);
                caijifangyuan.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvBottomMsg.setVisibility(View.VISIBLE);
                lianxi.setVisibility(View.GONE);
                caijifangyuan.setVisibility(View.GONE);
                break;
            case 3:
                lianxi.setVisibility(View.GONE);
                mTvBottomMsg.setVisibility(View.GONE);
                caijifangyuan.setVisibility(View.VISIBLE);
                break;
            case 4:
                lianxi.setVisibility(View.GONE);
                mTvBottomMsg.setVisibility(View.GONE);
                caijifangyuan.setVisibility(View.GONE);

                break;
        }
        // lianxi ends hidden for every type. Its listener, installed again on each call, asks the
        // server for a phone number for releaseId and dials it.
        lianxi.setVisibility(View.GONE);
        lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> paramsClear = new HashMap<>();
                paramsClear.put("accountId", SPUtils.getAccountId());
                paramsClear.put("loginToken", SPUtils.getLoginToKen());
                paramsClear.put("id", releaseId);
                // Sends the same account, token and releaseId body as the pre-collection request.
                Observable<BaseHttpResult<Object>> observable = Api.getDefault().getPhone(Api.postJson(new Gson().toJson(paramsClear)));
                HttpUtil.getInstance().getBuilder().create(observable)
                        .showProgress(true, mContext)
                        .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscriber(new ProgressSubscriber<Object>() {
                            @Override
                            protected void onLoadSuccess(Object bean) {
                                // The success payload is cast to String, so a result of another
                                // type throws ClassCastException.
                                callPhone((String) bean);
                            }

                            @Override
                            protected void onLoadError(String message) {
                            }
                        });
            }
        });
    }

    /**
     * Requests CALL_PHONE at runtime and dials through Utils.callPhone only when the permission is
     * granted; a denial does nothing. mContext must be an Activity for the cast to succeed.
     */
    public void callPhone(final String phoneNuber) {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions
                .request("android.permission.CALL_PHONE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//用户同意权限,执行我们的操作
                            Utils.callPhone(phoneNuber, mContext);
                        }
                    }
                });
    }

    @Override
    public void getLoan(String loan) {
        Log.i("SSSS", "getLoan");
        this.loan = loan;
    }

    @Override
    public void getCooperationType(Integer cooperationType) {
        this.cooperationType = cooperationType;
    }


    @Override
    public void getCooperationRate(Integer cooperationRate) {
        this.cooperationRate = cooperationRate;
    }

    /**
     * Flips the local liked state after a successful like request instead of reading it back. When
     * unliked, it uses the gray icon if the title bar is white (mScrollY true) and the white icon
     * at the top, matching the scroll listener.
     */
    @Override
    public void onFavoriteSuc() {
        if (!isFavorite) {
            isFavorite = true;
            mImgLike.setImageResource(R.drawable.circle_play_zan_min);
        } else {
            isFavorite = false;
            if (mScrollY) {
                mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
            } else {
                mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
            }
        }

    }

    @Override
    public void oncooperationSuc() {
        ToastUtils.showShortToast("合作成功");
    }

    @Override
    public void onLoadError() {

    }

    /**
     * Contact button. getButtonType hides it and attaches the phone request.
     */
    @BindView(R.id.lianxi)
    TextView lianxi;

    /**
     * Pre-collection button. initData attaches the request whose result type selects a ShareType
     * screen, and getButtonType shows it for types 1 and 3.
     */
    @BindView(R.id.caijifangyuan)
    TextView caijifangyuan;

    @BindView(R.id.second_house_feature_rv)
    RecyclerView mSecondHouseFeatureRv;
    /**
     * Feature tag section. init shows it for types 1 to 3, and getHouseInfo hides it when there
     * are no characteristics.
     */
    @BindView(R.id.second_house_featrue_ll)
    LinearLayout mSecondHouseFeatrueLl;

    /**
     * Opens the fault page first and then finishes, so the fault page replaces this screen.
     */
    @Override
    public void error() {
        ARouter.getInstance().build("/baselibary/house_fault").navigation();
        finish();
    }
}
