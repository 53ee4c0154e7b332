/*
 * Picks a place from a map. A location reported through onLocation centres the map and is
 * reverse-geocoded, and each time the user finishes moving the map the new centre is
 * reverse-geocoded too. Results replace the list of nearby points of interest, and tapping one
 * returns its name, coordinates and a static map image URL to the caller with RESULT_OK. The
 * GeoCoder made in initMap serves both paths and is released in onDestroy.
 */
package com.zenbemex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.zenbemex.R;
import com.zenbemex.adapter.LocationAddressAdapter;
import com.zenbemex.presenter.LocationAddressPresenter;
import com.zenbemex.view.AddressView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

@Route(path = "/map/address")
public class LocationAddressActivity extends BaseMvpTitleActivity<AddressView, LocationAddressPresenter<AddressView>>
        implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, AddressView {

    @BindView(R.id.location_map)
    public MapView mMapView;

    @BindView(R.id.address_recycler_view)
    RecyclerView recycleView;

    LocationAddressAdapter locationAddressAdapter;

    private ImmersionBar immersionBar;

    //地图实例
    BaiduMap mBaiduMap;
    /**
     * Created in initMap and destroyed in onDestroy; reverse-geocode results come back to this
     * activity as its listener.
     */
    private GeoCoder geoCoder;

    private MyLocationConfiguration.LocationMode mCurrentMode;

    @Override
    protected LocationAddressPresenter<AddressView> createPresent() {
        return new LocationAddressPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.map_location_address_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initAdapter();
        initMap();

    }

    @Override
    protected void initData() {
        mPresent.requestData();
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("位置");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        ImmersionBar.setTitleBar(this,toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    private void initAdapter() {
        recycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // A null list leaves the adapter empty until the first reverse-geocode result arrives.
        locationAddressAdapter = new LocationAddressAdapter(null);
        recycleView.setAdapter(locationAddressAdapter);
        locationAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiInfo poiInfo = (PoiInfo) locationAddressAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address", poiInfo.name);
                // Coordinates go back as strings; picPath puts longitude before latitude for both
                // the centre and the marker, e.g. lng 121.5, lat 31.2 gives
                // "121.5,31.2&markers=121.5,31.2" between Api.BMAP_START and Api.BMAP_END.
                intent.putExtra("lat", poiInfo.location.latitude + "");
                intent.putExtra("lng", poiInfo.location.longitude + "");
                intent.putExtra("picPath", Api.BMAP_START + poiInfo.location.longitude +"," + poiInfo.location.latitude + "&markers=" + poiInfo.location.longitude +"," +
                poiInfo.location.latitude + Api.BMAP_END);
                // The caller reads the extras "address", "lat", "lng" and "picPath" from this
                // intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // Starts at zoom level 15; the centre is moved later by onLocation.
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(15)
                .build();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // Registering here makes every finished pan or zoom call onMapStatusChangeFinish.
        mBaiduMap.setOnMapStatusChangeListener(this);
        //开启我的位置图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位模式，普通模式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction shown and the default marker, since no custom icon is passed.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {


    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Reverse-geocodes the new map centre so that dragging the map refreshes the nearby list;
        // a zoom also calls this and geocodes the current centre again.
        LatLng latLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // getPoiList can be null when nothing is found, and in that case the current list is kept.
        List<PoiInfo> poiInfoDataList = reverseGeoCodeResult.getPoiList();
        if (poiInfoDataList != null && !"".equals(poiInfoDataList)) {
            locationAddressAdapter.setNewData(poiInfoDataList);
        }
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     */
    @Override
    public void onLocation(String address, double lat, double lng) {
        LatLng ll = new LatLng(lat, lng);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.setMapStatus(msu);
        //发起反地理编码请求
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(ll);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initMap never ran.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }
}
