/*
 * Builds the sections of a housing detail page as standalone views. Each section is inflated from
 * its own layout with no parent and filled either from data passed in or from the BuildingInfo
 * that addBannerView stores. addBannerView has to run before most other builders because they read
 * that stored building. addBottomViewPagerView has to run before addRecycleVeiw, which builds its
 * adapter from the child list the former stores; later tab switches swap the adapter on that
 * RecyclerView. Clicks either route through ARouter, often to a web view whose URL is built from
 * the building id, or call back into IDetailsView, and several builders also append their view to
 * viewList.
 */
package details.presenter.addView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.model_housing_details.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import details.adapter.DeTagAdapter;
import details.adapter.HouseDetailsAdapter;
import details.adapter.HouseKeepServiceAdapter;
import details.adapter.HouseRdPriceAdapter;
import details.adapter.HousingAllTypeAdapter;
import details.adapter.kotlin.HouseRdBuildAdapter;
import details.adapter.kotlin.SamePriceAdapter;
import details.ui.fragment.ReviewFragment;
import details.view.IDetailsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.bean.kotlin.details.ActivityBulid;
import lmy.com.utilslib.bean.kotlin.details.Attachment;
import lmy.com.utilslib.bean.kotlin.details.BuildScore;
import lmy.com.utilslib.bean.kotlin.details.BuildType;
import lmy.com.utilslib.bean.kotlin.details.BuildingInfo;
import lmy.com.utilslib.bean.kotlin.details.BuildingModelType;
import lmy.com.utilslib.bean.kotlin.details.Coupon;
import lmy.com.utilslib.bean.kotlin.details.DetailsBean;
import lmy.com.utilslib.bean.kotlin.details.DetailsNewsBean;
import lmy.com.utilslib.bean.kotlin.details.NearBuilding;
import lmy.com.utilslib.bean.kotlin.details.PriceAndBuildChild;
import lmy.com.utilslib.bean.kotlin.details.PriceListAndBuildList;
import lmy.com.utilslib.bean.kotlin.details.SamePrice;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Each add method returns a fresh view for the caller to place. The only state kept between calls
 * is the stored building, the bottom list's rows, adapter and RecyclerView, the news count and
 * viewList. The class-wide SetTextI18n suppression covers the concatenated strings passed to
 * setText throughout.
 */
@SuppressLint("SetTextI18n")
public class HouseDetailsSupply {

    /**
     * Collects, in call order, the views from addIntroductionView, addCouponView, addDtView,
     * addLookHouseView, addDynamicView, addAllHouseType, addFloorInfo, addMapNearby,
     * addEstateCommission and addReviewView. Views hidden with GONE are included. The other
     * builders do not add to it.
     */
    public List<View> viewList;

    /**
     * Supplies the Context for inflation, Glide and the FragmentActivity casts, and receives the
     * callbacks fired by the notice, coupon, dynamic and commission clicks.
     */
    private final IDetailsView mView;
    /**
     * Null until addRecycleVeiw runs; the bottom tab listener does nothing while it is null.
     */
    private HouseDetailsAdapter detailsAdapter;
    /**
     * Set only by addRecycleVeiw. The bottom tab listener then gives it a new adapter on each tab
     * selection.
     */
    private RecyclerView recycleView;
    /**
     * Stored by addBannerView and read by most other builders and by click handlers at click time.
     * A builder such as addIntroductionView called before addBannerView throws
     * NullPointerException on this field.
     */
    private BuildingInfo buildingInfo;
    /**
     * First set from element 0 in addBottomViewPagerView, then replaced by the selected tab's
     * element in the tab listener.
     */
    private List<PriceAndBuildChild> priceAndBuildChild;
    /**
     * Compared with the news item's read count in addDynamicView. It defaults to 0 and is read
     * when that view is built, so setNewsNum must be called first for its value to show.
     */
    private long newsNum;
    private SamePriceAdapter samePriceAdapter;
    private String webViewUrl;

    /**
     * viewList starts empty and this class never reassigns it, so a caller holding the reference
     * sees every later addition.
     */
    public HouseDetailsSupply(IDetailsView view) {
        this.mView = view;
        viewList = new ArrayList<>();
    }

    public void setNewsNum(long newsNum) {
        this.newsNum = newsNum;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    /**
     * Stores the building for the later builders, then fills a banner with the picture path of
     * each attachment, in order. The banner is 225 dp tall, converted to pixels by Utils.dip2px,
     * and uses a delay of 6,000,000 ms, which is 100 minutes. Tapping any page opens the
     * building's photo web page, whatever the page index.
     */
    public View addBannerView(BuildingInfo buildingInfo) {
        this.buildingInfo = buildingInfo;
        List<String> imagesBean = new ArrayList<>();
        // getAttachment must return a non-null list for this loop to run.
        for (Attachment beans : buildingInfo.getAttachment()) {
            imagesBean.add(beans.getPicPath());
        }
        View BannerView = LayoutInflater.from(mView.onContext()).inflate(R.layout.include_banner_ads, null);
        TextView imageNum = BannerView.findViewById(R.id.image_num);
        // An empty or null picture count hides the label instead of showing a count.
        if (TextUtils.isEmpty(buildingInfo.getPicNum())) {
            imageNum.setVisibility(View.GONE);
        } else {
            imageNum.setVisibility(View.VISIBLE);
            imageNum.setText("共" + buildingInfo.getPicNum() + "张");
        }
        Banner bannerResource = BannerView.findViewById(R.id.banner);
        bannerResource.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(225)));
        bannerResource.setDelayTime(6000000);
        bannerResource.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The id is read from the field at click time and narrowed with intValue before it
                // is appended to the photo base URL.
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", Api.APP_PHOTO + buildingInfo.getId().intValue())
                        .navigation();
            }
        })                              //设置适配图片的加载器
                .setImageLoader(new GlideImageLoader())
                .setImages(imagesBean)           //设置图片加载源
                .start();                        //开始轮播
        // Auto play is stopped immediately after start, so the pages do not switch automatically.
        bannerResource.stopAutoPlay();
        return BannerView;
    }

    /**
     * Shows the stored building's name, a horizontal row of chips and a vertical price list for
     * buildTypeList, plus a sale-type image that CommonManger.saleType sets. It depends on
     * addBannerView having stored the building.
     */
    public View addIntroductionView(List<BuildType> buildTypeList) {
        View viewInclude = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_introduction, null);
        TextView inTitle = viewInclude.findViewById(R.id.de_in_title);
        RecyclerView deTextRecycle = viewInclude.findViewById(R.id.de_text_recycler_view);
        deTextRecycle.setLayoutManager(new LinearLayoutManager(mView.onContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off on both lists so they scroll with the enclosing page.
        deTextRecycle.setNestedScrollingEnabled(false);
        ImageView saleTypeImage = viewInclude.findViewById(R.id.de_image_buy);
        RecyclerView deRecycleView = viewInclude.findViewById(R.id.de_recycle_view);
        deRecycleView.setLayoutManager(new LinearLayoutManager(mView.onContext()));
        deRecycleView.setNestedScrollingEnabled(false);
        HouseRdPriceAdapter adapter = new HouseRdPriceAdapter(buildTypeList);
        deRecycleView.setAdapter(adapter);
        inTitle.setText(buildingInfo.getName());
        if (!TextUtils.isEmpty(buildingInfo.getBuildingType())) {
            // A building type such as "A-B-C" splits into three chips. When the type is empty no
            // adapter is set, so the chip row stays empty.
            List<String> split = Arrays.asList(buildingInfo.getBuildingType().split("-"));
            HouseRdBuildAdapter buildAdapter = new HouseRdBuildAdapter(split);
            deTextRecycle.setAdapter(buildAdapter);
        }
        CommonManger.saleType(buildingInfo.getSaleType(), saleTypeImage);
        viewList.add(viewInclude);
        return viewInclude;
    }

    /**
     * Fills the sale start date, deal time, address and room type from the stored building, plus a
     * tag row. Tapping the address opens the map screen.
     */
    public View addTimeView() {
        View timeView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_text, null);
        TextView openTime = timeView.findViewById(R.id.de_open_time);
        TextView deTimeTo = timeView.findViewById(R.id.de_to_time);
        TextView deAddress = timeView.findViewById(R.id.de_address);
        TextView deRoomTypt = timeView.findViewById(R.id.de_house_type);
        ImageView picDeImg = timeView.findViewById(R.id.pic_de_img);
        RecyclerView deTextRecycle = timeView.findViewById(R.id.text_tags_recycle);
        deTextRecycle.setLayoutManager(new LinearLayoutManager(mView.onContext(), LinearLayoutManager.HORIZONTAL, false));
        if (!TextUtils.isEmpty(buildingInfo.getActivityTypePic())) {
            // The activity picture is loaded only for a non-empty URL; otherwise nothing is loaded
            // into picDeImg.
            Glide.with(mView.onContext()).load(buildingInfo.getActivityTypePic()).into(picDeImg);
        }
        openTime.setText(DateUtils.timeToDateNYR(buildingInfo.getBeginSellDate()));
        deTimeTo.setText(buildingInfo.getDealTimeInfo());
        deAddress.setText(buildingInfo.getAddress());
        deRoomTypt.setText(buildingInfo.getRoomType());
        // setReHomeTags sets a fresh horizontal layout manager on the same list, replacing the one
        // set above, and splits tags on '-'.
        setReHomeTags(deTextRecycle, buildingInfo.getTags());
        deAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lat and lng are strings parsed at click time; an empty or null value does
                // nothing, a non-numeric value throws NumberFormatException inside the click
                // handler rather than when the view is built.
                if (TextUtils.isEmpty(buildingInfo.getLat()) || TextUtils.isEmpty(buildingInfo.getLng())) {
                    return;
                }
                ARouter.getInstance().build("/map/map")
                        .withDouble("lat", Double.parseDouble(buildingInfo.getLat()))
                        .withDouble("lng", Double.parseDouble(buildingInfo.getLng()))
                        .navigation();
            }
        });
        return timeView;
    }

    /**
     * The whole section is the tap target. It opens the building's web page, built from
     * Api.APPH5Url and the id read at click time.
     */
    public View addMoreClickView() {
        View moreView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_more_click, null);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", Api.APPH5Url + buildingInfo.getId().intValue())
                        .navigation();
            }
        });
        return moreView;
    }

    /**
     * Both texts call ondeOfferData, so either tap reaches the same IDetailsView handler.
     */
    public View addNoticeView() {
        View noticeView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_notice, null);
        TextView deDiscountNot = noticeView.findViewById(R.id.de_discount_not);
        TextView deOpenNot = noticeView.findViewById(R.id.de_open_not);
        deDiscountNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.ondeOfferData();
            }
        });
        deOpenNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.ondeOfferData();
            }
        });
        return noticeView;
    }

    /**
     * Shows the coupon's price, content and end date, and tapping it calls onCouponData.
     */
    public View addCouponView(Coupon coupon) {
        View couponView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_coupon_view, null);
        TextView couponTv = couponView.findViewById(R.id.coupon_tv);
        TextView couponMoreTv = couponView.findViewById(R.id.coupon_more_tv);
        TextView couponAmountTv = couponView.findViewById(R.id.coupon_amount_tv);
        TextView couponDescribeTv = couponView.findViewById(R.id.coupon_describe_tv);
        TextView couponTimeTv = couponView.findViewById(R.id.coupon_time_tv);
        // The view is added before the null check, so a hidden coupon view is still in viewList.
        viewList.add(couponView);
        if (coupon == null) {
            // A null coupon hides the section and leaves it without a click listener or text.
            couponView.setVisibility(View.GONE);
        } else {
            couponView.setVisibility(View.VISIBLE);
            couponTv.setText("优惠券");
            couponMoreTv.setText("更多");
            couponAmountTv.setText(coupon.getPrice());
            couponDescribeTv.setText(coupon.getContent());
            // DateUtils.getCouponStrDate formats the end date, which follows a fixed prefix.
            couponTimeTv.setText("有效期至：" + DateUtils.getCouponStrDate(coupon.getEndDate()));
            couponView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mView.onCouponData();
                }
            });
        }
        return couponView;
    }

    /**
     * Fills the activity card when activityBulid is present. With null, both the activity and
     * special-offer layouts are hidden, but dtView itself stays visible and the offer-detail link
     * below is still wired.
     */
    public View addDtView(final ActivityBulid activityBulid) {
        View dtView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_dt_activity, null);
        viewList.add(dtView);
        LinearLayout dtActivityLy = dtView.findViewById(R.id.building_activity_ly);
        LinearLayout specialOfferLy = dtView.findViewById(R.id.special_offer_ly);
        TextView rmdTitle = dtView.findViewById(R.id.rmd_activity_title);
        TextView rmdContext = dtView.findViewById(R.id.rmd_acitivity_context);
        TextView dePromotionsTv = dtView.findViewById(R.id.de_promotions_tv);
        TextView rmdPay = dtView.findViewById(R.id.rmd_activity_pay);
        TextView rmdLookTime = dtView.findViewById(R.id.rmd_activity_look_time);
        TextView deOffer = dtView.findViewById(R.id.de_offer_detail);
        TextView rmdSign = dtView.findViewById(R.id.rmd_avtivity_sign);
        ImageView rmdImageView = dtView.findViewById(R.id.rmd_activity_image);
        if (activityBulid != null) {
            rmdTitle.setText(activityBulid.getBuildingGroupName());
            rmdContext.setText(activityBulid.getContent());
            dePromotionsTv.setText("[" + activityBulid.getTitle() + "]");
            rmdPay.setText(activityBulid.getType());
            rmdPay.setBackground(mView.onContext().getResources().getDrawable(R.drawable.bg_so_w_st_e45eca));
            Glide.with(mView.onContext()).load(activityBulid.getPicPath()).into(rmdImageView);
            // DateUtils.timeActivityDate gives the remaining-time text, which is also used on the
            // next lines.
            String timeActivityDate = DateUtils.timeActivityDate(activityBulid.getEndDate());
            // When the text equals the ended marker, the sign label becomes INVISIBLE, which keeps
            // its space in the layout, unlike GONE.
            if (timeActivityDate.equals("已结束")) {
                rmdSign.setVisibility(View.INVISIBLE);
            } else {
                rmdSign.setVisibility(View.VISIBLE);
            }
            // The join count and the remaining-time text share one label.
            rmdLookTime.setText("已有" + activityBulid.getJoinNum() + "人参与   剩余时间：" + timeActivityDate);
            dtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", Api.APPACTIVITY + (int) activityBulid.getId())
                            .navigation();
                }
            });
        } else {
            dtActivityLy.setVisibility(View.GONE);
            specialOfferLy.setVisibility(View.GONE);
        }
        // Wired whether or not activityBulid is null. It sends the stored building's id, as a
        // string, and its name to the /home/hot route.
        deOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/hot")
                        .withString("buildingGroupId", buildingInfo.getId().intValue() + "")
                        .withString("buildingName", buildingInfo.getName())
                        .navigation();
            }
        });
        return dtView;
    }

    /**
     * Lists one service row per id in getHouseServiceIds. Tapping a row opens the service web page
     * for that type.
     */
    public View addLookHouseView() {
        View lookHouseView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_look_ser, null);
        RecyclerView keepServiceRecycle = lookHouseView.findViewById(R.id.keep_service_recycle_view);
        keepServiceRecycle.setLayoutManager(new LinearLayoutManager(mView.onContext()));
        keepServiceRecycle.setNestedScrollingEnabled(false);
        String service = buildingInfo.getHouseServiceIds();
        if (!TextUtils.isEmpty(service)) {
            // A service string like "1,3" gives two rows, while the click URL always carries the
            // whole unsplit string as houseServiceIds.
            List<String> splitServiceType = Arrays.asList(service.split(","));
            final HouseKeepServiceAdapter serviceAdapter = new HouseKeepServiceAdapter(splitServiceType);
            keepServiceRecycle.setAdapter(serviceAdapter);
            serviceAdapter.setServiceClick(new HouseKeepServiceAdapter.OnServiceClick() {
                @Override
                public void service(String type) {
                    // Navigation happens only when Utils.isCompanyCertification passes for the
                    // context; otherwise the tap does nothing.
                    if (Utils.isCompanyCertification(mView.onContext())) {
                        ARouter.getInstance().build("/app/web/view")
                                .withString("pagerUrl", Api.APP_SERVICE + buildingInfo.getId().intValue()
                                        + "?type=" + type + "&buildingGroupName=" + buildingInfo.getName() + "&houseServiceIds=" + service)
                                .navigation();
                        // Logs, at error level, the same URL that was just navigated to.
                        Log.e("看房服务", Api.APP_SERVICE + buildingInfo.getId().intValue()
                                + "?type=" + type + "&buildingGroupName=" + buildingInfo.getName() + "&houseServiceIds=" + service);

                    }
                }
            });
        } else {
            // With no service ids the section is hidden, but it is still added to viewList below.
            lookHouseView.setVisibility(View.GONE);
        }
        viewList.add(lookHouseView);
        return lookHouseView;
    }

    /**
     * Shows the latest news item with its image, text and an unread badge. The card, the "look
     * all" text and the discount text each get a click action.
     */
    public View addDynamicView(DetailsNewsBean queryNewsList) {
        View dynView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_dyn, null);
        TextView deText = dynView.findViewById(R.id.de_text);
        TextView dynTextContext = dynView.findViewById(R.id.dyn_text_context);
        TextView dynNum = dynView.findViewById(R.id.dyn_num);
        TextView deLookAll = dynView.findViewById(R.id.de_look_all);
        TextView dynClickDis = dynView.findViewById(R.id.dyn_click_dis);
        ImageView deSquareImage = dynView.findViewById(R.id.de_square_image);
        viewList.add(dynView);
        if (queryNewsList != null) {
            // Glide is called only on the main thread. When this builder runs on another thread,
            // the image is skipped while the texts are still set.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.with(mView.onContext()).load(queryNewsList.getPicPath())
                        .into(deSquareImage);
            }
            dynTextContext.setText(queryNewsList.getContent());
            // If newsNum equals the item's read count, the badge is hidden; otherwise it shows
            // newsNum. For example, newsNum 5 against a read count of 3 shows "5". The else branch
            // does not set VISIBLE, so the badge keeps its layout's visibility.
            if (newsNum == queryNewsList.getReadNum()) {
                dynNum.setVisibility(View.GONE);
            } else {
                dynNum.setText(String.valueOf(newsNum));
            }
            dynView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter
                            .getInstance()
                            .build("/find/mine/FIND_HOUSE_DYNAMIC")
                            .withString("buildingGroupId", buildingInfo.getId().intValue() + "")
                            .navigation();
                }
            });
            // "look all" opens the same dynamics list as the card.
            deLookAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter
                            .getInstance()
                            .build("/find/mine/FIND_HOUSE_DYNAMIC")
                            .withString("buildingGroupId", buildingInfo.getId().intValue() + "")
                            .navigation();
                }
            });
            // This text calls ondeOfferData, the same callback as the notice section.
            dynClickDis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mView.ondeOfferData();
                }
            });
        } else {
            // Null news hides the whole section and sets no listeners.
            dynView.setVisibility(View.GONE);
        }

        return dynView;
    }

    //全部户型
    public View addAllHouseType(List<BuildingModelType> queryHousing, String houseTypeCount) {
        // Lists the house types in a vertical list whose height is fixed to the item count times
        // 96 dp. For 3 types the list is set to 3 × Utils.dip2px(96) pixels. A null or empty
        // queryHousing hides the section, which is still added to viewList.
        View housingTypeView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_housing_type, null);
        RecyclerView typeRcy = housingTypeView.findViewById(R.id.type_recycle_view);
        typeRcy.setLayoutManager(new LinearLayoutManager(mView.onContext()));
        typeRcy.setNestedScrollingEnabled(false);
        TextView typeClickMore = housingTypeView.findViewById(R.id.type_click_more);
        TextView deText = housingTypeView.findViewById(R.id.de_text);
        viewList.add(housingTypeView);
        if (queryHousing != null && queryHousing.size() > 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    queryHousing.size() * Utils.dip2px(96));
            typeRcy.setLayoutParams(linearParams);
            final HousingAllTypeAdapter housingDetailsAdapter = new HousingAllTypeAdapter(queryHousing);
            typeRcy.setAdapter(housingDetailsAdapter);
            // The header shows houseTypeCount, or 0 when that string is empty or null, even though
            // the list itself is not empty here.
            if (!TextUtils.isEmpty(houseTypeCount)) {
                deText.setText("全部户型 (共" + houseTypeCount + "个户型)");
            } else {
                deText.setText("全部户型 (共" + 0 + "个户型)");
            }
            // The "more" text and the whole section open the same house-type web page for the
            // building id.
            typeClickMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", "https://h5.house-app.example/houseType/"
                                    + buildingInfo.getId().intValue())
                            .navigation();
                }
            });
            housingTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", "https://h5.house-app.example/houseType/"
                                    + buildingInfo.getId().intValue())
                            .navigation();
                }
            });
            housingDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped row from the adapter's current data and opens its detail
                    // page, with the model id cast to int.
                    BuildingModelType modelType = housingDetailsAdapter.getData().get(position);
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", "https://h5.house-app.example/houseTypeDetail/"
                                    + (int) modelType.getId())
                            .navigation();
                }
            });
        } else {
            housingTypeView.setVisibility(View.GONE);
        }
        return housingTypeView;
    }

    //楼盘信息
    public View addFloorInfo() {
        // When getPanorama is non-empty, shows the panorama and wires two links; otherwise it
        // hides the section, which stays in viewList. The image link adds the building name as a
        // query parameter, while the "more" link carries only the id.
        View floorInfo = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_floor_info, null);
        TextView typeClickMore = floorInfo.findViewById(R.id.type_click_more);
        viewList.add(floorInfo);
        ImageView infoImageMap = floorInfo.findViewById(R.id.info_image_map);
        String panorama = buildingInfo.getPanorama();
        if (!TextUtils.isEmpty(panorama)) {
            Glide.with(mView.onContext()).load(panorama).into(infoImageMap);
            infoImageMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", "https://h5.house-app.example/building/"
                                    + buildingInfo.getId().intValue() + "?buildingGroupName=" + buildingInfo.getName())
                            .navigation();
                }
            });
            typeClickMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", "https://h5.house-app.example/building/"
                                    + buildingInfo.getId().intValue())
                            .navigation();
                }
            });
        } else {
            floorInfo.setVisibility(View.GONE);
        }
        return floorInfo;
    }

    public View addMapNearby() {
        // Shows the periphery image, when there is one, and four nearby-facility texts. Tapping
        // anywhere opens the map route with the coordinates parsed again at click time.
        View nearbyView = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_map_nearby, null);
        viewList.add(nearbyView);
        ImageView infoImageMap = nearbyView.findViewById(R.id.info_image_map);
        TextView nearbyTextMot = nearbyView.findViewById(R.id.nearby_text_mot);
        TextView nearbyTextTransit = nearbyView.findViewById(R.id.nearby_text_transit);
        TextView nearbyTextEit = nearbyView.findViewById(R.id.nearby_text_eit);
        TextView nearbyTextShop = nearbyView.findViewById(R.id.nearby_text_shop);
        // A latitude or longitude of exactly 0 is treated as "no location" and hides the section.
        // An empty or null value also hides it; a non-numeric value throws while building the
        // view, not on click.
        if (TextUtils.isEmpty(buildingInfo.getLat()) || TextUtils.isEmpty(buildingInfo.getLng())
                || Double.parseDouble(buildingInfo.getLat()) == 0 || Double.parseDouble(buildingInfo.getLng()) == 0) {
            nearbyView.setVisibility(View.GONE);
        } else {
            String peripheryPic = buildingInfo.getPeripheryPic();
            if (!TextUtils.isEmpty(peripheryPic)) {
                Glide.with(mView.onContext()).load(peripheryPic).into(infoImageMap);
            }

            // Each of the four fields falls back to the same placeholder when empty. Metro,
            // market, bus and estate go to the mot, shop, transit and eit labels in that order.
            if (TextUtils.isEmpty(buildingInfo.getMetro())) {
                nearbyTextMot.setText("暂无数据");
            } else {
                nearbyTextMot.setText(buildingInfo.getMetro());
            }
            if (TextUtils.isEmpty(buildingInfo.getMarket())) {
                nearbyTextShop.setText("暂无数据");
            } else {
                nearbyTextShop.setText(buildingInfo.getMarket());
            }
            if (TextUtils.isEmpty(buildingInfo.getBus())) {
                nearbyTextTransit.setText("暂无数据");
            } else {
                nearbyTextTransit.setText(buildingInfo.getBus());
            }
            if (TextUtils.isEmpty(buildingInfo.getEstate())) {
                nearbyTextEit.setText("暂无数据");
            } else {
                nearbyTextEit.setText(buildingInfo.getEstate());
            }
            nearbyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/map/map")
                            .withDouble("lat", Double.parseDouble(buildingInfo.getLat()))
                            .withDouble("lng", Double.parseDouble(buildingInfo.getLng()))
                            .navigation();
                }
            });
        }
        return nearbyView;
    }

    public View addEstateCommission(DetailsBean detailsBean) {
        // detailsBean must be non-null because its fields are read without a check. The section
        // shows the plan count and agent name, and its view link calls onEstateCommissionData.
        View estateView = LayoutInflater.from(mView.onContext()).inflate(R.layout.item_xiangqing_yongjin, null);
        viewList.add(estateView);
        // Serialises the whole bean with Gson into an error-level log each time this section is
        // built.
        Log.e("佣金方案ddddd", new Gson().toJson(detailsBean));
        TextView typeClickMore = estateView.findViewById(R.id.type_click_more);
        TextView tvFangAn = estateView.findViewById(R.id.tvFangAn);
        tvFangAn.setText(detailsBean.getBounsNum() + "套方案");
        TextView tvName = estateView.findViewById(R.id.tvName);
        tvName.setText("代理 : " + detailsBean.getDevCompanName());
        TextView deText = estateView.findViewById(R.id.de_text);
        deText.setText("楼盘佣金");
        typeClickMore.setText("查看");
        typeClickMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.onEstateCommissionData();
            }
        });

        return estateView;
    }

    public View addReviewView(final BuildScore buildScore) {
        // The context from IDetailsView must be a FragmentActivity, since its support
        // FragmentManager backs the pager; any other context makes the cast throw
        // ClassCastException. The single tab holds a ReviewFragment whose arguments carry the six
        // score strings from buildScore under fixed keys.
        View addReview = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_add_view_evaluate, null);
        TabLayout tabLayout = addReview.findViewById(R.id.evaluate_tab_layout);
        ViewPager viewPager = addReview.findViewById(R.id.evaluate_view_pager);
        FragmentActivity activity = (FragmentActivity) mView.onContext();
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(activity.getSupportFragmentManager());
        ReviewFragment fragment1 = new ReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scoreNum", buildScore.getScoreNum());
        bundle.putString("priceScore", buildScore.getPriceScore());
        bundle.putString("sectionScore", buildScore.getSectionScore());
        bundle.putString("trafficScore", buildScore.getTrafficScore());
        bundle.putString("matchingScore", buildScore.getMatchingScore());
        bundle.putString("environmentScore", buildScore.getEnvironmentScore());
        fragment1.setArguments(bundle);
        adapter.addFragment("点评", fragment1);
        viewPager.setAdapter(adapter);
        // setupWithViewPager makes one tab for each pager page.
        tabLayout.setupWithViewPager(viewPager);
        viewList.add(addReview);
        return addReview;
    }

    public View addDistrictView(List<SamePrice> samePrices, List<NearBuilding> nearBuildings) {
        // Builds a two-tab pager on the activity's support FragmentManager, so it has the same
        // FragmentActivity requirement as addReviewView. The first fragment gets a score bundle,
        // the second none, and unlike addReviewView the view is not added to viewList.
        View view = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_same_price_view, null);
        TabLayout tabLayout = view.findViewById(R.id.same_price_layout);
        ViewPager viewPager = view.findViewById(R.id.same_price_pager);
        FragmentActivity activity = (FragmentActivity) mView.onContext();
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(activity.getSupportFragmentManager());
        ReviewFragment fragment1 = new ReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scoreNum", "1");
        bundle.putString("priceScore", "2");
        bundle.putString("sectionScore", "3");
        bundle.putString("trafficScore", "4");
        bundle.putString("matchingScore", "5");
        bundle.putString("environmentScore", "6");
        fragment1.setArguments(bundle);
        adapter.addFragment("同价格", fragment1);
        adapter.addFragment("同区域", new ReviewFragment());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Takes element 0's children as the initial rows, so priceListAndBuildList must be non-empty,
     * and adds two fixed tabs whose positions 0 and 1 index into that list. Selecting the second
     * tab therefore needs at least two elements. It must run before addRecycleVeiw, which reads
     * priceAndBuildChild when building its adapter.
     */
    public View addBottomViewPagerView(List<PriceListAndBuildList> priceListAndBuildList) {
        priceAndBuildChild = priceListAndBuildList.get(0).getPriceAndBuildChild();
        FragmentActivity activity = (FragmentActivity) mView.onContext();
        View newFragment = LayoutInflater.from(mView.onContext()).inflate(R.layout.de_view_pager_item, null);
        TabLayout tabLayout = newFragment.findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("同价格"));
        tabLayout.addTab(tabLayout.newTab().setText("同区域"));
        // The listener is added after both tabs, so TabLayout's automatic selection of the first
        // added tab does not fire it; the first rows come from element 0 set above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A new adapter replaces the old one rather than updating its data, so the item
                // click listener has to be attached again below.
                if (detailsAdapter != null) {
                    // Logs the rows that were showing before the swap on the next line.
                    Log.e("数据", new Gson().toJson(priceAndBuildChild));
                    priceAndBuildChild = priceListAndBuildList.get(position).getPriceAndBuildChild();
                    detailsAdapter = new HouseDetailsAdapter(priceAndBuildChild);
                    recycleView.setAdapter(detailsAdapter);
                    detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads the detailsAdapter field at click time, which holds the
                            // adapter from the latest selection.
                            List<PriceAndBuildChild> housingBeans = detailsAdapter.getData();
                            ARouter.getInstance().build("/details/property")
                                    .withInt("id", (int)housingBeans.get(position).getId())
                                    .withString("housesTitle", housingBeans.get(position).getName())
                                    .navigation();
                        }
                    });
                }

            }

            // Unselect and reselect are ignored, so tapping the current tab leaves the list as it
            // is.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return newFragment;
    }

    public View addRecycleVeiw() {
        // Creates the bottom list from priceAndBuildChild, as set by addBottomViewPagerView, and
        // stores the RecyclerView and adapter in fields so tab switches can replace the adapter. A
        // row tap opens the property screen with the row's id cast to int and its name.
        View detailsView = LayoutInflater.from(mView.onContext()).inflate(R.layout.rcy_view, null);
        recycleView = detailsView.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new WrapContentLinearLayoutManger(mView.onContext()));
        recycleView.setNestedScrollingEnabled(false);
        detailsAdapter = new HouseDetailsAdapter(priceAndBuildChild);
        recycleView.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PriceAndBuildChild> housingBeans = detailsAdapter.getData();
                ARouter.getInstance().build("/details/property")
                        .withInt("id", (int)housingBeans.get(position).getId())
                        .withString("housesTitle", housingBeans.get(position).getName())
                        .navigation();
            }
        });
        return detailsView;
    }

    /**
     * Splits tags on '-' into one chip per piece, so "a-b" gives two chips. Empty or null tags
     * give a one-item list holding an empty string instead of an empty list, so the row still has
     * one chip.
     */
    private void setReHomeTags(RecyclerView recyclerView, String tags) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.onContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        DeTagAdapter reHomeTagAdapter = TextUtils.isEmpty(tags) ? new DeTagAdapter(Arrays.asList("")) : new DeTagAdapter(Arrays.asList(tags.split("-")));
        recyclerView.setAdapter(reHomeTagAdapter);
    }

}
