/*
 * Shows one house listing, chosen by releaseId, in one of three layouts picked by showType (1, 2
 * or 3). On every resume it passes showType to the presenter and requests the listing. The
 * ShareIBusinessHouseShowView callbacks below each fill one part of the screen: banner, house
 * fields, agent, news, recommendations, favourite state, bottom buttons and share data. They also
 * store ids, coordinates and beans that the click handlers read later. A scroll listener fades the
 * title bar from transparent to white and keeps mScrollY so the favourite icon picks a matching
 * tint. Two buttons post the logged-in account with releaseId to the server: one dials the
 * returned phone number, the other opens a share screen chosen by the returned type.
 */
package details.sharehouse;

import android.Manifest;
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
import com.model_housing_details.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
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
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.SizeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.SpaceItemFourDecoration;

@Route(path = "/details/second_details_share")
public class SecondDetailHouseActivity_Share extends BaseMvpActivity<ShareIBusinessHouseShowView, ShareBusinessHousePresenter<ShareIBusinessHouseShowView>> implements ShareIBusinessHouseShowView {
    @BindView(R2.id.lianxi)
    TextView lianxi;
    @BindView(R2.id.caijifangyuan)
    TextView caijifangyuan;
    @BindView(R2.id.de_business_back_img)
    ImageView mBackImg;
    @BindView(R2.id.business_details_top_banner)
    Banner mBanner;
    @BindView(R2.id.second_house_details_ll)
    LinearLayout mSecondHouseDetailsLl;
    @BindView(R2.id.shops_assort_ll)
    LinearLayout mShopsAssortLl;
    @BindView(R2.id.shops_details_ll)
    LinearLayout mShopsDetailsLl;
    @BindView(R2.id.business_title_rl)
    RelativeLayout mTitleRl;

    @BindView(R2.id.business_details_title_tv)
    TextView mTvTitle;
    @BindView(R2.id.shops_details_content_tv)
    TextView mTvContent;

    @BindView(R2.id.business_details_total_price_tv)
    TextView mTvTotalPrice;
    @BindView(R2.id.shops_details_price_tv)
    TextView mTvPrice;
    @BindView(R2.id.business_details_label_type_tv)
    TextView mTvTypeLabel;

    @BindView(R2.id.business_details_useful_area_tv)
    TextView mTvArea;
    @BindView(R2.id.business_house_details_address_img)
    ImageView mImgAddress;
    @BindView(R2.id.business_details_level_label_tv)
    TextView mTvLevelLabel;

    @BindView(R2.id.business_details_address_tv)
    TextView mTvAddress;

    @BindView(R2.id.business_details_company_name_tv)
    TextView mTvCompanyName;
    @BindView(R2.id.business_details_person_label1_tv)
    TextView mTvPersonLabel1;
    @BindView(R2.id.business_details_person_label2_tv)
    TextView mTvPersonLabel2;
    @BindView(R2.id.business_details_person_label3_tv)
    TextView mTvPersonLabel3;

    @BindView(R2.id.business_details_person_remark_tv)
    TextView mTvRemark;
    @BindView(R2.id.de_business_share_img)
    ImageView mShareImg;

    @BindView(R2.id.business_house_bottom_right_tv)
    TextView mTvBottomRight;
    @BindView(R2.id.business_details_business_division_tv)
    TextView mTvBusinessDivision;
    @BindView(R2.id.business_details_decorate_type_tv)
    TextView mTvDecorateType;


    @BindView(R2.id.business_details_business_type_tv)
    TextView mTvBusinessType;
    @BindView(R2.id.business_details_business_time_tv)
    TextView mTvBusinessTime;
    @BindView(R2.id.business_details_business_floor_tv)
    TextView mTvBusinessFloor;
    @BindView(R2.id.business_details_business_property_tv)
    TextView mTvBusinessPropertyFree;

    @BindView(R2.id.business_details_top_head_circle_img)
    CircleImageView mImgHead;

    @BindView(R2.id.business_details_address_ll)
    LinearLayout mBusinessDetailsLl;
    /**
     * showType 1, 2 and 3 each have a branch in setCurrentStyle and getHouseInfo; any other value,
     * such as 0, leaves the inflated layout untouched and fills no type-specific rows.
     */
    @Autowired
    int showType;

    @BindView(R2.id.business_details_user_name_tv)
    TextView mTvUserName;

    @BindView(R2.id.business_house_details_house_new_ll)
    LinearLayout mLlHouseNews;

    @BindView(R2.id.business_details_house_news_content_tv)
    TextView mTvHouseNewsContent;

    @BindView(R2.id.business_details_house_new_title_tv)
    TextView mTvHouseNewsTitle;

    @BindView(R2.id.business_details_house_new_title2_tv)
    TextView mTvHouseNewsTitleTv;

    @BindView(R2.id.business_house_bottom_msg_tv)
    TextView mTvBottomMsg;

    @BindView(R2.id.business_house_bottom_ll)
    LinearLayout mLlBottom;

    @BindView(R2.id.business_details_same_estate_tv)
    TextView mTvSameEstate;

    @BindView(R2.id.business_details_sell_title_tv)
    TextView mTvSellTitle;

    @BindView(R2.id.business_house_detail_same_estate_ll)
    LinearLayout mLlSameEstate;


    /**
     * Kept whole so the right bottom button can pass it as a Serializable extra; it is null until
     * getHouseBean runs.
     */
    private SecondHouseDetailBean houseBean;

    /**
     * 坐标
     */
    String mLat;
    /**
     * Both are parsed with Double.parseDouble when the address image is tapped, and that tap does
     * nothing unless both are non-empty.
     */
    String mLng;

    /**
     * Set from the server in getFavorite, flipped locally in onFavoriteSuc, and read by the scroll
     * listener to choose the like icon.
     */
    boolean isFavorite;
    @BindView(R2.id.business_house_bottom_like_img)
    ImageView mImgLike;
    /**
     * 动态id
     */
    int dynamicId;

    /**
     * Until getShareInfo stores a value, the share button does nothing.
     */
    private SecondHouseDetailBean.HouseShareInfo shareInfo;
    /**
     * 二手房详情
     */
    @BindView(R2.id.second_house_detail_fitment_tv)
    TextView mTvFitment;
    @BindView(R2.id.second_house_detail_floor_tv)
    TextView mTvFloor;
    @BindView(R2.id.second_house_detail_see_house_time_tv)
    TextView mTvSeeHouseTime;

    @BindView(R2.id.second_house_detail_Toward_tv)
    TextView mTvToward;
    @BindView(R2.id.second_house_detail_house_age_tv)
    TextView mTvHouseAge;

    @BindView(R2.id.second_house_features_rv)
    RecyclerView mSecondHouseFeatureRv;

    @BindView(R2.id.second_house_feature_ll)
    LinearLayout mSecondHouseFeatrueLl;
    /**
     * Stored for every type, but mTvLoans only shows it when showType is 1.
     */
    String loan;

    @BindView(R2.id.business_details_loans_tv)
    TextView mTvLoans;
    @BindView(R2.id.business_details_loans_layout)
    LinearLayout mLoansItemLl;

    @BindView(R2.id.guess_you_like_rv)
    RecyclerView mGuessYouLikeRv;

    @BindView(R2.id.business_details_estate_layout)
    LinearLayout mLlGuessYouLike;
    private ImmersionBar immersionBar;

    /**
     * 户型
     */
    @BindView(R2.id.linear_shops_details_doorModelType)
    TextView mTvDoorModel;

    /**
     * 商铺
     */
    //租金收益
    @BindView(R2.id.linear_shops_details_rental)
    TextView mTvRental;
    //置业回报
    @BindView(R2.id.linear_shops_details_returns)
    TextView mTvReturns;
    //物业费
    @BindView(R2.id.linear_shops_details_propertyFree)
    TextView mTvPropertyFree;
    //铺位属性
    @BindView(R2.id.linear_shops_details_shopsType)
    TextView mTvShopsType;
    //经营范围
    @BindView(R2.id.linear_shops_details_shopsBusinessArea)
    TextView mTvShopsBusinessArea;
    //是否可分割
    @BindView(R2.id.linear_shops_details_division)
    TextView mTvDivision;
    //所在楼层
    @BindView(R2.id.linear_shops_details_shopFloor)
    TextView mTvShopFloor;
    //总楼层
    @BindView(R2.id.linear_shops_details_shopTotalFloor)
    TextView mTvShopTotalFloor;
    //装修情况
    @BindView(R2.id.linear_shops_details_shopsFitment)
    TextView mTvShopsFitment;
    //剩余租期
    @BindView(R2.id.linear_shops_details_residueTime)
    TextView mTvResidueTime;
    //宽度
    @BindView(R2.id.linear_shops_details_width)
    TextView mTvWidth;
    //深度
    @BindView(R2.id.linear_shops_details_deep)
    TextView mTvDeep;

    RecyclerView mLabelRecyclerView;
    /**
     * Starts false and is set once; nothing resets it while the Activity lives.
     */
    private boolean mFeatureDecorationAdded;

    /**
     * 商铺配套列表
     */
    @BindView(R2.id.shops_assort_rv)
    RecyclerView mShopsAssortRecyclerView;
    //房源类型
    @Autowired
    int houseManageType;
    /**
     * True once the page is scrolled off the top, so onFavoriteSuc picks the dark unliked icon
     * instead of the white one.
     */
    boolean mScrollY;
    @Autowired
    int releaseId;
    @BindView(R2.id.business_details_scrollView)
    NestedScrollView mScrollView;

    int buttonType;
    int cooperationType;
    int cooperationRate;

    /**
     * Reads releaseId with default 0 first. Because the injector uses the field's current value as
     * its default, the field still ends up holding 0 when the extra is absent.
     */
    @Override
    protected int getContentView() {
        releaseId = getIntent().getIntExtra("releaseId", 0);
        return R.layout.activity_share_second_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs the generated injector. An absent extra leaves the field as it was.
        ARouter.getInstance().inject(this);
        Log.i("SSSS", "houseManageType==" + houseManageType);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        // Re-reads showType with default 0, so a missing extra gives 0, which matches none of the
        // type branches in this class.
        showType = getIntent().getIntExtra("showType", 0);
        // Pushes the title bar down by the status bar height, because the status bar is made
        // transparent and content is not fitted to system windows.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTitleRl.getLayoutParams();
        lp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mTitleRl.setLayoutParams(lp);
        // Attaches the fade listener to mScrollView.
        getScrollListener();
    }


    @Override
    protected void initData() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped position is ignored; every picture opens the same photo page. For
                // example, releaseId 42 gives Api.APP_PHOTO followed by "42?second=1".
                ARouter.getInstance().build("/app/web/view").withString("pagerUrl", Api.APP_PHOTO + releaseId + "?second=1").navigation();
            }
        });

    }

    /**
     * Runs on every resume, not just the first, so the listing is requested again each time the
     * screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresent.setCurrentStyle(showType);
        // The first argument is an empty string, and releaseId is sent as text, so 42 becomes
        // "42".
        mPresent.getBusinessHouseShowInfo("", "" + releaseId);
        Log.e("周期", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("周期", "onStart");
    }


    @Override
    public void error() {
        // Opens the fault page and then closes this screen, so back navigation does not return to
        // an empty detail view.
        ARouter.getInstance().build("/baselibary/house_fault").navigation();
        finish();
    }

    @Override
    public void onLoadError() {

    }


    @Override
    protected ShareBusinessHousePresenter<ShareIBusinessHouseShowView> createPresent() {
        return new ShareBusinessHousePresenter<>(this);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams composed with this transformer end at the DESTROY event, so results arriving
        // after destruction are not delivered.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Stores the type and shows or hides sections and captions for it. It never resets a section,
     * so a later call with another type can leave sections from the earlier type visible.
     */
    @Override
    public void setCurrentStyle(int type) {
        Log.i("SSSS", "type==!!" + type);
        showType = type;
        switch (showType) {
            case 1:
                mTvAddress.setText("小区信息");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mTvTypeLabel.setVisibility(View.GONE);
                mTvLevelLabel.setVisibility(View.GONE);

                mSecondHouseDetailsLl.setVisibility(View.VISIBLE);
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                mLoansItemLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("核心卖点");

                mLoansItemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads house1 at click time, so the total price in the query comes from
                        // the last house that getHouseInfo received.
                        intoH5(AppUrl.MORTGAGE_CALCULATOR_URL + "?totalPrice=" + house1.getTotalPrice(), "房贷计算器");
                    }
                });
                break;
            case 2:
                mTvAddress.setText("商铺地址");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mShopsDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商铺卖点");
                break;
            case 3:
                mTvAddress.setText("商务楼地址");
                mBusinessDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商务楼卖点");
                break;
            default:
                break;

        }
    }

    /**
     * Opens the in-app web view with the page URL and title passed as string extras.
     */
    private void intoH5(String url, String title) {
        ARouter.getInstance().build("/app/web/view")
                .withString("pagerUrl", url)
                .withString("pagerTitle", title)
                .navigation();
    }

    @Override
    public void getHouseBean(SecondHouseDetailBean houseBean) {
        this.houseBean = houseBean;
    }

    /**
     * The latest house given to getHouseInfo, which the loan row click reads.
     */
    SecondHouseDetailBean.House house1;

    /**
     * Fills the shared header fields for every type, then only the rows of the branch matching
     * showType. Fields guarded by TextUtils.isEmpty keep their previous text when the bean has no
     * value.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void getHouseInfo(SecondHouseDetailBean.House house) {
        Log.i("SSSS", "getHouseInfo");
        house1 = house;
        dynamicId = house.getId();
        mTvTitle.setText(house.getSaying());
        mTvContent.setText(house.getEstateName() + " " + house.getAreaAddress());
        mTvTypeLabel.setText(house.getBuildingType());
        //二手房价格是每平米多少钱
        mTvPrice.setText(house.getPrice() + "元/㎡");
        //二手房总价是多少
        mTvTotalPrice.setText(house.getTotalPrice() + "万元");
        mTvArea.setText(house.getHouseArea() + "㎡");
        //位置图片
        String peripheryPic = house.getPeripheryPic();
        // Without a path, mImgAddress keeps whatever image it already had.
        if (!TextUtils.isEmpty(peripheryPic)) {
            Glide.with(this).load(peripheryPic).into(mImgAddress);
        }
        mTvRemark.setText(house.getRemark());
        // A null keeps the previous coordinate, but an empty string overwrites it and disables the
        // map tap.
        if (house.getLng() != null) {
            mLng = house.getLng();
        }
        if (house.getLat() != null) {
            mLat = house.getLat();
        }
        if (showType == 1) {
            if (!TextUtils.isEmpty(house.getBuildingModelType())) {
                mTvDoorModel.setText(house.getBuildingModelType());
            }
            if (!TextUtils.isEmpty(house.getRenovationName())) {
                mTvFitment.setText(house.getRenovationName());
            }
            mTvFloor.setText(house.getFloor() + "楼");
            // lookType 1 selects the view-any-time text; every other value, including 0, selects
            // the book-ahead text.
            if (house.getLookType() == 1) {
                mTvSeeHouseTime.setText("随时看房");
            } else {
                mTvSeeHouseTime.setText("提前预约");
            }
            mTvToward.setText(house.getOrientationName());
            mTvHouseAge.setText(house.getHouseYear() + "年");
            String features = house.getCharacteristic();
            if (!TextUtils.isEmpty(features)) {
                // 7 dp converted to pixels and used on all four sides of each label.
                int bottom = SizeUtils.dp2px(this, 7);
                // Features arrive as one dash-separated string. For example, "a-b-c" gives the
                // three labels a, b and c. String.split drops trailing empty pieces.
                List<String> split = Arrays.asList(features.split("-"));
                HouseItemLabelAdapter adapter = new HouseItemLabelAdapter(split);
                adapter.isBalck();
                // A new layout manager and adapter replace the old ones on each call, so the
                // labels are swapped rather than appended.
                mSecondHouseFeatureRv.setLayoutManager(new AutoLineFeedLayoutManager(this, false));
                // The decoration is added once, so a repeat call on resume does not stack the
                // spacing on the same RecyclerView.
                if (!mFeatureDecorationAdded) {
                    mSecondHouseFeatureRv.addItemDecoration(new SpaceItemFourDecoration(bottom, bottom, bottom, bottom));
                    mFeatureDecorationAdded = true;
                }
                mSecondHouseFeatureRv.setAdapter(adapter);
            } else {
                // Only setCurrentStyle with type 1 makes this block visible again; a later call to
                // this method that has features does not.
                mSecondHouseFeatrueLl.setVisibility(View.GONE);
            }
        } else if (showType == 2) {

            //物业费
            if (!TextUtils.isEmpty(house.getPropertyPrice())) {
                mTvPropertyFree.setText(house.getPropertyPrice() + "元/㎡·月");
            }
            //剩余租期
            mTvResidueTime.setText("" + house.getLeaseMonth());
            //  宽度
            if (!TextUtils.isEmpty(house.getWidth())) {
                mTvWidth.setText(house.getWidth() + "m");
            }
            //深度
            if (!TextUtils.isEmpty(house.getDeep())) {
                mTvDeep.setText(house.getDeep() + "m");
            }
//是否可分割
            mTvDivision.setText(house.getDivision() ? "是" : "否");
            //经营范围
            if (!TextUtils.isEmpty(house.getOperation())) {
                mTvShopsBusinessArea.setText(house.getOperation());
            }
//            置业回报
            mTvReturns.setText(house.getReturnRate() + "%");
//            租金收益
            mTvRental.setText(house.getProfitMonth() + "/月");
//            所在楼层
            mTvShopFloor.setText(house.getFloor() + "层");
            //总楼层
            mTvShopTotalFloor.setText(house.getTotalFloor() + "层");
            //铺位属性
            if (!TextUtils.isEmpty(house.getShopStatusName())) {
                mTvShopsType.setText(house.getShopStatusName());
            }
//            装修情况
            if (!TextUtils.isEmpty(house.getRenovationName())) {
                mTvShopsFitment.setText(house.getRenovationName());
            }
        } else if (showType == 3) {
            // setCurrentStyle hides this label only for type 1, so type 3 shows it here before
            // filling it.
            mTvLevelLabel.setVisibility(View.VISIBLE);
            //商务楼等级
            if (!TextUtils.isEmpty(house.getGrade())) {
                mTvLevelLabel.setText(house.getGrade());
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
            // getDivision is a boolean shown as yes or no text.
            mTvBusinessDivision.setText(house.getDivision() ? "是" : "否");
            mTvBusinessFloor.setText(house.getFloor() + "层");
            mTvBusinessTime.setText(house.getHouseYear() + "年");
        }
    }

    @Override
    public void getBannerData(List<SecondHouseDetailBean.HousePic> housePic) {
        Log.i("SSSS", "getBannerData");
        mBanner.setImageLoader(new GlideImageLoader());
        List<String> images = new ArrayList<>();
        // Builds one path per picture, in the same order as housePic, and then restarts the banner
        // with them.
        for (int i = 0; i < housePic.size(); i++) {
            images.add((housePic.get(i)).getPicPath());
        }
        mBanner.setImages(images);
        mBanner.start();
    }

    @Override
    public void getHouseNews(SecondHouseDetailBean.HouseNews houseNews) {
        Log.i("SSSS", "getHouseNews");
        // Nothing in this class hides the news heading or row again, so once shown they stay
        // visible.
        mTvHouseNewsTitleTv.setVisibility(View.VISIBLE);
        mLlHouseNews.setVisibility(View.VISIBLE);
        mTvHouseNewsTitle.setText(houseNews.getContent());
        mTvHouseNewsContent.setText(houseNews.getCreateDateFormat());
    }

    /**
     * Stays 0 until getAccount runs. The chat button compares it with the logged-in account id.
     */
    int accountId = 0;

    @Override
    public void getAccount(SecondHouseDetailBean.Account account) {
        Log.i("SSSS", "getAccount");
        accountId = account.getAccountId();
        // If the avatar fails to load, the app logo is shown instead.
        Glide.with(this).load(account.getAvatar()).error(R.mipmap.app_logo).into(mImgHead);
        mTvUserName.setText(account.getUserName());
        mTvCompanyName.setText(account.getCompanyName());
    }

    @Override
    public void getCommendList(final List<? extends EstateListBean> commendList) {
        Log.i("SSSS", "getCommendList");
        // An empty list leaves the recommendation block as it was. A non-empty list gets a fresh
        // layout manager and adapter.
        if (commendList.size() > 0) {
            mLlGuessYouLike.setVisibility(View.VISIBLE);
            mGuessYouLikeRv.setLayoutManager(new LinearLayoutManager(this));
            // The raw List cast lets the wildcard-typed list reach the adapter's constructor.
            SecondHouseListAdapter adapter = new SecondHouseListAdapter((List) commendList, showType);
            mGuessYouLikeRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Log.i("SSSS", "mGuessYouLikeRv.item");
                    // Opens the business house detail route rather than this screen, passing the
                    // current showType and the tapped item's releaseId and id. commendList is
                    // final so this anonymous listener can read it.
                    ARouter.getInstance().build("/details/business_house_show")
                            .withInt("showType", showType)
                            .withInt("releaseId", (commendList.get(position)).getReleaseId())
                            .withLong("houseId", +(commendList.get(position)).getId())
                            .navigation();
                }

            });

        }
    }

    @Override
    public void getSupportingList(List<SecondHouseDetailBean.Supporting> supportingList) {
        // The list contents are not read; the list only reveals the shop facility block, and only
        // when showType is 2.
        if (showType == 2) {
            mShopsAssortLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFavorite(boolean isFavorite) {
        Log.i("SSSS", "getFavorite");
        this.isFavorite = isFavorite;
        // The unliked case always uses the white icon and ignores mScrollY.
        if (isFavorite) {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min);
        } else {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
        }
    }

    @Override
    public void getButtonType(Integer i) {
        Log.i("SSSS", "getButtonType");
        Log.i("SSSS", "buttonType==" + i);
        buttonType = i;
        // Cases 1 and 2 show the chat button, and 3 and 4 hide it. Cases 1 and 3 show the collect
        // button, and 2 and 4 hide it. Any other value changes neither.
        switch (i) {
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
            default:
                break;
        }
        // Runs after the switch, so lianxi ends hidden whatever buttonType is.
        lianxi.setVisibility(View.GONE);
    }

    @Override
    public void getLoan(String loan) {
        Log.i("SSSS", "getLoan");
        this.loan = loan;
        // For showType 2 or 3 the loan text is stored but not shown.
        if (showType == 1) {
            mTvLoans.setText(loan);
        }
    }

    @Override
    public void getCooperationRate(Integer rate) {
        cooperationRate = rate;
    }

    @Override
    public void getCooperationType(Integer type) {
        cooperationType = type;
    }

    @Override
    public void oncooperationSuc() {
        ToastUtils.showShortToast("合作成功");
    }

    /**
     * One handler for the header and body buttons, dispatched by view id. A branch only runs when
     * its R id matches the R2 id listed in the annotation.
     */
    @OnClick({R2.id.de_business_back_img, R2.id.business_house_bottom_like_img,
            R2.id.de_business_share_img, R2.id.business_house_details_address_img,
            R2.id.business_house_details_house_new_ll, R2.id.business_house_detail_same_estate_ll,
            R2.id.business_house_feed_back, R2.id.business_house_details_guess_you_like_tv, R2.id.business_house_details_publish_tv})
    public void setTopButtonListener(View view) {
        if (view.getId() == R.id.de_business_back_img) {
            finish();
        } else if (view.getId() == R.id.business_house_bottom_like_img) {
            // The toggle goes through the presenter; the icon changes in onFavoriteSuc, not here.
            mPresent.requestCollect("" + releaseId);
        } else if (view.getId() == R.id.de_business_share_img) {
            if (shareInfo != null) {
                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
            }
        } else if (view.getId() == R.id.business_house_details_address_img) {
            // Both coordinates must be present. For example, lat "31.2" and lng "121.5" are passed
            // to the map route as the doubles 31.2 and 121.5.
            if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLng)) {
                ARouter.getInstance()
                        .build("/map/map")
                        .withDouble("lat", Double.parseDouble(mLat))
                        .withDouble("lng", Double.parseDouble(mLng))
                        .navigation();
            }
        } else if (view.getId() == R.id.business_house_details_house_new_ll) {
            // The house id travels as text, with infoType fixed at 2.
            ARouter.getInstance()
                    .build("/find/mine/FIND_HOUSE_DYNAMIC")
                    .withString("buildingGroupId", "" + dynamicId)
                    .withInt("infoType", 2)
                    .navigation();
        } else if (view.getId() == R.id.business_house_detail_same_estate_ll) {
            // releaseId is widened to long for the id extra, and showType goes along as the list
            // type.
            ARouter.getInstance()
                    .build("/details/list/community_list")
                    .withLong("id", releaseId)
                    .withInt("type", showType)
                    .navigation();
        } else if (view.getId() == R.id.business_house_feed_back) {
            ARouter.getInstance().build("/myHousing/feedback").navigation();
        } else if (view.getId() == R.id.business_house_details_guess_you_like_tv) {
            ARouter.getInstance()
                    .build("/details/list/guess_you_like_list")
                    .withInt("type", showType)
                    .withBoolean("isRent", false)
                    .navigation();
        } else if (view.getId() == R.id.business_house_details_publish_tv) {
            // Opens a fixed publish page in the web view without a title extra.
            ARouter.getInstance().build("/app/web/view")
                    .withString("pagerUrl", "https://h5.housing.example/second/publish/0")
                    .navigation();
        }
    }

    @OnClick({R2.id.business_house_bottom_msg_tv, R2.id.business_house_bottom_right_tv})
    public void setBottomButtonListener(View view) {
        if (view.getId() == R.id.business_house_bottom_msg_tv) {
            // Both sides are compared as text, so a stored "15" and an accountId of 15 match and
            // show the cannot-chat-with-yourself toast.
            if (SPUtils.getAccountId().equals("" + accountId)) {
                ToastUtils.showShortToast("不能跟自己聊天");
            } else {
                // The static flag is set to 1 before the chat route opens.
                CommonManger.CHATID = 1;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("otherAccountId", accountId)
                        .withBoolean("isShow", true)
                        .navigation();
            }
        } else if (view.getId() == R.id.business_house_bottom_right_tv) {
            // Sends index 0, releaseId as houseId, and the whole houseBean, which is still null if
            // getHouseBean has not run.
            ARouter.getInstance()
                    .build("/details/forespeak")
                    .withInt("index", 0)
                    .withInt("houseId", releaseId)
                    .withSerializable("houseBean", houseBean)
                    .navigation();
        }
    }

    @Override
    public void onFavoriteSuc() {
        // Flips the local flag and icon after a successful toggle. When unliking, it picks the
        // dark icon if scrolled and the white one at the top, matching the scroll listener.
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
    public void getShareInfo(SecondHouseDetailBean.HouseShareInfo infoBean) {
        Log.i("SSSS", "getShareInfo");
        // The share button reads the stored value later.
        shareInfo = infoBean;
    }


    private void getScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Includes the status bar height because init placed the title bar below the
                // status bar.
                int titleHeight = mTitleRl.getHeight() + ImmersionBar.getStatusBarHeight(SecondDetailHouseActivity_Share.this);
                // Three bands: at the top the bar is transparent with white icons, within one
                // title height it fades in, and past that it is solid white.
                if (scrollY <= 0) {
                    mScrollY = false;
                    mTitleRl.setBackgroundResource(R.color.transparent);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_w);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_w);
                    // Brings back the transparent status bar with light text at the top.
                    immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                } else if (scrollY > 1 && scrollY < titleHeight) {

                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    // Alpha grows with scroll. For example, titleHeight 200 and scrollY 50 give
                    // 255 * 50 / 200 = 63 after integer division; multiplying first keeps small
                    // offsets from rounding down to 0.
                    mTitleRl.getBackground().setAlpha(255 * scrollY / titleHeight);//0~255

                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    immersionBar.statusBarColor(R.color.v3_white).fitsSystemWindows(false).init();
                } else {
                    // Once past the title height the bar is fully opaque, and the status bar
                    // switches to dark text over the white bar.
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
                    immersionBar.statusBarColor(R.color.v3_white).statusBarDarkFont(true).init();
                }
            }
        });
    }

    @OnClick(R2.id.lianxi)
    public void onLianxiClicked() {
        // The account id, login token and releaseId are sent as a JSON body to fetch the poster's
        // phone number.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("id", releaseId);
        NoHttp.newRequestQueue();
        NoHttp.createJsonArrayRequest("https://api.housing.example/house/getPhone", RequestMethod.POST);
        Observable<BaseHttpResult<Object>> listObservable = Api.getDefault().getPhone(Api.postJson(new Gson().toJson(map)));
        // Shows a progress dialog while the request runs, and ends the request when the Activity
        // is destroyed.
        HttpUtil.getInstance().getBuilder().create(listObservable)
                .showProgress(true, mContext).bindLifecycle(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object obj) {
                        // A successful payload is treated as the phone number text and handed to
                        // callPhone.
                        String phoneNumber = (String) obj;
                        callPhone(phoneNumber);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    public void callPhone(final String phoneNuber) {
        // Asks for CALL_PHONE at runtime and dials only when it is granted; a denial does nothing.
        final RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Utils.callPhone(phoneNuber, mContext);
                }
            }
        });
    }

    @OnClick(R2.id.caijifangyuan)
    public void caijifangyuan() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("id", releaseId);
        // Posts the same account id, token and releaseId, then opens a share screen chosen by the
        // returned type.
        Observable<BaseHttpResult<ShareNums.ContentBean>> observable = Api.getDefault().beforeCollection(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mContext).bindLifecycle(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscriber(new ProgressSubscriber<ShareNums.ContentBean>() {
                    @Override
                    protected void onLoadSuccess(ShareNums.ContentBean bean) {

                        // Types 1 and 3 pass num and releaseId as text, type 4 passes only num,
                        // type 2 passes nothing, and any other type opens nothing. For example,
                        // num 3 and releaseId 42 become the extras "3" and "42".
                        if (bean.type == 1) {
                            Intent intent = new Intent(SecondDetailHouseActivity_Share.this, ShareType1Activity.class);
                            intent.putExtra("nums", "" + bean.num);
                            intent.putExtra("id", "" + releaseId);
                            startActivity(intent);
                        } else if (bean.type == 2) {
                            Intent intent = new Intent(SecondDetailHouseActivity_Share.this, ShareType2Activity.class);
                            startActivity(intent);
                        } else if (bean.type == 3) {
                            Intent intent = new Intent(SecondDetailHouseActivity_Share.this, ShareType3Activity.class);
                            intent.putExtra("nums", "" + bean.num);
                            intent.putExtra("id", "" + releaseId);
                            startActivity(intent);
                        } else if (bean.type == 4) {
                            Intent intent = new Intent(SecondDetailHouseActivity_Share.this, ShareType4Activity.class);
                            intent.putExtra("nums", "" + bean.num);
                            startActivity(intent);
                        }

                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * Returns this Activity as the view's Context.
     */
    @Override
    public Context onContext() {
        return this;
    }
}
