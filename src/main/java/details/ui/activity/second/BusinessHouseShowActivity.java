/*
 * Shows one listing's detail page in one of three layouts picked by showType: 1 for 小区, 2 for 商铺
 * and 3 for 商务楼. The route extras fill houseId, releaseId, showType and houseManageType. On every
 * onResume the presenter receives the style and is asked to load the listing, and the view methods
 * named get* fill widgets and store values in fields. Click handlers read those stored fields
 * later, so a tap that comes before the matching callback either uses default values or does
 * nothing. A scroll listener fades the title bar from transparent to white and swaps its icons,
 * sharing isFavorite with the like callbacks.
 */
package details.ui.activity.second;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import details.adapter.HouseContentAdapter;
import details.adapter.SecondHouseListAdapter;
import details.presenter.kotlin.BusinessHousePresenter;
import details.view.kotlin.IBusinessHouseShowView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.GongGongGVAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpActivity;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.dialog.BasisDialog;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.SizeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.NoScrollGridView;

import org.jetbrains.annotations.NotNull;

/**
 * The recommendation list opens this same route path on a tap, so a listing can push more
 * instances of this screen, each with its own extras.
 */
@Route(path = "/details/business_house_show")
public class BusinessHouseShowActivity extends BaseMvpActivity<IBusinessHouseShowView, BusinessHousePresenter<IBusinessHouseShowView>>
        implements IBusinessHouseShowView {
    @BindView(2131493169)
    ImageView mImgLike;
    @BindView(2131493516)
    ImageView mShareImg;
    @BindView(2131493515)
    ImageView mBackImg;
    @BindView(2131493222)
    CircleImageView mImgHead;
    @BindView(2131493188)
    TextView mTvUserName;
    @BindView(2131493180)
    TextView mTvCompanyName;
    @BindView(2131493204)
    TextView mTvTitle;
    @BindView(2131493191)
    TextView mTvContent;
    @BindView(2131493200)
    TextView mTvTypeLabel;
    @BindView(2131493199)
    TextView mTvLevelLabel;
    @BindView(2131493202)
    TextView mTvPrice;
    @BindView(2131493205)
    TextView mTvTotalPrice;
    @BindView(2131493190)
    TextView mTvArea;
    @BindView(2131493189)
    ImageView mImgAddress;
    @BindView(2131493184)
    TextView mTvRemark;
    @BindView(2131493852)
    TextView mTvAddress;
    @BindView(2131493187)
    TextView mTvSellTitle;
    @BindView(2131493165)
    Banner mBanner;
    @BindView(2131494079)
    ImageView ivZalveRio;
    @BindView(2131493808)
    RecyclerView mGuessYouLikeRv;
    @BindView(2131493176)
    ImageView mImgBottomUserPhoto;
    @BindView(2131493172)
    TextView mTvBottomMsg;
    @BindView(2131493175)
    TextView mTvBottomUserName;
    @BindView(2131493166)
    TextView mTvBottomCompanyName;
    @BindView(2131493167)
    TextView mTvBottomEditor;
    @BindView(2131493173)
    TextView mTvBottomPromote;
    @BindView(2131493174)
    TextView mTvBottomRight;

    @BindView(2131493197)
    TextView mTvHouseNewsTitleTv;
    @BindView(2131493181)
    TextView mTvPersonLabel1;
    @BindView(2131493182)
    TextView mTvPersonLabel2;
    @BindView(2131493183)
    TextView mTvPersonLabel3;
    @BindView(2131493186)
    TextView mTvSameEstate;
    @BindView(2131493185)
    LinearLayout mLlSameEstate;
    @BindView(2131493195)
    LinearLayout mLlHouseNews;
    @BindView(2131493196)
    TextView mTvHouseNewsTitle;
    @BindView(2131493194)
    TextView mTvHouseNewsContent;
    @BindView(2131493260)
    TextView call;
    @BindView(2131493192)
    LinearLayout mLlGuessYouLike;
    @BindView(2131493170)
    LinearLayout mLlBottom;
    @BindView(2131493171)
    LinearLayout mLlBottom2;
    @BindView(2131493168)
    LinearLayout mLlFatherBottom;
    @BindView(2131493217)
    NestedScrollView mScrollView;
    @BindView(2131493517)
    RelativeLayout mTitleRl;
    @BindView(2131493163)
    LinearLayout mBusinessDetailsLl;

    // 小区
    @BindView(2131494831)
    LinearLayout mSecondHouseDetailsLl;
    @BindView(2131494848)
    LinearLayout mSecondHouseFeatrueLl;
    @BindView(2131494849)
    FlexboxLayout mSecondHouseFeatureRv;
    @BindView(2131493810)
    NoScrollGridView gvContent;

    /**
     * Holds the last loan text given by getLoan, which is the same text mTvLoans shows.
     */
    String loan;
    @BindView(2131493924)
    TextView mTvLoans;
    @BindView(2131493923)
    LinearLayout mLoansItemLl;
    @BindView(2131494860)
    TextView mTvDoorModel;
    @BindView(2131494852)
    TextView mTvFitment;
    @BindView(2131494854)
    TextView mTvFloor;
    @BindView(2131494856)
    TextView mTvSeeHouseTime;
    @BindView(2131494858)
    TextView mTvToward;
    @BindView(2131494850)
    TextView mTvHouseAge;
    //商铺
    @BindView(2131495072)
    LinearLayout mShopsDetailsLl;
    @BindView(2131495085)
    TextView mTvPropertyFree;
    @BindView(2131495359)
    TextView tvValue;
    @BindView(2131494151)
    LinearLayout lljingyingfanwei;
    @BindView(2131495091)
    TextView mTvReturns;
    @BindView(2131495087)
    TextView mTvRental;
    @BindView(2131495073)
    TextView mTvShopsBusinessArea;
    @BindView(2131495093)
    TextView mTvShopsType;
    @BindView(2131495075)
    TextView mTvShopsFitment;
    @BindView(2131495089)
    TextView mTvResidueTime;
    @BindView(2131495095)
    TextView mTvWidth;
    @BindView(2131495081)
    TextView mTvShopFloor;
    @BindView(2131495083)
    TextView mTvShopTotalFloor;
    @BindView(2131495077)
    TextView mTvDeep;
    @BindView(2131495079)
    TextView mTvDivision;

    // 商务楼
    @BindView(2131495070)
    LinearLayout mShopsAssortLl;
    @BindView(2131495071)
    NoScrollGridView mShopsAssortRecyclerView;

    @BindView(2131493220)
    TextView mTvBusinessType;
    @BindView(2131493218)
    TextView mTvBusinessTime;
    @BindView(2131493178)
    TextView mTvDecorateType;
    @BindView(2131493214)
    TextView mTvBusinessPropertyFree;
    @BindView(2131493210)
    TextView mTvBusinessFloor;
    @BindView(2131493206)
    TextView mTvBusinessDivision;


    /**
     * 展示标签布局
     */
    RecyclerView mLabelRecyclerView;


    /**
     * Holds the listing last delivered to getHouseInfo; the loan-calculator tap reads its total
     * price.
     */
    SecondHouseDetailBean.House house1;
    /**
     * Holds the current favourite state, set by getFavorite and flipped by onFavoriteSuc; the
     * scroll listener reads it to choose between the filled and the outline like icon.
     */
    boolean isFavorite;
    /**
     * Holds the share data from getShareInfo; the share button does nothing while this is null.
     */
    private SecondHouseDetailBean.HouseShareInfo shareInfo;
    /**
     * Kept so the scroll listener can reconfigure the same status bar instance as the page
     * scrolls.
     */
    private ImmersionBar immersionBar;
    /**
     * Holds the full detail response from getHouseBean; the poster button and the
     * supporting-facility grid read from it.
     */
    private SecondHouseDetailBean houseBean;
    /**
     * Holds the coordinates as strings, copied from the listing only when non-null and parsed to
     * doubles only when the address image is tapped.
     */
    String lat;
    String lng;
    /**
     * Holds the poster's account id from getAccount; it stays 0 until then and is compared with
     * the logged-in id to block chatting with oneself.
     */
    int accountId = 0;

    /**
     * Holds the listing id from the route extras; it goes to the presenter as a decimal string and
     * is used by the photo, same-estate, viewing, promote and edit targets.
     */
    @Autowired
    long houseId;
    /**
     * Holds the release id from the extras; the favourite and cooperation requests are keyed on
     * it, not on houseId.
     */
    @Autowired
    int releaseId;
    /**
     * type 1小区  2 商铺  3商务楼
     */
    @Autowired
    int showType;

    /**
     * Only the promote tap reads this: a value of 2 maps to promote type 1 and any other value
     * maps to 2.
     */
    @Autowired
    int houseManageType;


    /**
     * Holds the bottom-bar mode from getButtonType; the right-hand button checks it to choose
     * between the cooperation dialog and the viewing page.
     */
    int buttonType;
    /**
     * Holds the cooperation settings from the presenter for the cooperation dialog; the dialog
     * prints the rate only when cooperationType is 1.
     */
    int cooperationRate;
    int cooperationType;
    /**
     * Holds the building-group id that the dynamics tap sends; only getHouseInfo sets it.
     */
    int dynamicId;

    /**
     * Reads showType and releaseId straight from the intent, defaulting to 0, while returning the
     * layout id. The injector in init rereads the same keys and uses these values as its defaults.
     */
    @Override
    protected int getContentView() {
        showType = getIntent().getIntExtra("showType", 0);
        Log.e("类型showType", showType + ".....");
        releaseId = getIntent().getIntExtra("releaseId", 0);
        return R.layout.de_activity_business_house;
    }

    /**
     * Asks for the call permission at runtime and dials only when it is granted; a refusal ends
     * silently. The cast requires mContext to be an Activity.
     */
    public void callPhone(String phoneNuber) {
        new RxPermissions((Activity) mContext)
                .request("android.permission.CALL_PHONE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Utils.callPhone(phoneNuber, mContext);

                        }
                    }

                });
    }

    /**
     * Injects the route extras, sets up an edge-to-edge transparent status bar, moves the title
     * bar below it, then installs the scroll listener and the poster button.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Overwrites houseId, releaseId, showType and houseManageType from the extras and keeps
        // the current value of any absent key, so it must run before those fields are read.
        ARouter.getInstance().inject(this);
        Log.i("SSSS", "houseManageType==" + houseManageType);
        immersionBar = ImmersionBar.with(this);
        // With fitsSystemWindows false the content draws under the status bar, which is why the
        // title bar next gets a top margin equal to the status bar height.
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        // The cast requires mTitleRl's parent to be a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mTitleRl.getLayoutParams();
        // 标题栏下移一个状态栏的高度
        linearParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mTitleRl.setLayoutParams(linearParams);

        getScrollListener();

        ivZalveRio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // houseBean is only set after getHouseBean is called, so a tap before the data
                // arrives does nothing.
                if (houseBean == null) {
                    return;
                }
                SecondHouseDetailBean.House house = houseBean.getHouse();

                // Opens the poster screen with the listing's fields. Each value except the release
                // id is appended to an empty string, so a null field arrives as the text null
                // instead of being absent.
                ARouter.getInstance().build("/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY_OLD_RENT")
                        .withString("海报类型", "二手")
                        .withString("name", house.getEstateName() + "")
                        .withString("logourl", house.getLogo() + "")
                        .withString("totalPrice", house.getTotalPrice() + "")
                        .withString("price", house.getPrice() + "")
                        .withString("area", house.getHouseArea() + "")
                        .withString("roomType", house.getBuildingModelType() + "")
                        .withString("uini", "万元")
                        .withString("tags", house.getSaying() + "")
                        .withString("id", house.getReleaseId())
                        .navigation();
            }
        });
    }

    /**
     * Only wires the banner click here; the images arrive later through getBannerData.
     */
    @Override
    protected void initData() {

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner position opens the same photo page for houseId, so the tapped
                // position is not used.
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", Api.APP_PHOTO + houseId + "?second=1")
                        .navigation();
                Log.e("图片", Api.APP_PHOTO + houseId + "?second=1");
                Log.e("图片", houseId + "..........");
            }
        });

    }

    /**
     * Runs on every return to the screen, so the style and the whole listing are requested again
     * each time, and the callbacks must cope with being applied more than once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresent.setCurrentStyle(showType);
        // Both ids go to the presenter as decimal strings; for example, houseId 1024 becomes
        // "1024".
        mPresent.getBusinessHouseShowInfo(houseId + "", releaseId + "");
    }

    /**
     * Passing this lets the presenter call the view methods below.
     */
    @Override
    protected BusinessHousePresenter<IBusinessHouseShowView> createPresent() {
        return new BusinessHousePresenter<>(this);
    }

    /**
     * Streams bound with this transformer end when the activity is destroyed, not when it pauses.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Shows and hides sections by listing kind. The switch reads the showType field and only logs
     * type; a value other than 1, 2 or 3 leaves the layout's default visibility and only attaches
     * the loan-row listener.
     */
    @Override
    public void setCurrentStyle(int type) {
        Log.i("SSSS", "type==!!" + type);
        switch (showType) {
            // For a residential listing, the office block and the type and level labels are
            // hidden, and the residential details, the features and the loan row are shown.
            case 1: //小区
                mTvAddress.setText("小区信息");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mTvTypeLabel.setVisibility(View.GONE);
                mTvLevelLabel.setVisibility(View.GONE);
                mSecondHouseDetailsLl.setVisibility(View.VISIBLE);
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                mLoansItemLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("核心卖点");
                break;
            // For a shop, the business-scope row and the shop details are shown; this branch does
            // not make the loan row visible.
            case 2: //商铺
                lljingyingfanwei.setVisibility(View.VISIBLE);
                mTvAddress.setText("商铺地址");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mShopsDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商铺卖点");
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                break;
            // For an office building, the office details are shown; getHouseInfo makes the level
            // label visible later.
            case 3: //商务
                mTvAddress.setText("商务楼地址");
                mBusinessDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商务楼卖点");
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                break;
        }

        // house1 is set in getHouseInfo, so a tap on the loan row before that response arrives
        // does nothing.
        mLoansItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (house1 == null) {
                    return;
                }

                // Opens the mortgage calculator with the total price in the query; for example, a
                // total price of 120 appends totalPrice=120.
                intoH5(AppUrl.MORTGAGE_CALCULATOR_URL + "?totalPrice=" + house1.getTotalPrice(), "房贷计算器");
            }
        });

    }

    /**
     * Opens the shared web-view route with a page url and a title; the url is passed exactly as
     * given.
     */
    private void intoH5(String url, String tilte) {
        ARouter.getInstance()
                .build("/app/web/view")
                .withString("pagerUrl", url)
                .withString("pagerTitle", tilte)
                .navigation();
    }

    /**
     * Only stores the response; the more specific callbacks such as getHouseInfo fill the widgets.
     */
    @Override
    public void getHouseBean(@NotNull SecondHouseDetailBean houseDetailBean) {
        this.houseBean = houseDetailBean;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getHouseInfo(@NotNull SecondHouseDetailBean.House house) {
        Log.i("房子", new Gson().toJson(house) + "....." + house.getSaying());
        // Stored for the loan-calculator tap.
        this.house1 = house;
        try {
            // A releaseId such as "88" becomes 88. A non-numeric or null string throws
            // NumberFormatException, which is caught and leaves dynamicId unchanged, so it is 0 on
            // the first load.
            dynamicId = Integer.parseInt(house.getReleaseId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Log.e("特色", new Gson().toJson(house.getCharacteristic()));
        // Features are split on "-". For example, "a-b-c" gives three tags. Existing tags are
        // cleared first, since onResume reloads the data on every return.
        if (!TextUtils.isEmpty(house.getCharacteristic())) {
            SizeUtils.dp2px(this, 7);
            List<String> featrues = Arrays.asList(house.getCharacteristic().split("-"));
            mSecondHouseFeatureRv.removeAllViews();
            for (int i = 0; i < featrues.size(); i++) {
                mSecondHouseFeatureRv.addView(createNewFlexItemTextView(featrues.get(i)));
            }
        } else {
            // An empty or null feature string hides the whole feature section.
            mSecondHouseFeatrueLl.setVisibility(View.GONE);
        }
        // The grid gets a new adapter on each call, built from the listing's name list.
        gvContent.setAdapter(new HouseContentAdapter(mContext, house.getNameList()));
        // Appending an empty string turns a null saying into the text null instead of failing.
        mTvTitle.setText(house.getSaying() + "");
        mTvContent.setText(house.getEstateName() + " " + house.getAreaAddress());
        mTvTypeLabel.setText(house.getBuildingType());
        // The suffixes show price per square metre and total price in 万元; for example, a total
        // price of 120 shows as 120万元.
        mTvPrice.setText(house.getPrice() + "元/㎡");
        mTvTotalPrice.setText(house.getTotalPrice() + "万元");
        mTvArea.setText(house.getHouseArea() + "㎡");


        String peripheryPic = house.getPeripheryPic();
        if (!TextUtils.isEmpty(peripheryPic)) {
            // The surrounding-area picture loads only when a url is present; otherwise the image
            // view keeps its current content.
            Glide.with(this).load(peripheryPic).into(mImgAddress);
        }
        mTvRemark.setText(house.getRemark());
        // A null coordinate leaves the earlier lat or lng in place, so the map tap works only
        // after both have been received non-empty.
        if (house.getLng() != null) {
            lng = house.getLng();
        }
        if (house.getLat() != null) {
            lat = house.getLat();
        }

        // In the residential block, floor and house age are always written with suffixes, for
        // example 3楼 and 10年; layout type and fitment are written only when present.
        if (showType == 1) {
            if (!TextUtils.isEmpty(house.getBuildingModelType())) {//户型
                mTvDoorModel.setText(house.getBuildingModelType());

            }
            if (!TextUtils.isEmpty(house.getRenovationName())) {//装修
                mTvFitment.setText(house.getRenovationName());

            }
            mTvFloor.setText(house.getFloor() + "楼");//楼层

            // Look type 1 shows viewing at any time; every other value, including 0, shows the
            // appointment text.
            if (house.getLookType() == 1) {//看房方式
                mTvSeeHouseTime.setText("随时看房");
            } else {
                mTvSeeHouseTime.setText("提前预约");
            }
            Log.e("dsdsds", house.getOperation() + "...");
            mTvToward.setText(house.getOrientationName());//朝向
            mTvHouseAge.setText(house.getHouseYear() + "年");//房龄
        } else if (showType == 2) {
            // In the shop block, the operation text goes to two views: the business-scope value is
            // set unconditionally, and the business-area field only when the text is non-empty.
            if (!TextUtils.isEmpty(house.getPropertyPrice())) {
                mTvPropertyFree.setText(house.getPropertyPrice() + "元/㎡·月");
            }
            tvValue.setText(house.getOperation());
            // Remaining lease months are shown as a bare number with no unit.
            mTvResidueTime.setText(house.getLeaseMonth() + "");


            if (!TextUtils.isEmpty(house.getWidth())) {
                mTvWidth.setText(house.getWidth() + "m");
            }
            if (!TextUtils.isEmpty(house.getDeep())) {
                mTvDeep.setText(house.getDeep() + "m");
            }
            // The boolean division flag is shown as 是 or 否.
            mTvDivision.setText(house.getDivision() ? "是" : "否");
            if (!TextUtils.isEmpty(house.getOperation())) {
                mTvShopsBusinessArea.setText(house.getOperation());
            }
            // The return rate gets a percent suffix, so 6 shows as 6%, and the monthly profit gets
            // /月.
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

        } else if (showType == 3) {
            // In the office block, the level label is made visible even when the grade is empty,
            // in which case it keeps its current text.
            mTvLevelLabel.setVisibility(View.VISIBLE);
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

            mTvBusinessDivision.setText(house.getDivision() ? "是" : "否");
            mTvBusinessFloor.setText(house.getFloor() + "层");
            // The office age row reuses houseYear and adds a 年 suffix.
            mTvBusinessTime.setText(house.getHouseYear() + "年");
        }
    }

    @Override
    public void getBannerData(@NotNull List<SecondHouseDetailBean.HousePic> housePics) {
        Log.i("SSSS", "getBannerData");
        mBanner.setImageLoader(new GlideImageLoader());
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < housePics.size(); i++) {
            paths.add(housePics.get(i).getPicPath());
        }
        mBanner.setImages(paths);
        mBanner.start();
    }

    /**
     * 代码实现创建Item中的TextView
     *
     * @param text 文本
     * @return TextView
     */
    private TextView createNewFlexItemTextView(String text) {
        // Padding and margins here are plain pixel values, not dp, while text size 12 is in sp.
        final TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(0xFF333333);
        textView.setBackgroundResource(R.drawable.house_details_bg_tags);
        // Relative padding puts 20 px on the start side, which is the right side in right-to-left
        // layouts.
        ViewCompat.setPaddingRelative(textView, 20, 10, 20, 10);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 16 px top margin and zero bottom margin space the wrapped rows of tags apart.
        layoutParams.setMargins(15, 16, 15, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    @Override
    public void getHouseNews(@NotNull SecondHouseDetailBean.HouseNews houseNews) {
        Log.i("SSSS", "getHouseNews");
        mTvHouseNewsTitleTv.setVisibility(View.VISIBLE);
        mLlHouseNews.setVisibility(View.VISIBLE);
        mTvHouseNewsTitle.setText(houseNews.getContent());
        mTvHouseNewsContent.setText(houseNews.getCreateDateFormat());
    }

    @Override
    public void getAccount(@NotNull SecondHouseDetailBean.Account account) {
        Log.i("SSSS", "getAccount");
        accountId = account.getAccountId();
        Glide.with(this).load(account.getAvatar()).
                error(R.mipmap.app_logo).into(mImgHead);
        Glide.with(this).load(account.getAvatar()).
                error(R.mipmap.app_logo).into(mImgBottomUserPhoto);

        mTvUserName.setText(account.getUserName());
        // The click handler captures this account object, so a later getAccount call replaces both
        // the listener and the number it dials.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(account.getPhone());

            }
        });
        mTvBottomUserName.setText(account.getUserName());
        mTvCompanyName.setText(account.getCompanyName());
        mTvBottomCompanyName.setText(account.getCompanyName());
        // The authentication flag sets how many badges show: 3 or more shows three, 2 shows two, 1
        // shows one and lower values show none. Badges that are already visible are never hidden
        // here.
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

    @Override
    public void getCommendList(@NotNull final List<? extends EstateListBean> commendList) {
        Log.i("SSSS", "getCommendList");
        if (commendList.size() > 0) {
            mLlGuessYouLike.setVisibility(View.VISIBLE);
            mGuessYouLikeRv.setLayoutManager(new LinearLayoutManager(this));
            // The raw cast lets the wildcard list be passed as the adapter's list type; the
            // adapter also receives showType.
            SecondHouseListAdapter secondHouseListAdapter = new SecondHouseListAdapter((List) commendList, showType);
            mGuessYouLikeRv.setAdapter(secondHouseListAdapter);
            secondHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.i("SSSS", new Gson().toJson(commendList.get(position)));
                    // A tap opens this same screen for the tapped item, passing the current
                    // showType, the item's id as releaseId and the item's houseId.
                    ARouter.getInstance().build("/details/business_house_show")
                            .withInt("showType", showType)
                            .withInt("releaseId", commendList.get(position).getId())
                            .withLong("houseId", commendList.get(position).houseId)
                            .navigation();
                }
            });
        }
    }

    @Override
    public void getSupportingList(@NotNull final List<SecondHouseDetailBean.Supporting> supportingList) {
        if (supportingList != null) {
            if (supportingList.size() > 0) {
                mShopsAssortLl.setVisibility(View.VISIBLE);
                mShopsAssortRecyclerView.setVisibility(View.VISIBLE);
                mShopsAssortRecyclerView.setAdapter(new GongGongGVAdapter(mContext, houseBean.getSupporting()));
            }

        }
    }

    @Override
    public void getFavorite(boolean isFavorite) {
        Log.i("SSSS", "getFavorite");
        this.isFavorite = isFavorite;
        if (isFavorite) {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min);
        } else {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
        }
    }

    @Override
    public void getButtonType(Integer buttonType) {
        Log.i("底部按钮", "getButtonType");
        Log.i("SSSS", "buttonType==" + buttonType);
        this.buttonType = buttonType;
        switch (buttonType) {
            case 1:
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom2.setVisibility(View.GONE);
                mTvBottomRight.setText("预约看房");
                break;
            case 2:
                mLlBottom.setVisibility(View.GONE);
                mLlBottom2.setVisibility(View.VISIBLE);
                mTvBottomPromote.setVisibility(View.VISIBLE);
                mTvBottomEditor.setVisibility(View.VISIBLE);

                //编辑和同步推广
                break;
            case 3:
                mLlBottom.setVisibility(View.GONE);
                mLlBottom2.setVisibility(View.VISIBLE);
                mTvBottomPromote.setVisibility(View.VISIBLE);
                mTvBottomEditor.setVisibility(View.GONE);
                //同步推广

                break;

            case 4:
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom2.setVisibility(View.GONE);
                mTvBottomRight.setText("我要合作");
                //合作

                break;
            case 5:
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom2.setVisibility(View.GONE);
                mTvBottomRight.setText("预约看房");
                //看房
                break;
        }

    }

    @Override
    public void getLoan(@NotNull String loan) {
        Log.i("SSSS", "getLoan");
        this.loan = loan;
        mTvLoans.setText(loan);
    }

    @Override
    public void getCooperationRate(Integer cooperationRate) {
        this.cooperationRate = cooperationRate;

    }

    @Override
    public void getCooperationType(Integer cooperationType) {
        this.cooperationType = cooperationType;
    }

    @Override
    public void oncooperationSuc() {
        ToastUtils.showShortToast("合作成功");
    }

    /**
     * Dispatches taps from the title bar and the page's link rows by comparing the view id with
     * the R.id constants.
     */
    @OnClick({2131493515,
            2131493169,
            2131493516,
            2131493189,
            2131493195,
            2131493185,
            2131493209,
            2131493193,
            2131493203})
    public void setTopButtonListener(View view) {

        // Each branch opens its own screen. The dynamics link sends dynamicId as a string with
        // infoType 2, the same-estate and guess-you-like links pass showType as type, and the
        // publish link opens the web view with publish id 0.
        if (view.getId() == R.id.de_business_back_img) {
            finish();
        } else if (view.getId() == R.id.business_house_bottom_like_img) {
            // Sends the toggle request keyed by releaseId; the icon changes only when
            // onFavoriteSuc runs.
            mPresent.requestCollect(releaseId + "");

        } else if (view.getId() == R.id.de_business_share_img) {
            // Sharing is skipped until getShareInfo has supplied data.
            if (shareInfo != null) {
                new PublicShareAction(mContext)
                        .setShareUrl(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
            }
        } else if (view.getId() == R.id.business_house_details_address_img) {
            //地址
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                // Both coordinate strings must be non-empty before they are parsed and passed to
                // the map screen as doubles.
                ARouter.getInstance().build("/map/map")
                        .withDouble("lat", Double.parseDouble(lat))
                        .withDouble("lng", Double.parseDouble(lng))
                        .navigation();
            }
        } else if (view.getId() == R.id.business_house_details_house_new_ll) {
            //楼盘动态
            ARouter.getInstance().build("/find/mine/FIND_HOUSE_DYNAMIC")
                    .withString("buildingGroupId", dynamicId + "")
                    .withInt("infoType", 2)
                    .navigation();

        } else if (view.getId() == R.id.business_house_detail_same_estate_ll) {
            //同小区
            ARouter.getInstance().build("/details/list/community_list")
                    .withLong("id", houseId)
                    .withInt("type", showType)
                    .navigation();
        } else if (view.getId() == R.id.business_house_feed_back) {
            //报错
            ARouter.getInstance().build("/myHousing/feedback")
                    .navigation();
        } else if (view.getId() == R.id.business_house_details_guess_you_like_tv) {
            //更多猜你喜欢
            ARouter.getInstance().build("/details/list/guess_you_like_list")
                    .withInt("type", showType)
                    .withBoolean("isRent", false)
                    .navigation();
        } else if (view.getId() == R.id.business_house_details_publish_tv) {
            //发布
            ARouter.getInstance().build("/app/web/view")
                    .withString("pagerUrl", "https://h5.housing.example/second/publish/0")
                    .navigation();
        }
    }

    /**
     * Handles the four bottom buttons: chat, the right-hand action, promote and edit. Promote
     * passes houseId cast to int, with type 1 when houseManageType is 2 and type 2 otherwise. Edit
     * opens the publish page with houseId in the path.
     */
    @OnClick({2131493172,
            2131493174,
            2131493173,
            2131493167})
    public void setBottomButtonListener(View view) {
        // Chat is refused when the poster's id equals the logged-in id from SPUtils, compared as
        // strings, for example when both are "57".
        if (view.getId() == R.id.business_house_bottom_msg_tv) {
            if (SPUtils.getAccountId().equals(accountId + "")) {
                ToastUtils.showShortToast("不能跟自己聊天");
                return;
            }

            //消息
            CommonManger.CHATID = 1;
            // Opens the chat with the poster as otherAccountId, just after the shared CHATID flag
            // is set to 1.
            ARouter.getInstance().build("/chatHousing/index/pager")
                    .withInt("otherAccountId", accountId)
                    .withBoolean("isShow", true)
                    .navigation();
        } else if (view.getId() == R.id.business_house_bottom_right_tv) {
            // Mode 4 builds the cooperation dialog. With cooperationType 1 the text states the
            // poster's share, so a rate of 30 adds 30%; any other type says each side keeps its
            // own commission.
            if (buttonType == 4) {
                final BasisDialog dialog = new BasisDialog(this, "申请合作", getResources().getString(R.string.cooperation_type) + (cooperationType == 1 ? "佣金比例分配\n+房源方收佣比例：" + cooperationRate + "%\n" : "各自收取佣金\n") + getResources().getString(R.string.cooperation_type_ratio));
                dialog.setOnPersonNumberListener(new BasisDialog.OnBasisDialogListener() {
                    @Override
                    public void onBasisSumbit() {
                        // Submitting sends the cooperation request for releaseId and then closes
                        // the dialog.
                        mPresent.cooperationHouse(releaseId + "");
                        dialog.getDialog().dismiss();
                    }


                });
            } else if (buttonType == 1 || buttonType == 5) {
                //看房
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", "http://inline.housing.example/seeing/edit/0/1?houseId=" + houseId + "&releaseId=" + releaseId)
                        .navigation();
            }
        } else if (view.getId() == R.id.business_house_bottom_promote_tv) {
            //推广
            ARouter.getInstance().build("/details/house_manage/promote_house")
                    .withInt("id", (int) houseId)
                    .withInt("type", houseManageType == 2 ? 1 : 2)
                    .navigation();
        } else if (view.getId() == R.id.business_house_bottom_editor_tv) {
            //编辑
            ARouter.getInstance().build("/app/web/view")
                    .withString("pagerUrl", "https://h5.housing.example/second/publish/" + houseId)
                    .navigation();
        }
    }

    @Override
    public void getShareInfo(@NotNull SecondHouseDetailBean.HouseShareInfo houseShareInfo) {
        Log.i("SSSS", "getShareInfo");
        this.shareInfo = houseShareInfo;

    }

    /**
     * 页面是否已滑动（标题栏为白色背景）
     */
    boolean mScrollY;

    @Override
    public void onFavoriteSuc() {
        mPresent.getBusinessHouseShowInfo(houseId + "", releaseId + "");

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

    /**
     * Styles the title bar by the vertical scroll offset. At the top it is transparent with white
     * icons, within the title height it fades to white, and past that it is fully white with grey
     * icons.
     */
    private void getScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title height includes the status bar because the bar is drawn beneath it;
                // for example, a 150 px bar plus a 60 px status bar gives 210.
                int titleHeight = mTitleRl.getHeight() + ImmersionBar.getStatusBarHeight(BusinessHouseShowActivity.this);
                if (scrollY <= 0) {   //设置标题的背景颜色
                    mScrollY = false;
                    mTitleRl.setBackgroundResource(R.color.transparent);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_w);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_w);
                    /**
                     * fitsSystemWindows 如果为true 距离上边框一段距离并且指定状态栏颜色
                     * 如果为false 直接全屏显示指定状态栏颜色
                     */
                    immersionBar.fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .init();

                } else if (scrollY > 1 && scrollY < titleHeight) { //滑动距离小于标题栏高度时，背景透明度渐变

                    // This branch needs a scrollY of at least 2, so an offset of exactly 1 falls
                    // through to the fully opaque branch below.
                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    // Alpha grows linearly using integer division; for example, scrollY 105 with
                    // titleHeight 210 gives 105*255/210 = 127.
                    mTitleRl.getBackground().setAlpha(scrollY * 255 / (titleHeight));
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    // Only the colour and fit change here; the dark-font setting from an earlier
                    // branch is left as it was.
                    immersionBar.statusBarColor(R.color.v3_white)
                            .fitsSystemWindows(false).init();

                } else { //其余情况设置普通颜色
                    // At or past the title height the bar is fully opaque, and the status bar
                    // switches to dark text on white.
                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    // Forces full opacity in case the fade branch left the white background partly
                    // transparent.
                    mTitleRl.getBackground().setAlpha(255);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    immersionBar.statusBarColor(R.color.v3_white)
                            .statusBarDarkFont(true).init();
                }


            }
        });

    }


    @Override
    public void error() {
        // On a load failure the fault page opens and this screen closes, so going back does not
        // return to the empty detail page.
        ARouter.getInstance().build("/baselibary/house_fault").navigation();
        finish();
    }

    @Override
    public Context onContext() {
        return this;
    }

    @Override
    public void onLoadError() {

    }
}
