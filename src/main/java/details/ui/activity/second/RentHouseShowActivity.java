/*
 * Shows one rental listing and picks which detail sections are visible from showType (1, 2 or 3).
 * init reads the routing extras, makes the status bar transparent, installs the fading title bar
 * and the fixed click handlers. Every onResume then asks the presenter for the listing by houseId
 * and releaseId. The IBusinessHouseShowView callbacks fill the views and store what later taps
 * read: houseBean, shareInfo, accountId, buttonType, the cooperation values, lat, lng and
 * dynamicId. getHouseInfo reads houseBean, so getHouseBean has to be delivered before it.
 * isFavorite and mScrollY are shared by the scroll listener and the favorite callbacks to choose
 * the like icon.
 */
package details.ui.activity.second;

import android.Manifest;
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
import com.model_housing_details.R2;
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
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.SizeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.NoScrollGridView;

import org.jetbrains.annotations.NotNull;

/**
 * 租赁房源展示界面
 * showType: 1自住房 2商铺 3写字楼
 * */
@Route(path = "/details/rent")
public class RentHouseShowActivity extends BaseMvpActivity<IBusinessHouseShowView, BusinessHousePresenter<IBusinessHouseShowView>> implements IBusinessHouseShowView {
    /**
     * Filled from the launching Intent by ARouter.getInstance().inject in init. houseId and
     * releaseId are the pair sent on each fetch and reused by several navigation taps; showType is
     * read from the Intent again right after injection.
     */
    @Autowired
    int showType;
    @Autowired  long houseId;
    @Autowired  int releaseId;
    /**
     * Read only by the promote button, where 2 maps to type 1 and any other value maps to type 2.
     */
    @Autowired  int houseManageType;

    @BindView(R2.id.business_house_details_address_img)     ImageView mImgAddress;
    @BindView(R2.id.de_business_back_img)                   ImageView mBackImg;
    @BindView(R2.id.business_house_bottom_like_img)         ImageView mImgLike;
    @BindView(R2.id.de_business_share_img)                  ImageView mShareImg;
    @BindView(R2.id.activity_business_house_show_title_root) RelativeLayout        mTitleRl;
    @BindView(R2.id.activity_business_house_show_scrollview) NestedScrollView      mScrollView;
    @BindView(R2.id.activity_business_house_details_bottom) LinearLayout           mLlBottom;
    @BindView(R2.id.activity_business_house_details_bottom2) LinearLayout          mLlBottom2;
    @BindView(R2.id.ivZalveRio)                                ImageView             ivZalveRio;
    @BindView(R2.id.business_details_banner_view)            Banner                mBanner;
    @BindView(R2.id.business_details_ll)                     LinearLayout          mBusinessDetailsLl;
    @BindView(R2.id.shops_details_ll)             LinearLayout          mShopsDetailsLl;
    @BindView(R2.id.business_details_publish_time_tv)        TextView              mTvBusinessTime;
    @BindView(R2.id.business_details_special_type_tv)        TextView              mTvBusinessType;

    @BindView(R2.id.second_house_details_ll)                 LinearLayout          mSecondHouseDetailsLl;
    @BindView(R2.id.second_house_feature_ll)                 LinearLayout          mSecondHouseFeatrueLl;
    @BindView(R2.id.second_house_feature_rv)                 FlexboxLayout         mSecondHouseFeatureRv;

    @BindView(R2.id.house_content_gv)                 NoScrollGridView gvContent;//房源配置

    @BindView(R2.id.tvfen)                 TextView              tvFenGe;
    @BindView(R2.id.tvzhifu)               TextView              tvZhiFu;
    @BindView(R2.id.zhuzhaixiangqing)     LinearLayout          LLZhuZhaiXiangQing;//自住房详情
    @BindView(R2.id.shops_features_iv)         TextView              mTvShopsFitment;
    @BindView(R2.id.call)         TextView              call;
    @BindView(R2.id.houselabelTv)         TextView              mTvTypeLabel;
    @BindView(R2.id.querent)         LinearLayout              llZuLin;

    @BindView(R2.id.LL_zhuzhaibg)         LinearLayout              LLZhuZhaiBG;
    @BindView(R2.id.LL_zhuzhai)         LinearLayout              LLZhuZhai;

    @BindView(R2.id.shops_business_area_tv)       TextView              mTvShopsBusinessArea;
    @BindView(R2.id.shops_rent_tv)                TextView              mTvRental;
    @BindView(R2.id.shops_returns_tv)             TextView              mTvReturns;
    @BindView(R2.id.shops_total_floor_tv)         TextView              mTvShopTotalFloor;
    @BindView(R2.id.shops_type_tv)                TextView              mTvShopsType;
    @BindView(R2.id.shops_floor_tv)               TextView              mTvShopFloor;
    @BindView(R2.id.shops_fit_type_tv)            TextView              mTvDecorateType;
    @BindView(R2.id.shops_property_free_tv)       TextView              mTvPropertyFree;
    @BindView(R2.id.shops_layout_tv)              TextView              mTvDivision;
    @BindView(R2.id.shops_years_tv)               TextView              mTvDeep;
    @BindView(R2.id.shops_width_tv)               TextView              mTvWidth;
    @BindView(R2.id.business_details_title_tv)                  TextView          mTvTitle;
    @BindView(R2.id.business_details_detail_list_content_tv)    TextView          mTvContent;
    @BindView(R2.id.business_house_bottom_msg_tv)               TextView          mTvBottomMsg;
    @BindView(R2.id.business_house_bottom_right_tv)             TextView          mTvBottomRight;
    @BindView(R2.id.business_house_bottom_editor_tv)            TextView          mTvBottomEditor;
    @BindView(R2.id.house_show_tv)           TextView          mTvSeeHouseTime;
    @BindView(R2.id.business_house_bottom_promote_tv)           TextView          mTvBottomPromote;
    @BindView(R2.id.business_details_publish_time_division_tv)  TextView          mTvBusinessDivision;
    @BindView(R2.id.business_details_publish_time_floor_tv)     TextView          mTvBusinessFloor;
    @BindView(R2.id.business_details_publish_time_property_tv)  TextView          mTvBusinessPropertyFree;
    @BindView(R2.id.business_details_details_address_tv)        TextView          mTvAddress;
    @BindView(R2.id.business_details_details_area_tv)           TextView          mTvArea;
    @BindView(R2.id.business_details_details_price_tv)          TextView          mTvPrice;
    @BindView(R2.id.business_details_details_floor_tv)          TextView mTvFloor;
    @BindView(R2.id.business_details_details_toward_tv)         TextView mTvToward;
    @BindView(R2.id.business_details_details_total_price_tv)    TextView          mTvTotalPrice;
    @BindView(R2.id.business_details_details_age_tv)            TextView          mTvHouseAge;//房龄
    @BindView(R2.id.business_details_publish_time_level_tv)     TextView          mTvLevelLabel;

    @BindView(R2.id.business_details_details_residential_tv)    TextView          mTvFitment;
    @BindView(R2.id.business_details_details_decoration_tv)     TextView mTvResidueTime;
    @BindView(R2.id.business_details_publish_time_floors_tv)    TextView mTvDoorModel;
    @BindView(R2.id.business_house_details_sell_point_title_tv) TextView          mTvSellTitle;  //卖点标题
    @BindView(R2.id.business_details_details_company_tv)        TextView          mTvCompanyName;
    @BindView(R2.id.business_label_tv_one)       TextView mTvPersonLabel1; //用户认证标签
    @BindView(R2.id.business_label_tv_two)       TextView mTvPersonLabel2;
    @BindView(R2.id.business_label_tv_three)     TextView mTvPersonLabel3;
    @BindView(R2.id.business_details_details_user_name_tv)      TextView          mTvUserName;
    @BindView(R2.id.business_details_siv)              CircleImageView            mImgHead;
    @BindView(R2.id.business_details_use_remark_tv)    TextView                   mTvRemark;
    @BindView(R2.id.business_details_same_estate_tv)   TextView                   mTvSameEstate;
    @BindView(R2.id.business_house_detail_same_estate_ll) LinearLayout            mLlSameEstate;
    @BindView(R2.id.business_house_details_house_new_ll) LinearLayout             mLlHouseNews;
    @BindView(R2.id.business_details_house_news_title_iv) TextView                   mTvHouseNewsTitle;
    @BindView(R2.id.business_details_house_news_title_tv) TextView                   mTvHouseNewsTitleTv;
    @BindView(R2.id.business_details_house_news_content_tv) TextView                mTvHouseNewsContent;
    @BindView(R2.id.business_details_guess_you_like_ll)     LinearLayout             mLlGuessYouLike;

    @BindView(R2.id.business_details_guess_you_like_rv)    RecyclerView             mGuessYouLikeRv;

    @BindView(R2.id.ll_father_bottom)    LinearLayout             mLlFatherBottom;
    RecyclerView mLabelRecyclerView;
    @BindView(R2.id.business_details_bottom_iv)    ImageView   mImgBottomUserPhoto;
    @BindView(R2.id.business_details_bottom_user_name_tv)          TextView     mTvBottomUserName;
    @BindView(R2.id.business_details_bottom_right_company_name)    TextView     mTvBottomCompanyName;




    @BindView(R2.id.house_gonggong_feiyong_fuwu_gg)                             NoScrollGridView      gvGongGong;
    @BindView(R2.id.house_gonggong_feiyong_fuwu_dl)                              NoScrollGridView      gvDuLi;

    @BindView(R2.id.tv_rent_second_1)                 TextView              tv1;
    @BindView(R2.id.tv_rent_second_2)                 TextView              tv2;
    @BindView(R2.id.tv_rent_second_3)                 TextView              tv3;


    /**
     * Set by their callbacks and read only when the cooperation dialog text is built for
     * buttonType 4. cooperationType 1 adds the rate line; any other value adds the
     * separate-commission line.
     */
    int cooperationRate;
    int cooperationType;



    @BindView(R2.id.tv_gonggong_fuwu_feiyong)                             TextView              tvGongGong;
    @BindView(R2.id.tv_duli_fuwu_feiyong)                              TextView              tvDuLi;
    @BindView(R2.id.LL_duli)                              LinearLayout              LLDuLi;
    @BindView(R2.id.LL_gonggong)                              LinearLayout              LLGongGong;
    @BindView(R2.id.LL_duli_yanse)                              LinearLayout              LLDuLiYanSe;
    @BindView(R2.id.LL_gonggong_yanse)                              LinearLayout              LLGongGongYanSe;



    @BindView(R2.id.tv_mima)                 TextView              tvManZuQi;
    @BindView(R2.id.tv_zhuangtai)                 TextView              tvZhuangTai;
    @BindView(R2.id.tv_louceng)                 TextView              tvLouCeng;
    @BindView(R2.id.tv_jianzhumianji)                 TextView              tvMianKuan;
    @BindView(R2.id.tv_weiyefei)                 TextView              tvWuYeFei;
    @BindView(R2.id.tv_jinshen)                 TextView              tvJinShen;
    @BindView(R2.id.tv_zongcenggao)                 TextView              tvZongCengGao;
    @BindView(R2.id.tv_liandian)                 TextView              tvLiangDian1;
    @BindView(R2.id.tv_liandiandeme)                 TextView              tvLiangDian2;
    @BindView(R2.id.tv_jingyingfanwei)                 TextView              tvJingYingFanWei;

    @BindView(R2.id.tv_liangdian_1)                 TextView              tvLiangDian3;

    @BindView(R2.id.tv_zhuanrangfei)                 TextView              tvZhuanRangFei;
    @BindView(R2.id.tv_ninxfuzhi)                 TextView              tvZhuangXiu;
    @BindView(R2.id.tv_shengyuzuqi)                 TextView              tvShengYuZuQi;

    @BindView(R2.id.tv_qizhuqi)                 TextView              tvQiZuQi;




    /**
     * Parsed from the listing's releaseId in getHouseInfo and sent as buildingGroupId when the
     * news block is tapped. It keeps 0, or its last value, when parsing fails.
     */
    int dynamicId;
    boolean isFavorite;//是否收藏
    /**
     * True whenever the scroll listener has given the title bar a white background. onFavoriteSuc
     * uses it to choose the grey or the white unliked icon.
     */
    boolean mScrollY;//标题背景是否显示
    /**
     * Kept so the scroll listener can recolor the same status bar as the page moves.
     */
    private ImmersionBar immersionBar;
    private SecondHouseDetailBean.HouseShareInfo shareInfo;
    /**
     * Set only by getHouseBean. getHouseInfo and the poster button both read it, so both depend on
     * that callback having run.
     */
    private SecondHouseDetailBean houseBean;
    /**
     * Last value from getButtonType. It decides what the right bottom button does: 4 opens the
     * cooperation dialog, 1 or 5 opens the viewing page, and other values do nothing.
     */
    int buttonType;//底部按钮类型
    @BindView(R2.id.business_details_recyclerview)                       RecyclerView  mShopsAssortRecyclerView;
    @BindView(R2.id.shops_assort_ll)                       LinearLayout             mShopsAssortLl;
    String loan;

    /**
     * Kept as strings and replaced only by non-null values from getHouseInfo. The address image
     * opens the map only when both are non-empty.
     */
    String lat;
    String lng;
    /**
     * Stays 0 until getAccount runs. The private-chat button compares it with the signed-in
     * account and passes it as otherAccountId.
     */
    int accountId=0;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_rent_house;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before anything reads the four @Autowired fields, because it fills them from
        // the Intent extras.
        ARouter.getInstance().inject(this);
        Log.i("SSSS","houseManageType=="+houseManageType);
        // 状态栏透明
        immersionBar = ImmersionBar.with(this);
        // Transparent bar with light icons and no system-window fitting, which matches the scroll
        // listener's top-of-page state; the title bar is moved below the status bar by hand
        // further down.
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();

        ivZalveRio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondHouseDetailBean.House house;
                 // houseBean is set only by getHouseBean. A tap before the presenter delivers data
                 // does nothing.
                 if (houseBean==null) return;
                 house=houseBean.getHouse();
                 String CompanyLixiUnit="";
                // Picks the unit passed to the poster page: rentPriceType 1 is per month, 2 is per
                // ㎡ per month, 3 is per ㎡ per day. Types 2 and 3 also rewrite the on-screen total
                // price text, and any other type leaves the unit empty.
                if (house.getRentPriceType()==1) {
                    CompanyLixiUnit="元/月";
                }else if (house.getRentPriceType()==2){
                    mTvTotalPrice.setText(house.getBuildRentPrice()+"元/㎡/月");
                    CompanyLixiUnit="元/㎡/月";
                } else if (house.getRentPriceType()==3){
                    mTvTotalPrice.setText(house.getBuildRentPrice()+"元/㎡/天");
                    CompanyLixiUnit="元/㎡/天";
                }
                Log.e("租赁数据",new Gson().toJson(house));
                // totalPrice takes buildRentPrice when rentPriceType is above 1 and rentPrice
                // otherwise; for example, type 2 with buildRentPrice 40 sends totalPrice "40" and
                // uini "元/㎡/月". The values prefixed with "" turn a null getter result into the
                // text "null" rather than a null extra.
                ARouter.getInstance().build("/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY_OLD_RENT")
                        .withString("海报类型","租赁")
                        .withString("name", ""+house.getEstateName())
                        .withString("logourl", ""+ house.getLogo())
                        .withString("totalPrice", ""+(house.getRentPriceType()>1 ? house.getBuildRentPrice() : house.getRentPrice()))
                        .withString("price", ""+house.getPrice())
                        .withString("area", ""+house.getHouseArea())
                        .withString("roomType", ""+house.getBuildingModelType())
                        .withString("uini", CompanyLixiUnit)
                        .withString("tags", ""+house.getSaying())
                        .withString("id", house.getReleaseId())
                        .navigation();
            }
        });


        // 标题栏下移状态栏高度，避免与状态栏重叠
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTitleRl.getLayoutParams();
        // The top margin equals the status bar height because the bar is transparent and
        // fitsSystemWindows is off, so the title bar would otherwise sit under it.
        lp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mTitleRl.setLayoutParams(lp);
        // Installs the title bar fade that follows the scroll position; see getScrollListener.
        getScrollListener();
        llZuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the publish web page with 0 as the last path segment, while the edit
                // button appends houseId to the same path.
                ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.rent-house.example/lease/publish/"+ 0).navigation();
            }
        });
        // Overwrites the injected value with the Intent extra, defaulting to 0 when it is absent.
        // A value outside 1 to 3 matches no case below, so the layout keeps its own visibilities.
        showType=getIntent().getIntExtra("showType",0);
        Log.e("类型",showType+".....");
        switch(showType)
        {
            // Residential: shows the community label, the second-hand detail, feature and
            // residential sections and the public fees grid, and hides the business block and
            // level label.
            case 1:
                mTvAddress.setText("小区信息");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mTvTypeLabel.setVisibility(View.VISIBLE);
                mTvLevelLabel.setVisibility(View.GONE);
                mSecondHouseDetailsLl.setVisibility(View.VISIBLE);
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("核心卖点");
                LLZhuZhaiXiangQing.setVisibility(View.VISIBLE);
                LLZhuZhaiBG.setVisibility(View.VISIBLE);
                LLZhuZhai.setVisibility(View.VISIBLE);


                gvGongGong.setVisibility(View.VISIBLE);



                break;
            // Shop: shows the shop detail block, hides the business block, and removes both fee
            // tabs with GONE.
            case 2:
                mTvAddress.setText("商铺地址");
                mBusinessDetailsLl.setVisibility(View.GONE);
                mShopsDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商铺卖点");
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                LLDuLi.setVisibility(View.GONE);
                LLGongGong.setVisibility(View.GONE);

                break;
            // Office: shows the business block and hides the residential section; the level label
            // is made visible later in getHouseInfo.
            case 3:
                mTvAddress.setText("商务楼地址");
                mBusinessDetailsLl.setVisibility(View.VISIBLE);
                mTvSellTitle.setText("商务楼卖点");
                mSecondHouseFeatrueLl.setVisibility(View.VISIBLE);
                LLZhuZhai.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    protected void initData() {

        // Whichever image is tapped, the banner opens the same photo web page for houseId with
        // second=1.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ARouter.getInstance().build("/app/web/view").withString("pagerUrl",Api.APP_PHOTO+houseId+"?second=1").navigation();
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, not only at creation. The callbacks below therefore run again
        // whenever the page returns to the foreground and must cope with views they have already
        // filled.
        mPresent.getBusinessHouseShowInfo("" + houseId, "" + releaseId);
    }

    @Override
    protected BusinessHousePresenter<IBusinessHouseShowView> createPresent() {
        return new BusinessHousePresenter<>(this);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Returns a transformer that ends a stream at the DESTROY event, not at pause or stop.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void setCurrentStyle(int type) {
        Log.i("SSSS","type=="+"!!"+type);
    }

    @Override
    public void getHouseBean(@NotNull SecondHouseDetailBean bean) {
        // Has to arrive before getHouseInfo, which reads houseBean for the payment method and both
        // fee lists.
        this.houseBean=bean;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getHouseInfo(@NotNull SecondHouseDetailBean.House bean) {
        Log.i("SSSS","getHouseInfo");
        //获取动态id 供热门新闻点击
        try {
            // A releaseId that is not a plain integer leaves dynamicId at its previous value (0 at
            // first), and the news tap then sends that value.
            dynamicId = Integer.parseInt(bean.getReleaseId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 房源特色标签，最多4个
        Log.e("特色",new Gson().toJson(bean.getCharacteristic()));
        // characteristic is a string separated by "-"; for example, "a-b-c-d-e" gives five labels,
        // which are cut to the first four. An empty value hides the whole feature section instead.
        if(!TextUtils.isEmpty(bean.getCharacteristic())){
            mSecondHouseFeatureRv.setVisibility(View.VISIBLE);
            SizeUtils.dp2px(this, 7);

            List<String> labels= Arrays.asList(bean.getCharacteristic().split("-"));
            if (labels.size()>4){
                labels=labels.subList(0,4);
            }
            // getHouseInfo runs again on every onResume, so earlier labels are cleared first.
            mSecondHouseFeatureRv.removeAllViews();
            for (int i=0;i<labels.size();i++){
                mSecondHouseFeatureRv.addView(createNewFlexItemTextView(labels.get(i)));
            }
        }else {
            mSecondHouseFeatrueLl.setVisibility(View.GONE);
        }

        //房屋配置
        gvContent.setAdapter(new HouseContentAdapter(mContext,bean.getNameList()));
        // Reads from houseBean rather than the bean argument, so houseBean must already be set
        // here.
        tvZhiFu.setText(houseBean.getHouse().getPayMethodName());

        mTvTitle.setText(bean.getSaying());
        mTvContent.setText(bean.getEstateName() + " " + bean.getAreaAddress());
        Log.e("类型",bean.getBuildingType()+"....");
        // These are generic values. Each showType branch below overwrites mTvPrice, and mostly
        // mTvTotalPrice, with its own rent figures, so these stay only for showType outside 1 to 3
        // or where a branch skips them.
        mTvPrice.setText(bean.getPrice() + "元/㎡");
        mTvTotalPrice.setText(bean.getTotalPrice() + "万元");
        mTvArea.setText(bean.getHouseArea() + "㎡");
        // The periphery image is loaded only when a URL is present; otherwise the address image
        // keeps what it showed before.
        String peripheryPic=bean.getPeripheryPic();
        if (!TextUtils.isEmpty(peripheryPic)){
            Glide.with(this).load(peripheryPic).into(mImgAddress);

        }
        mTvRemark.setText(bean.getRemark());

        // lat and lng keep their earlier values when the new ones are null. The address tap parses
        // both with Double.parseDouble, so they must be numeric strings.
        if (null!=bean.getLng()){
            lng=bean.getLng();
        }
        if (null!=bean.getLat()){
            lat=bean.getLat();
        }
        // The two fee tabs work as a toggle. The chosen tab's grid and underline are shown and its
        // text turns 0xff333333; the other tab's grid and underline are hidden and its text turns
        // 0xff666666.
        LLGongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置可见 变颜色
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
        //默认公共
        gvGongGong.setVisibility(View.VISIBLE);
        // Each delivery resets to the public-fees grid and rebuilds both adapters from houseBean's
        // supporting and independent lists.
        gvDuLi.setVisibility(View.GONE);
        gvGongGong.setAdapter(new GongGongGVAdapter(mContext, houseBean.getSupporting()));
        gvDuLi.setAdapter(new GongGongGVAdapter(mContext, houseBean.getIndependent()));
         Log.e("长度","..."+houseBean.getSupporting().size());
        // Residential: mTvTotalPrice first gets buildingType and is replaced by buildingModelType
        // when that is non-empty. mTvPrice shows the monthly rent.
        if (showType==1){//自住房
            tv2.setText("户型");
            mTvTotalPrice.setText(bean.getBuildingType());
            if(!TextUtils.isEmpty(bean.getRenovationName())){
                mTvFitment.setText(bean.getRenovationName());
            }
            mTvFloor.setText(bean.getFloor()+"楼");
            // lookType 1 shows anytime viewing; any other value, including 0, shows viewing by
            // appointment.
            if (bean.getLookType()==1) {//随时看房
                mTvSeeHouseTime.setText("随时看房");
            }else {//提前预约
                mTvSeeHouseTime.setText("提前预约");
            }
            tv1.setText(bean.getPayMethodName());//付款方式
            tv2.setText("户型");
            tv3.setText("面积");
            mTvPrice.setText(bean.getRentPrice() + "元/月");//租金
            if(!TextUtils.isEmpty(bean.getBuildingModelType())){
                mTvTotalPrice.setText(bean.getBuildingModelType()+"");

            }
            // rentType is compared as a string, so it must be non-null here. "1" means whole rent
            // and "2" means shared; anything else leaves the label text unchanged.
            if (bean.getRentType().equals("1")) {
                mTvTypeLabel.setText("整租");

            }if (bean.getRentType().equals("2")) {
                mTvTypeLabel.setText("合租");

            }

            mTvToward.setText(bean.getOrientationName());//朝向
            if (bean.getHouseYear()!=null){//房龄
                mTvHouseAge.setText(bean.getHouseYear()+"年");

            }

            // 整租不显示公共/独立费用切换
            if (bean.getRentType().equals("1")) {
                // INVISIBLE keeps the tabs' space in the layout. Nothing here makes them visible
                // again, even if a later delivery has rentType "2".
                LLGongGong.setVisibility(View.INVISIBLE);
                LLDuLi.setVisibility(View.INVISIBLE);

            }


        }else if(showType==2){//商铺
            mTvTypeLabel.setText(bean.getBuildingType());
            //物业费
            if(!TextUtils.isEmpty(bean.getPropertyPrice())){
                mTvPropertyFree.setText(bean.getPropertyPrice() + "元/㎡·月");
            }

            tv1.setText(bean.getPayMethodName());//付款方式
            tv2.setText("单价");
            tv3.setText("面积");
            // Shop: mTvTotalPrice starts as the per-㎡ price and is replaced by buildRentPrice with
            // the unit for rentPriceType 1, 2 or 3; for example, type 3 with 5 shows "5元/㎡/天". Any
            // other type keeps the per-㎡ price.
            mTvTotalPrice.setText(bean.getPrice() + "元/㎡");
            if (bean.getRentPriceType()==1) {
                mTvTotalPrice.setText(bean.getBuildRentPrice() + "元/月");
            }else if (bean.getRentPriceType()==2){
                mTvTotalPrice.setText(bean.getBuildRentPrice() + "元/㎡/月");
            } else if (bean.getRentPriceType()==3){
                mTvTotalPrice.setText(bean.getBuildRentPrice() + "元/㎡/天");
            }
            mTvPrice.setText(bean.getRentPrice() + "元/月");//租金
        }else if(showType==3){//写字楼
            mTvTypeLabel.setText(bean.getBuildingType());

            mTvLevelLabel.setVisibility(View.VISIBLE);
            tv1.setText(bean.getPayMethodName());
            mTvPrice.setText(bean.getRentPrice() + "元/月");
            // These are three independent ifs, but rentPriceType can match only one, so at most
            // one of them writes; type 2 here gets the bare 元/㎡ suffix. Other types leave
            // mTvTotalPrice at the generic total price set above.
            if (bean.getRentPriceType()==1) {
                mTvTotalPrice.setText(bean.getBuildRentPrice() + "元/月");
            }if (bean.getRentPriceType()==2){
                mTvTotalPrice.setText(bean.getBuildRentPrice() + "元/㎡");
            } if (bean.getRentPriceType()==3){
                mTvTotalPrice.setText(bean.getBuildRentPrice() + "元/㎡/天");
            }
            //级别
            if(!TextUtils.isEmpty(bean.getGrade())){
                // Grade, building type, renovation and property fee are each written only when
                // non-empty. Division, floor and years are written every time, with division shown
                // as 是 or 否 from a boolean.
                mTvLevelLabel.setText(bean.getGrade());
            }
            //写字楼类型
            if(!TextUtils.isEmpty(bean.getBuildingType())){
                mTvBusinessType.setText(bean.getBuildingType());
            }
            //装修
            if(!TextUtils.isEmpty(bean.getRenovationName())){
                mTvDecorateType.setText(bean.getRenovationName() + "");
            }
            //物业费
            if(!TextUtils.isEmpty(bean.getPropertyPrice())){
                mTvBusinessPropertyFree.setText(bean.getPropertyPrice() + "元/㎡·月");
            }
            //是否分割
            mTvBusinessDivision.setText((bean.getDivision()) ? "是" : "否");
            //所在层数
            mTvBusinessFloor.setText(bean.getFloor() + "层");
            //使用年限
            mTvBusinessTime.setText(bean.getHouseYear() + "年");

        }




    }

    @Override
    public void getSupportingList(@NotNull List<SecondHouseDetailBean.Supporting> list) {

    }

    @Override
    public void getBannerData(@NotNull List<SecondHouseDetailBean.HousePic> list) {
        Log.i("SSSS","getBannerData");

        // 图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        // Paths are collected in list order, so the banner shows the pictures in the order they
        // were received; an empty list gives the banner no images.
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pathList.add(list.get(i).getPicPath());
        }
        mBanner.setImages(pathList);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void getHouseNews(@NotNull SecondHouseDetailBean.HouseNews bean) {
        Log.i("SSSS","getHouseNews");
        // Shows the news block. The view named as the title gets the news content, and the content
        // view gets the formatted creation date.
        mTvHouseNewsTitleTv.setVisibility(View.VISIBLE);
        mLlHouseNews.setVisibility(View.VISIBLE);
        mTvHouseNewsTitle.setText(bean.getContent());
        mTvHouseNewsContent.setText(bean.getCreateDateFormat());
    }

    @Override
    public Context onContext() {
        return this;
    }

    @Override
    public void onLoadError() {

    }

    public void callPhone(String phoneNuber) {
        // Asks for CALL_PHONE at run time and dials only when it is granted; a denial does
        // nothing. mContext has to be an Activity for this cast.
        RxPermissions permissions = new RxPermissions((Activity) mContext);
        permissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Utils.callPhone(phoneNuber, mContext);
                }
            }
        });

    }
    @Override
    public void getAccount(@NotNull SecondHouseDetailBean.Account bean) {
        Log.i("SSSS","getAccount");
        // Stored for the private-chat button.
        accountId = bean.getAccountId();
        // Both avatars fall back to the app logo when loading fails.
        Glide.with(this).load(bean.getAvatar()).error(R.mipmap.app_logo).into(mImgHead);
        Glide.with(this).load(bean.getAvatar()).error(R.mipmap.app_logo).into(mImgBottomUserPhoto);//底部用户头像

        mTvUserName.setText(bean.getUserName());
        mTvBottomUserName.setText(bean.getUserName());

        mTvCompanyName.setText(bean.getCompanyName());
        mTvBottomCompanyName.setText(bean.getCompanyName());
        // The listener captures this bean, so each delivery replaces it with one that dials the
        // latest phone number.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(bean.getPhone());
            }
        });

        // authenticationFlag sets how many badges show: 3 or more shows all three, 2 shows the
        // first two, 1 shows the first, and 0 or less shows none. Nothing here hides them again,
        // so badges shown earlier stay visible if a later flag is lower.
        if (bean.getAuthenticationFlag() >= 3) {
            mTvPersonLabel1.setVisibility(View.VISIBLE);
            mTvPersonLabel2.setVisibility(View.VISIBLE);
            mTvPersonLabel3.setVisibility(View.VISIBLE);
        }else if(bean.getAuthenticationFlag()==2){
            mTvPersonLabel1.setVisibility(View.VISIBLE);
            mTvPersonLabel2.setVisibility(View.VISIBLE);

        }else if(bean.getAuthenticationFlag()==1){
            mTvPersonLabel1.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void getButtonType(Integer type) {
        Log.i("SSSS", "getButtonType");
        Log.i("SSSS", "buttonType==" + type);
        this.buttonType = type;
        // 1 and 5 show the viewing bar with the viewing text, and 4 shows the same bar with the
        // cooperation text. 2 shows the owner bar with promote and edit, 3 shows the owner bar
        // without edit, and any other value changes nothing.
        switch (type) {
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
                break;
            case 3:
                mLlBottom.setVisibility(View.GONE);
                mLlBottom2.setVisibility(View.VISIBLE);
                mTvBottomPromote.setVisibility(View.VISIBLE);
                mTvBottomEditor.setVisibility(View.GONE);
                break;
            case 4:
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom2.setVisibility(View.GONE);
                mTvBottomRight.setText("我要合作");
                break;
            case 5:
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom2.setVisibility(View.GONE);
                mTvBottomRight.setText("预约看房");
                break;
        }
    }

    @Override
    public void getLoan(@NotNull String val) {
        Log.i("SSSS","getLoan");
        this.loan = val;
    }

    @Override
    public void getCooperationRate(Integer cooperationRate) {
        this.cooperationRate=cooperationRate;
    }

    @Override
    public void getCooperationType(Integer cooperationType) {
        this.cooperationType=cooperationType;
    }

    @Override
    public void oncooperationSuc() {
        ToastUtils.showShortToast("合作成功");
    }

    @Override
    public void onFavoriteSuc() {
        // Toggles the local flag, because this callback only reports that the collect request
        // succeeded. When the listing becomes unliked, the icon is grey over the white title bar
        // (mScrollY true) and white over the transparent one.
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
    public void getShareInfo(@NotNull SecondHouseDetailBean.HouseShareInfo bean) {
        Log.i("SSSS","getShareInfo");
        // Kept for the share button, which does nothing until this has arrived.
        this.shareInfo = bean;
    }

    @Override
    public void error() {
        // Opens the fault page and then closes this activity.
        ARouter.getInstance().build("/baselibary/house_fault").navigation();
        finish();
    }

    @Override
    public void getCommendList(@NotNull List<? extends EstateListBean> list) {
        Log.i("SSSS","getCommendList");
        // An empty list leaves the section's visibility unchanged. The list is cast to
        // List<EstateListBean>, which holds because its elements are EstateListBean.
        if (list.size()>0){
            mLlGuessYouLike.setVisibility(View.VISIBLE);
            mGuessYouLikeRv.setLayoutManager(new LinearLayoutManager(this));
            SecondHouseListAdapter adapter=new SecondHouseListAdapter((List<EstateListBean>) list,showType);
            mGuessYouLikeRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the tapped listing on the business-house detail route with this page's
                    // showType, the item's id as releaseId and its houseId. list is the one
                    // captured when this adapter was built.
                    Log.i("SSSS","mGuessYouLikeRv.item");
                    // 跳转到房源详情
                    ARouter.getInstance().build("/details/business_house_show")
                            .withInt("showType",showType)
                            .withInt("releaseId", list.get(position).getId())
                            .withLong("houseId", list.get(position).houseId)
                            .navigation();
                }
            });
        }
    }

    @Override
    public void getFavorite(boolean val) {
        Log.i("SSSS","getFavorite");

        // Sets the state from the server. Here the unliked icon is always the white one, wherever
        // the page is scrolled.
        this.isFavorite = val;
        if (val) {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min);
        } else {
            mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
        }
    }

    // 标题背景随滑动动态显示
    private void getScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Computed on every event because the title bar's height is known only after
                // layout; it is the title bar height plus the status bar height.
                int alphaHeight = mTitleRl.getHeight() + ImmersionBar.getStatusBarHeight(RentHouseShowActivity.this);//标题栏连同状态栏的高度
                // There are three bands. At scrollY ≤ 0 the bar is transparent with white icons.
                // While scrollY is from 2 up to alphaHeight − 1 the white background fades in.
                // Anything else, including scrollY exactly 1, is fully opaque with grey icons.
                if (scrollY <= 0) {//判断滑动到顶部了
                    mScrollY = false;
                    mTitleRl.setBackgroundResource(R.color.transparent);
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_w);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor_white);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_w);
                    immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                } else if (scrollY > 1 && scrollY < alphaHeight) { //判断滑动时
                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    // Alpha grows linearly; for example, a 120 px title bar plus a 60 px status
                    // bar gives alphaHeight 180, and scrollY 90 gives 90 × 255 / 180 = 127 after
                    // integer division.
                    int alpha = scrollY * 255 / alphaHeight;//获得透明度
                    mTitleRl.getBackground().setAlpha(alpha);       //设置给滑动组件
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    immersionBar.statusBarColor(R.color.v3_white).fitsSystemWindows(false).init();
                } else {
                    //最大值
                    mScrollY = true;
                    mTitleRl.setBackgroundResource(R.color.v3_white);
                    mTitleRl.getBackground().setAlpha(255);    //设置全白
                    mBackImg.setImageResource(R.drawable.nav_icon_back_nor_g);
                    if (isFavorite) {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min);
                    } else {
                        mImgLike.setImageResource(R.drawable.circle_play_zan_min_nor);
                    }
                    mShareImg.setImageResource(R.drawable.fenxiang_icon_g);
                    // Only the opaque band switches the status bar to dark icons; the fading band
                    // keeps the previous icon color.
                    immersionBar.statusBarColor(R.color.v3_white).statusBarDarkFont(true).init();
                }
            }
        });
    }

    /**
     * The annotations name R2 ids, as ButterKnife needs in a library module, while the comparisons
     * below use the R ids the views carry at run time.
     */
    @OnClick({R2.id.de_business_back_img, R2.id.business_house_bottom_like_img, R2.id.de_business_share_img, R2.id.business_house_details_address_img,
            R2.id.business_house_details_house_new_ll, R2.id.business_house_detail_same_estate_ll, R2.id.business_house_feed_back,
            R2.id.business_house_details_guess_you_like_tv, R2.id.business_house_details_publish_tv})
    public void setTopButtonListener(View view) {
        if (view.getId() == R.id.de_business_back_img) {//返回按钮
            finish();
        } else if (view.getId() == R.id.business_house_bottom_like_img) {//喜欢
            // Sends the collect request with releaseId; the icon changes only in onFavoriteSuc.
            mPresent.requestCollect("" + releaseId);
        } else if (view.getId() == R.id.de_business_share_img) {//分享
            if (null != shareInfo) {
                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
            }
        } else if (view.getId() == R.id.business_house_details_address_img) {//地址
            // Empty or null coordinates skip the map. Non-empty ones must be numeric, because
            // Double.parseDouble throws otherwise.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                ARouter.getInstance().build("/map/map")
                        .withDouble("lat", Double.parseDouble(lat))
                        .withDouble("lng", Double.parseDouble(lng))
                        .navigation();
            }
        } else if (view.getId() == R.id.business_house_details_house_new_ll) {//房源热门动态列表
            // Sends the dynamicId from getHouseInfo as buildingGroupId, with infoType 2.
            ARouter.getInstance().build("/find/mine/FIND_HOUSE_DYNAMIC").withString("buildingGroupId", "" + dynamicId).withInt("infoType", 2).navigation();
        } else if (view.getId() == R.id.business_house_detail_same_estate_ll) {//小区信息
            // Opens the community list for houseId with this showType, flagged as rental.
            ARouter.getInstance().build("/details/list/community_list").withLong("id", houseId).withInt("type",showType).withBoolean("isRent",true).navigation();
        }
        //底部
        else if (view.getId() == R.id.business_house_feed_back) {//信息反馈
            ARouter.getInstance().build("/myHousing/feedback").navigation();
        }else if (view.getId() == R.id.business_house_details_guess_you_like_tv) {//猜您喜欢
            ARouter.getInstance().build("/details/list/guess_you_like_list").withInt("type",showType).withBoolean("isRent",true).navigation();
        }else if (view.getId() == R.id.business_house_details_publish_tv) {//发布按钮
            ARouter.getInstance().build("/details/publish").navigation();
        }
    }

    @OnClick({R2.id.business_house_bottom_msg_tv, R2.id.business_house_bottom_right_tv, R2.id.business_house_bottom_promote_tv, R2.id.business_house_bottom_editor_tv})
    public void setBottomButtonListener(View view) {
        if (view.getId() == R.id.business_house_bottom_msg_tv) {//私聊
            // Compares the stored account id as text with accountId, which is still 0 before
            // getAccount runs.
            if (SPUtils.getAccountId().equals("" + accountId)) {
                ToastUtils.showShortToast("不能跟自己聊天");
            } else {
                // Sets the shared CommonManger.CHATID to 1 before opening the chat page.
                CommonManger.CHATID = 1;
                ARouter.getInstance().build("/chatHousing/index/pager").withInt("otherAccountId", accountId).withBoolean("isShow", true).navigation();
            }
        } else if (view.getId() == R.id.business_house_bottom_right_tv) {//右侧按钮（预约看房）
            if (buttonType == 4) {
                // The dialog text depends on cooperationType; for example, type 1 with rate 30
                // adds a line ending in 30%, and any other type adds the separate-commission line
                // instead.
                BasisDialog dialog =new BasisDialog(RentHouseShowActivity.this, "申请合作", getResources().getString(R.string.cooperation_type) + ((cooperationType == 1) ? "佣金比例分配\n+房源方收佣比例：" + cooperationRate + "%\n" : "各自收取佣金\n") + getResources().getString(R.string.cooperation_type_ratio));
                dialog.setOnPersonNumberListener(new BasisDialog.OnBasisDialogListener() {
                                                     @Override
                                                     public void onBasisSumbit() {
                                                         // Sends the cooperation request, closes the dialog,
                                                         // then requests the details again so the page
                                                         // reloads after the request.
                                                         mPresent.cooperationHouse("" + releaseId);
                                                         dialog.getDialog().dismiss();
                                                         //更新view
                                                         mPresent.getBusinessHouseShowInfo("" + houseId, "" + releaseId);
                                                     }
                                                 }
                );
            }else if (buttonType==5||buttonType==1){
                // buttonType 1 or 5 opens the viewing web page with houseId and releaseId as query
                // parameters. Types 2 and 3 hide this button's bar, so nothing is done for them.
                ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "http://inline.rent-house.example/seeing/edit/0/2?houseId="+houseId+"&releaseId="+releaseId).navigation();
            }
        }else if (view.getId() == R.id.business_house_bottom_promote_tv) {//推广
            // houseId is narrowed to int for the id extra, so values beyond int range are
            // truncated. houseManageType 2 sends type 1, and anything else sends type 2.
            ARouter.getInstance().build("/details/house_manage/promote_house").withInt("id",(int)houseId).withInt("type",(houseManageType==2)?1:2).navigation();
        }else if (view.getId() == R.id.business_house_bottom_editor_tv) {//编辑
            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.rent-house.example/lease/publish/"+ houseId).navigation();
        }
    }

    //房源特色添加标签
    private TextView createNewFlexItemTextView(String text) {
        // Builds one feature tag. setTextSize(12) is in sp, while the padding (20 start and end,
        // 10 top and bottom) and the margins (15 at the sides, 16 at the top) are raw pixels.
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(0XFF333333);
        textView.setBackgroundResource(R.drawable.house_details_bg_tags);
        ViewCompat.setPaddingRelative(textView, 20, 10, 20, 10);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15,16,15,0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

}
