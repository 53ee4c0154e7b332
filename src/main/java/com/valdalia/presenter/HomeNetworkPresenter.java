/*
 * Drives the home screen. It finds the device's city, requests paged home data and nearby
 * buildings from the server, and builds the header views (banner, today's picks, recommendation
 * header, nearby map) that the view places above its list. The constructor starts location at
 * once. The location callback stores the city name, coordinates, address and any cached city id in
 * InitApplication statics, which getHomeData, getHomeNewData and getNearBuilding read to build
 * their JSON bodies. A Hawk store maps city names to server city ids; the first home response for
 * an uncached city fills it. Start, pause and destroy calls are forwarded to homeRecycleView and
 * the nearby map helper.
 */
package com.valdalia.presenter;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreza.baidu.LocationPresenter;
import com.valdalia.R;
import com.valdalia.adapter.ReToDayAdapter;
import com.valdalia.presenter.addView.NearbyMapSupply;
import com.valdalia.view.IHomeNetworkView;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.bean.kotlin.home.HousingNearyBean;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.ScrolledRecycleView;
import lmy.com.utilslib.view.dialog.DialogHint;
import lmy.com.utilslib.view.dialog.DialogPosterShow;

public class HomeNetworkPresenter<T> extends BasePresenter<IHomeNetworkView> {
    private final IHomeNetworkView mView;
    /**
     * Inflated on the first addBannerView call and reused afterwards, so every refresh refills the
     * same banner rather than creating a new one.
     */
    private View bannerView;
    private boolean isCityClickBack;
    private View menuView;
    /**
     * Name of a located city whose id is not cached yet; a home response then stores its id under
     * this name. It stays null until a location or picker result arrives, and while it is null
     * nothing is cached.
     */
    private String cityName;
    private View headNewsView;
    private View todayRmdView;
    private View hotActivityView;
    /**
     * Public so the owner can assign it; every use below checks it for null first.
     */
    public ScrolledRecycleView homeRecycleView;
    private int cityId;
    /**
     * Holds only the helper from the latest addNearbyMapView call, and that one is the helper
     * onDestroy releases.
     */
    private NearbyMapSupply nearbyMapSupply;


    public HomeNetworkPresenter(IHomeNetworkView mView) {
        this.mView = mView;
        // Location starts as soon as the presenter exists, so the view must already be able to
        // answer onContext.
        startLocation();
    }

    /**
     * 判断是否开启手机定位功能
     */
    private void isOpneGps() {
        // The location setting is checked only on API 24 and above; when it is off, the hint
        // dialog's OK button starts location again.
        if (Build.VERSION.SDK_INT >= 24 && !Utils.isOPen()) {
            new DialogHint(mView.onContext())
                    .setContent("当前手机未开启位置信息, 无法定位, 请打开手机位置信息")
                    .setOk(new DialogHint.OnDialogHitOkListener() {
                        @Override
                        public void onOk() {
                            startLocation();
                        }
                    });
        }
    }

    /**
     * 定位
     */
    private void startLocation() {
        // Each call creates a new LocationPresenter with its own listener.
        final LocationPresenter locationPresenter = new LocationPresenter(mView.onContext());
        locationPresenter.setOnLocationListener(new LocationPresenter.OnLocationListener() {
            @Override
            public void onLocationCity(String currentCityName, String address, double currentLat, double currentLon) {
                // Hawk returns 0 when no id is stored for this name. Example: if an earlier
                // response cached the located city as 5, cityId becomes 5 and goes into
                // InitApplication at once, and cityName is cleared so it is not cached again. An
                // uncached city keeps its name in cityName so that onLoadSuccess can cache it.
                cityId = Hawk.get(currentCityName, 0);
                Log.i("SSSS", "cityId==" + cityId);
                if (cityId > 0) {
                    cityName = "";
                    InitApplication.cityId = cityId;
                } else {
                    cityName = currentCityName;
                }
                // These statics are read by every request builder below, so a later fix changes
                // the body of the next request.
                InitApplication.currentCityName = currentCityName;
                InitApplication.currentLat = currentLat;
                InitApplication.currentLon = currentLon;
                InitApplication.address = address;
                mView.onCityName(currentCityName);

            }

            @Override
            public void onLocationErr() {
                // A failed fix opens the city page only while isCityClickBack is false.
                if (isCityClickBack == false) {
                    mView.jumperCityPager();
                }
            }
        });
        locationPresenter.startLocation();
    }


    @Override
    public void requestData() {

    }


    /**
     * Posts the current city and coordinates with the view's page number and a fixed page size of
     * 10. Example: with cityId 0, a null name and page 1, the body has no cityId, an empty
     * cityName, the two coordinates, pageNo 1 and pageSize 10.
     */
    public void getHomeData(boolean isLoad, boolean isRefresh) {//首页
        Map<String, Object> map = new HashMap<>();
        if (InitApplication.cityId != 0) {
            map.put("cityId", InitApplication.cityId);
        }
        map.put("cityName", InitApplication.currentCityName == null ? "" : InitApplication.currentCityName);
        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        map.put("pageNo", mView.onPagerNum());
        map.put("pageSize", 10);
        Log.e("requestData", new Gson().toJson(map));
        Log.i("SSSS", "json==" + new Gson().toJson(map));
        Observable<BaseHttpResult<HousingHomeBean>> observable = Api.getDefault()
                .getHomeData(Api.postJson(new Gson().toJson(map)));

        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<HousingHomeBean>() {
                    @Override
                    protected void onLoadSuccess(HousingHomeBean housingHomeBean) {
                        // Caches the server's id for a city that was located without one, so the
                        // next location fix finds it in Hawk and the request sends cityId
                        // directly.
                        if (cityName != null && Hawk.get(cityName, 0) == 0) {
                            Hawk.put(cityName, housingHomeBean.getCityId());
                        }
                        // isLoad and isRefresh are passed through unchanged so the view can decide
                        // how to merge the page.
                        mView.onSuccess(housingHomeBean, isLoad, isRefresh);
                        // This log line runs after onSuccess, so the view has already been
                        // updated by then.
                        Log.e("附近地图", housingHomeBean.getNearBuilding() == null ? "" : String.valueOf(housingHomeBean.getNearBuilding().getName()));
                        //定位成功，判断是否是从缓存中读取的定位信息
                        if (InitApplication.cityId == 0) {
                            // Sets the shared id only when location left it at 0, so an id already
                            // taken from the cache is kept.
                            InitApplication.cityId = housingHomeBean.getCityId();
                        }
                    }

                    // Failures reach no view callback, so the view keeps what it showed last.
                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * Builds the same body and handles success the same way as getHomeData, but posts to the
     * getHomeNewData endpoint.
     */
    public void getHomeNewData(boolean isLoad, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        if (InitApplication.cityId != 0) {
            map.put("cityId", InitApplication.cityId);
        }
        map.put("cityName", InitApplication.currentCityName == null ? "" : InitApplication.currentCityName);
        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        map.put("pageNo", mView.onPagerNum());
        map.put("pageSize", 10);
        Log.e("requestData", new Gson().toJson(map));
        Log.i("SSSS", "json==" + new Gson().toJson(map));
        Observable<BaseHttpResult<HousingHomeBean>> observable = Api.getDefault()
                .getHomeNewData(Api.postJson(new Gson().toJson(map)));

        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<HousingHomeBean>() {
                    @Override
                    protected void onLoadSuccess(HousingHomeBean housingHomeBean) {
                        if (cityName != null && Hawk.get(cityName, 0) == 0) {
                            Hawk.put(cityName, housingHomeBean.getCityId());
                        }
                        mView.onSuccess(housingHomeBean, isLoad, isRefresh);
                        Log.e("附近地图", housingHomeBean.getNearBuilding() == null ? "" : String.valueOf(housingHomeBean.getNearBuilding().getName()));
                        //定位成功，判断是否是从缓存中读取的定位信息
                        if (InitApplication.cityId == 0) {
                            InitApplication.cityId = housingHomeBean.getCityId();
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /*广告栏*/
    public View addBannerView(List<HousingHomeBean.TopAdsBean> topAds) {
        if (bannerView == null) {
            bannerView = LayoutInflater.from(mView.onContext()).inflate(R.layout.include_banner_ads, null);
        }
        List<String> list = new ArrayList<>();
        final List<String> bannerlinkList = new ArrayList<>();
        Banner banner = (Banner) bannerView.findViewById(R.id.banner);
        // Releases the previous run before the new images are set, because the banner view itself
        // is reused.
        banner.releaseBanner();
        if (topAds != null && topAds.size() > 0) {
            // The picture and link lists are filled in the same order, so a click on position i
            // opens the link at index i.
            for (HousingHomeBean.TopAdsBean topAd : topAds) {
                list.add(topAd.getPicPath());
                bannerlinkList.add(topAd.getLinkUrl());
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {

                // Ads without a link do nothing when clicked.
                if (TextUtils.isEmpty(bannerlinkList.get(i))) {
                    return;
                }
                    ARouter.getInstance()
                            .build("/app/web/view")
                            .withString("pagerUrl", bannerlinkList.get(i))
                            .navigation();
                }
            });
        } else {
            // For a null or empty ad list the banner is updated with an empty list instead of
            // being started.
            banner.update(list);
        }
        return bannerView;
    }

    /**
     * Stops the scrolling list's movement and then destroys it; this does nothing before
     * homeRecycleView has been assigned.
     */
    public void setClear() {
        if (homeRecycleView != null) {
            homeRecycleView.pauseMove();
            homeRecycleView.destroy();
        }
    }

    public View addHeadToDayView(List<HousingHomeBean.TodayCommendListBean> groupListBeans) {
        // Inflated once and reused; only its contents and visibility change between calls.
        if (todayRmdView == null) {
            todayRmdView = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_add_recycle_view, null);
        }
        TextView homeAddLiftTitle = (TextView) todayRmdView.findViewById(R.id.home_add_lift_title);
        TextView homeAddRightTitle = (TextView) todayRmdView.findViewById(R.id.home_add_right_title);
        homeAddRightTitle.setVisibility(View.GONE);
        homeAddLiftTitle.setText("今日优推");
        // The section is shown only when there are picks; for a null or empty list it is hidden
        // but still returned.
        if (groupListBeans != null && groupListBeans.size() > 0) {
            todayRmdView.setVisibility(View.VISIBLE);
            RecyclerView recycleView = (RecyclerView) todayRmdView.findViewById(R.id.home_add_recycle_view);
            recycleView.setLayoutManager(new LinearLayoutManager(mView.onContext()));
            recycleView.setNestedScrollingEnabled(false);
            ReToDayAdapter reToDayAdapter = new ReToDayAdapter(groupListBeans);
            recycleView.setAdapter(reToDayAdapter);
            reToDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                    // The click position indexes the same list the adapter was built from, and
                    // that item's id and name go to the property details route.
                    ARouter.getInstance()
                            .build("/details/property")
                            .withInt("id", groupListBeans.get(i).getId())
                            .withString("housesTitle", groupListBeans.get(i).getName())
                            .navigation();
                }
            });
        } else {
            todayRmdView.setVisibility(View.GONE);
        }
        return todayRmdView;

    }

    public View addHeadRecommendView() {
        // Inflates a new view on every call; unlike the banner and today's picks, it is not
        // cached.
        return LayoutInflater.from(mView.onContext()).inflate(R.layout.home_page_recommend_top_view, null);
    }

    /**
     * 附近地图
     */
    public View addNearbyMapView(HousingHomeBean.NearBuildingBean nearBuilding) {
        // Replaces any earlier helper, so only the latest one is released in onDestroy.
        nearbyMapSupply = new NearbyMapSupply(mView);
        return nearbyMapSupply.addNearbyMapView(nearBuilding);
    }


    public void onStart() {
        if (homeRecycleView != null) {
            homeRecycleView.startMove();
        }
    }

    public void onPause() {
        if (homeRecycleView != null) {
            homeRecycleView.pauseMove();
        }

    }

    /**
     * The null checks let this run safely whether or not a list or map helper was ever set.
     */
    public void onDestroy() {
        if (homeRecycleView != null) {
            homeRecycleView.destroy();
        }
        if(nearbyMapSupply != null){
            nearbyMapSupply.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no Intent are ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 10000:
                // Only request code 10000 is handled. The picked name and id replace these fields
                // and the shown city name; the InitApplication values are not changed here.
                cityName = data.getStringExtra("cityName");
                cityId = data.getIntExtra("cityId", 0);
                mView.onCityName(cityName);
                break;

        }
    }

    public void showDialogPoster(HousingHomeBean.PosterAds hpa) {
        // An empty picture path shows nothing, and so does a path that does not contain "https".
        if (TextUtils.isEmpty(hpa.getPicPath())) return;
        if (hpa.getPicPath().contains("https")) {
            //出现弹出框
            DialogPosterShow dialogPosterShow = new DialogPosterShow(mView.onContext(), R.style.date_dialog);
            dialogPosterShow.showImage(hpa.getPicPath(), hpa.getLinkUrl());
        }
    }

    public void getNearBuilding(final String address, double currentLat, double currentLon) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the home requests, cityId is always sent here, as 0 when nothing has set it.
        map.put("cityId", InitApplication.cityId);
        map.put("lat", currentLat);
        map.put("lng", currentLon);
        Log.e("附近地图", new Gson().toJson(map));
        Observable<BaseHttpResult<HousingNearyBean>> observable = Api.getDefault()
                .getNearBuilding(Api.postJson(new Gson().toJson(map)));

        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<HousingNearyBean>() {
                    @Override
                    protected void onLoadSuccess(HousingNearyBean housingNearyBean) {
                        // The caller's address is handed back unchanged together with the nearby
                        // result.
                        mView.locationSuc(housingNearyBean,address);//定位成功
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });

    }
}
