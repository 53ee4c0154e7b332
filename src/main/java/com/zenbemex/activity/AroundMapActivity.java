/*
 * Shows a Baidu map centred on a coordinate taken from the launching Intent, with nine category
 * buttons that search for nearby points of interest. init injects the extras, collects the nine
 * category icons and sets up the map with a centre marker. initData and onViewClicked ask the
 * presenter for a category search, clear the map and highlight the chosen icon. The presenter
 * reports back through poiDataSuc, which adds one tagged marker per result and re-adds the centre
 * marker. Tapping a tagged marker opens an info window with the place name and its straight-line
 * distance from the centre.
 */
package com.zenbemex.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.gyf.barlibrary.ImmersionBar;
import com.zenreza.baidu.GeoHasher;
import com.zenbemex.R;
import com.zenbemex.R2;
import com.zenbemex.presenter.AroundMapPresenter;
import com.zenbemex.view.AroundMapView;
import com.zenbemex.view.ContentType;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;

/**
 * Registered with ARouter under this path; callers supply the "lat" and "lng" double extras read
 * below.
 */
@Route(path = "/map/map")
public class AroundMapActivity extends BaseMvpTitleActivity<AroundMapView, AroundMapPresenter<AroundMapView>> implements AroundMapView {

    @BindView(R2.id.around_map_view)
    MapView mMapView;

    /**
     * Filled from the "lat" extra by the generated ARouter injector during init, and keeps 0.0 if
     * the extra is absent.
     */
    @Autowired()
    double lat;
    @Autowired()
    double lng;

    BaiduMap mBaiduMap;
    /**
     * Centre of the map, set in initMap. It is used as the search origin, as the position of the
     * centre marker and as the origin for the distances shown in info windows.
     */
    LatLng latLng;
    /**
     * Icon for the marker being added in poiDataSuc, reassigned for each result according to the
     * search type.
     */
    BitmapDescriptor bitmap;
    Marker marker;
    private ImmersionBar immersionBar;

    @Override
    protected AroundMapPresenter<AroundMapView> createPresent() {
        return new AroundMapPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.map_around_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs before initMap so the annotated fields are filled first. initMap itself reads the
        // same keys straight from the extras.
        ARouter.getInstance().inject(this);
        initImgView();
        initMap();
    }

    /**
     * The order of these entries defines the index mapping. Positions 0..8 in onViewClicked and
     * types 0..8 in poiDataSuc both refer to them in this order, so reordering here changes which
     * icon initIndex highlights.
     */
    private void initImgView() {
        imageViews.add(poiBusTv);
        imageViews.add(poiSubwayTv);
        imageViews.add(poiSchoolTv);
        imageViews.add(poiHouseTv);
        imageViews.add(poiHospitalTv);
        imageViews.add(poiBankTv);
        imageViews.add(poiShopTv);
        imageViews.add(poiFitnessTv);
        imageViews.add(poiFoodTv);
    }

    UiSettings settings;


    /**
     * Builds latLng from the Intent extras; an absent key reads as 0.0.
     */
    private void initMap() {
        Bundle extras = getIntent().getExtras();
        Double mLat = extras.getDouble("lat");
        Double mLon = extras.getDouble("lng");
        latLng = new LatLng(mLat, mLon);

        mBaiduMap = mMapView.getMap();
        settings = mBaiduMap.getUiSettings();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // Zoom is clamped to 12..18. The next two calls first set zoom 16, then move the centre to
        // latLng.
        mMapView.getMap().setMaxAndMinZoomLevel(18, 12);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build()));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

        // The centre marker carries no extra info, so onMarkerClick returns false for it and shows
        // no window.
        OverlayOptions option = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_center_icon));
        mBaiduMap.addOverlay(option);

        mBaiduMap.setOnMarkerClickListener(new onMarkerClick());
    }

    @Override
    protected void initTitleBar() {
        // The toolbar is the action bar with its built-in title hidden; the visible back view
        // closes the screen.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false); // 是否显示标题
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("位置及周边");
        // Lays the toolbar out below the status bar, and keeps the ImmersionBar instance in a
        // field.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        // Starts with category 0 selected: search, clear the map, then highlight the first icon.
        // clear() removes every overlay, including the centre marker from initMap, and poiDataSuc
        // adds a fresh centre marker along with the results.
        mPresent.nearbyPoiSearch("公交", latLng, 0);
        mBaiduMap.clear();
        position = 0;
        initIndex(position);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Rx streams composed with this transformer are completed when the activity reaches
        // DESTROY.
        return this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick rows through AroundMapActivity_ViewBinding,
        // looking the views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView receives its own lifecycle calls: it is paused and destroyed before the
        // activity's own handlers run, and resumed after.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }


    /**
     * Index of the selected category, -1 until initData selects 0.
     */
    private int position = -1;
    ArrayList<ImageView> imageViews = new ArrayList<>();
    @BindView(R2.id.poi_bus_tv)
    ImageView poiBusTv;
    @BindView(R2.id.poi_subway_tv)
    ImageView poiSubwayTv;
    @BindView(R2.id.poi_school_tv)
    ImageView poiSchoolTv;
    @BindView(R2.id.poi_house_tv)
    ImageView poiHouseTv;
    @BindView(R2.id.poi_hospital_tv)
    ImageView poiHospitalTv;
    @BindView(R2.id.poi_bank_tv)
    ImageView poiBankTv;
    @BindView(R2.id.poi_shop_tv)
    ImageView poiShopTv;
    @BindView(R2.id.poi_fitness_tv)
    ImageView poiFitnessTv;
    @BindView(R2.id.poi_food_tv)
    ImageView poiFoodTv;

    /**
     * Each branch pairs a fixed search keyword with an index. That index is passed to the
     * presenter as the search type, which comes back to poiDataSuc to pick the icons, and it is
     * also the imageViews slot to highlight. For example, the school row searches with type 2 and
     * selects poiSchoolTv. An id outside these nine does nothing.
     */
    @OnClick({R2.id.poi_bus_ry, R2.id.poi_subway_ry, R2.id.poi_school_ry, R2.id.poi_house_ry, R2.id.poi_hospital_ry, R2.id.poi_bank_ry, R2.id.poi_shop_ry, R2.id.poi_fitness_ry, R2.id.poi_food_ry})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.poi_bus_ry) {
            mPresent.nearbyPoiSearch("公交", latLng, 0);
            mBaiduMap.clear();
            position = 0;
            initIndex(position);
        } else if (view.getId() == R.id.poi_subway_ry) {
            mPresent.nearbyPoiSearch("地铁", latLng, 1);
            mBaiduMap.clear();
            position = 1;
            initIndex(position);
        } else if (view.getId() == R.id.poi_school_ry) {
            mPresent.nearbyPoiSearch("学校", latLng, 2);
            mBaiduMap.clear();
            position = 2;
            initIndex(position);
        } else if (view.getId() == R.id.poi_house_ry) {
            mPresent.nearbyPoiSearch("楼盘", latLng, 3);
            mBaiduMap.clear();
            position = 3;
            initIndex(position);
        } else if (view.getId() == R.id.poi_hospital_ry) {
            mPresent.nearbyPoiSearch("医院", latLng, 4);
            mBaiduMap.clear();
            position = 4;
            initIndex(position);
        } else if (view.getId() == R.id.poi_bank_ry) {
            mPresent.nearbyPoiSearch("银行", latLng, 5);
            mBaiduMap.clear();
            position = 5;
            initIndex(position);
        } else if (view.getId() == R.id.poi_shop_ry) {
            mPresent.nearbyPoiSearch("购物", latLng, 6);
            mBaiduMap.clear();
            position = 6;
            initIndex(position);
        } else if (view.getId() == R.id.poi_fitness_ry) {
            mPresent.nearbyPoiSearch("健身", latLng, 7);
            mBaiduMap.clear();
            position = 7;
            initIndex(position);
        } else if (view.getId() == R.id.poi_food_ry) {
            mPresent.nearbyPoiSearch("餐饮", latLng, 8);
            mBaiduMap.clear();
            position = 8;
            initIndex(position);
        }
    }

    /**
     * Marks only the slot at position as selected and clears all others. A position outside 0..8,
     * such as the initial -1, clears every icon.
     */
    private void initIndex(int position) {
        for (int i = 0; i < imageViews.size(); i++) {
            if (position == i) {
                imageViews.get(i).setSelected(true);
            } else {
                imageViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * type picks one icon for all results in this call, and an empty list leaves only the centre
     * marker. Each POI marker stores its PoiInfo under "info" and ContentType.ITEMMAP under
     * "type", which is what onMarkerClick checks for.
     */
    @Override
    public void poiDataSuc(List<PoiInfo> poiInfoList, int type) {
        Iterator<PoiInfo> iterator = poiInfoList.iterator();
        while (iterator.hasNext()) {
            PoiInfo poiInfo = iterator.next();
            switch (type) {
                case 0:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_bus);
                    break;
                case 1:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_subway);
                    break;
                case 2:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_school);
                    break;
                case 3:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_house);
                    break;
                case 4:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_hospital);
                    break;
                case 5:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_bank);
                    break;
                case 6:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_shop);
                    break;
                case 7:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_jianshen);
                    break;
                case 8:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_detail_meishi);
                    break;
            }
            OverlayOptions option = new MarkerOptions().position(poiInfo.getLocation()).icon(bitmap);
            marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putParcelable("info", poiInfo);
            bundle.putString("type", ContentType.ITEMMAP);
            marker.setExtraInfo(bundle);
        }
        // Re-adds the centre marker after the results, since the map was cleared when the search
        // started.
        OverlayOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_center_icon));
        mBaiduMap.addOverlay(options);
    }

    /**
     * On failure the map stays as it was after clearing, with no markers.
     */
    @Override
    public void poiDataErr() {

    }

    @Override
    public void onLoadError() {

    }


    /**
     * Handles taps on every marker of the map; registered in initMap.
     */
    public class onMarkerClick implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(final Marker marker) {
            Bundle extraInfo = marker.getExtraInfo();
            // Markers without extra info, such as the centre marker, return false so the map
            // applies its default handling.
            if (extraInfo == null) {
                return false;
            }
            // Only markers tagged in poiDataSuc open a window; any other tagged marker is still
            // reported as handled, but shows nothing.
            if (extraInfo.get("type").equals(ContentType.ITEMMAP)) {
                PoiInfo poiInfo = extraInfo.getParcelable("info");
                DecimalFormat df = new DecimalFormat("0.00");
                // The raw distance is divided by 1000 and formatted to two decimals for the label.
                // For example, 1234.5 becomes 1.2345, shown as "1.23".
                double distanceD = GeoHasher.GetDistance(latLng.latitude, latLng.longitude, poiInfo.location.latitude, poiInfo.location.longitude);
                String distance = df.format(distanceD / 1000);

                View popview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.by_shroud_item, null);
                TextView itemName = (TextView) popview.findViewById(R.id.by_room_tag_item_name);
                TextView itemNumber = (TextView) popview.findViewById(R.id.by_room_tag_item_number);
                itemName.setText(poiInfo.name);
                itemNumber.setText("距小区直线距离" + distance + "公里");

                // Lift the info window slightly above the marker
                LatLng ll = marker.getPosition();
                Point p = mBaiduMap.getProjection().toScreenLocation(ll);
                // Lifts the window anchor 47 screen pixels above the marker. For example, a marker
                // drawn at y 600 anchors the window at y 553, which is converted back to a LatLng
                // for the InfoWindow.
                p.y -= 47;
                LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);

                // The shift is already applied through llInfo, so the y offset argument is 0.
                InfoWindow mInfoWindow = new InfoWindow(popview, llInfo, 0);
                mBaiduMap.showInfoWindow(mInfoWindow);
            }
            // Every marker that reaches this line has extra info, and the tap is reported as
            // handled.
            return true;
        }
    }

}
