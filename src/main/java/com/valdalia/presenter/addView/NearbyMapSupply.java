/*
 * Fills a nearby-building card on a home screen from a HousingHomeBean.NearBuildingBean, and
 * refreshes the card when the user taps its spinning icon. ButterKnife binds the card's child
 * views into the annotated fields inside addNearbyMapView, so the other methods assume that call
 * has happened and onDestroy has not. A tap starts a rotation animation and a location request. A
 * successful fix posts cityId, lat and lng to the near-building API and rewrites the card. mLat,
 * mLon, mBuildingId and mBuildingName carry the latest values to the map and detail click
 * handlers.
 */
package com.valdalia.presenter.addView;

import android.animation.ObjectAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zenreza.baidu.LocationPresenter;
import com.valdalia.R;
import com.valdalia.R2;
import com.valdalia.adapter.NearbyTagAdapter;
import com.valdalia.adapter.ReHomeTagAdapter;
import com.valdalia.view.IHomeNetworkView;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.bean.kotlin.home.HousingNearyBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.ToastUtils;

public class NearbyMapSupply {

    @BindView(R2.id.property_name)
    TextView propertyName;
    @BindView(R2.id.property_eff1)
    RecyclerView propertyEff1;
    @BindView(R2.id.property_size)
    TextView propertySize;
    @BindView(R2.id.property_spec)
    TextView propertySpec;
    @BindView(R2.id.property_road_nearby)
    TextView propertyRoadNearby;
    @BindView(R2.id.home_progressbar)
    ImageView homeProgressbar;
    @BindView(R2.id.property_money)
    TextView propertyMoney;
    @BindView(R2.id.property_location)
    TextView propertyLocation;
    @BindView(R2.id.property_tags_recycle)
    RecyclerView propertyTagsRecycle;
    @BindView(R2.id.home_price_up)
    TextView homePriceUp;

    private final IHomeNetworkView mHomeView;
    private Unbinder unbinder;
    private ObjectAnimator rotation;
    /**
     * The latest coordinates. They start from the app-wide position and are replaced after each
     * successful relocation; the map click reads them when tapped.
     */
    double mLat;
    double mLon;
    private LocationPresenter locationPresenter;
    /**
     * The building shown on the card. The card click reads it when tapped, so a refresh changes
     * where that click navigates.
     */
    private int mBuildingId;
    private String mBuildingName;

    public NearbyMapSupply(IHomeNetworkView mHomeView) {
        this.mHomeView = mHomeView;
        mLat = InitApplication.currentLat;
        mLon = InitApplication.currentLon;
    }

    public View addNearbyMapView(final HousingHomeBean.NearBuildingBean nearbyMapValue) {
        View view = LayoutInflater.from(mHomeView.onContext()).inflate(R.layout.home_include_nearby_map, null);
        LinearLayout mapLy = view.findViewById(R.id.map_ly);
        // Binding runs even when the bean is null, so once this method has run onDestroy always
        // has an unbinder.
        unbinder = ButterKnife.bind(this, view);
        // A null bean hides the card and leaves it with no click handlers attached.
        if (nearbyMapValue == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            setNearbyMapValue(nearbyMapValue);
            homeProgressbar.setOnClickListener(v -> location());
            // Passes mLat and mLon as they are at tap time, so the map follows the last
            // relocation.
            mapLy.setOnClickListener(v -> ARouter.getInstance().build("/map/baidu")
                    .withDouble("lat", mLat).withDouble("lng", mLon).navigation());
            // The id and title follow the building currently shown on the card.
            mBuildingId = nearbyMapValue.getId();
            mBuildingName = nearbyMapValue.getName();
            view.setOnClickListener(v -> ARouter.getInstance().build("/details/property")
                    .withInt("id", mBuildingId).withString("housesTitle", mBuildingName).navigation());
        }
        return view;
    }

    private void location() {
        // The spin starts before locating. The error callback or a successful load cancels it.
        anm();
        // The presenter and its listener are created once; later taps only call againLocation on
        // that same presenter.
        if (locationPresenter == null) {
            locationPresenter = new LocationPresenter(mHomeView.onContext());
            locationPresenter.setOnLocationListener(new LocationPresenter.OnLocationListener() {
                @Override
                public void onLocationCity(String city, final String bdLocation, double latitude, double longitude) {
                    getNearBuilding(bdLocation, latitude, longitude);
                }

                @Override
                public void onLocationErr() {
                    if (rotation != null) {
                        rotation.cancel();
                    }
                    ToastUtils.showLongToast("定位失败,请重试");
                }
            });
            locationPresenter.startLocation();
        } else {
            locationPresenter.againLocation();
        }
    }

    private void getNearBuilding(final String bdLocation, double latitude, double longitude) {
        // The coordinates are stored before the request is sent, so the map click uses the new fix
        // even if the request fails.
        mLat = latitude;
        mLon = longitude;
        Map<String, Object> map = new HashMap<>();
        // The body carries the keys cityId, lat and lng; for example, city 5 at 30.5, 114.3 gives
        // those three values, in whatever order Gson writes the map as JSON.
        map.put("cityId", InitApplication.cityId);
        map.put("lat", latitude);
        map.put("lng", longitude);
        Log.e("附近地图", new Gson().toJson(map));
        Observable<BaseHttpResult<HousingNearyBean>> nearBuilding =
                Api.getDefault().getNearBuilding(Api.postJson(new Gson().toJson(map)));
        // bindLifecycle links the request to the lifecycle supplied by IHomeNetworkView.
        HttpUtil.getInstance().getBuilder().create(nearBuilding).bindLifecycle(mHomeView.bindLifecycle())
                .subscriber(new ProgressSubscriber<HousingNearyBean>() {
                    @Override
                    protected void onLoadSuccess(HousingNearyBean housingNearyBean) {
                        if (rotation != null) {
                            rotation.cancel();
                        }
                        // Updates the id and title the card click uses, so they match the
                        // refreshed card.
                        mBuildingId = housingNearyBean.getId();
                        mBuildingName = housingNearyBean.getName();
                        // These are the same steps as setNearbyMapValue, except that the road line
                        // shows the location string from the fix instead of
                        // InitApplication.address.
                        propertyName.setText(housingNearyBean.getName());

                        propertyEff1.setLayoutManager(new LinearLayoutManager(mHomeView.onContext(), StaggeredGridLayoutManager.HORIZONTAL, false));
                        propertyEff1.setNestedScrollingEnabled(false);
                        // An empty or null building type leaves any earlier adapter in place.
                        // Otherwise "X-Y" becomes two tags, X and Y.
                        if (!TextUtils.isEmpty(housingNearyBean.getBuildingType())) {
                            NearbyTagAdapter nearbyTagAdapter =
                                    new NearbyTagAdapter(Arrays.asList(housingNearyBean.getBuildingType().split("-")));
                            propertyEff1.setAdapter(nearbyTagAdapter);
                        }
                        propertySize.setText(housingNearyBean.getRoomArea());
                        propertySpec.setText(housingNearyBean.getRoomType());
                        // The price is shown with the per-square-metre unit appended.
                        propertyMoney.setText(housingNearyBean.getPrice() + "元/㎡");
                        propertyRoadNearby.setText(bdLocation);
                        propertyLocation.setText("距离您" + housingNearyBean.getDistance());
                        homePriceUp.setText(housingNearyBean.getTotalPrice());
                        setReHomeTags(housingNearyBean.getTags());
                    }

                    @Override
                    protected void onLoadError(String str) {
                    }
                });
    }

    /**
     * Needs the ButterKnife fields bound, which addNearbyMapView does just before calling it.
     */
    private void setNearbyMapValue(HousingHomeBean.NearBuildingBean nearbyMapValue) {
        propertyName.setText(nearbyMapValue.getName());

        propertyEff1.setLayoutManager(new LinearLayoutManager(mHomeView.onContext(), StaggeredGridLayoutManager.HORIZONTAL, false));
        propertyEff1.setNestedScrollingEnabled(false);
        if (!TextUtils.isEmpty(nearbyMapValue.getBuildingType())) {
            NearbyTagAdapter nearbyTagAdapter =
                    new NearbyTagAdapter(Arrays.asList(nearbyMapValue.getBuildingType().split("-")));
            propertyEff1.setAdapter(nearbyTagAdapter);
        }
        propertySize.setText(nearbyMapValue.getRoomArea());
        propertySpec.setText(nearbyMapValue.getRoomType());
        propertyMoney.setText(nearbyMapValue.getPrice() + "元/㎡");
        // Here the road line comes from the app-wide address, not from the bean.
        propertyRoadNearby.setText(InitApplication.address);
        propertyLocation.setText("距离您" + nearbyMapValue.getDistance());
        homePriceUp.setText(nearbyMapValue.getTotalPrice());
        setReHomeTags(nearbyMapValue.getTags());
    }

    /**
     * 设置标签
     */
    private void setReHomeTags(String tags) {
        propertyTagsRecycle.setLayoutManager(new LinearLayoutManager(mHomeView.onContext(), StaggeredGridLayoutManager.HORIZONTAL, false));
        propertyTagsRecycle.setNestedScrollingEnabled(false);
        ReHomeTagAdapter reHomeTagAdapter;
        // Null or empty tags still give the adapter one item, an empty string, rather than an
        // empty list.
        if (TextUtils.isEmpty(tags)) {
            reHomeTagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            // Splits on "-". "a-b-c" gives three tags; "a--b" gives a, an empty tag and b;
            // trailing dashes add no tags.
            reHomeTagAdapter = new ReHomeTagAdapter(Arrays.asList(tags.split("-")));
        }
        propertyTagsRecycle.setAdapter(reHomeTagAdapter);
    }


    private void anm() {
        // The animator on homeProgressbar is created once. Later calls reset it to 0 to 359
        // degrees and restart it with the same 2000 ms duration, so each start makes one turn.
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(homeProgressbar, "rotation", 0, 359);
            rotation.setDuration(2000);
            rotation.start();
        } else {
            rotation.setFloatValues(0, 359);
            rotation.start();
        }
    }

    public void onDestroy() {
        // unbinder stays null until addNearbyMapView runs. It is not cleared here, so a second
        // call reaches unbind again, and that throws once the binding's target is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
