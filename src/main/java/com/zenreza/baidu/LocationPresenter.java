/*
 * Shows the device's position on a Baidu map and reports it to listeners. init binds the MapView,
 * prepares the location layer and sensor manager, then startLocation runs a LocationClient that
 * feeds fixes to MyLocationListenner about once a second. Each fix refreshes the stored position,
 * but only the first fix after a start or againLocation centers the map and notifies
 * OnLocationListener and OnH5SupplyDataListener. onSensorChanged redraws the marker's heading from
 * the orientation sensor using that stored position, and the host's lifecycle calls drive the map
 * view, sensor and client.
 */
package com.zenreza.baidu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class LocationPresenter implements SensorEventListener {
    String address;
    private final Context mContext;
    private MyLocationData locData;
    private BaiduMap mBaiduMap;
    /**
     * Accuracy radius of the latest fix, reused when onSensorChanged rebuilds the location data.
     */
    private float mCurrentAccracy;
    private double mCurrentLat;
    private double mCurrentLon;
    private LocationClient mLocClient;
    private MapView mMapView;
    private SensorManager mSensorManager;
    /**
     * Registered with every LocationClient that startLocation creates.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private OnLocationListener mOnLocationListener = null;
    private OnH5SupplyDataListener mOnH5SupplyDataListener = null;
    /**
     * Previous orientation reading in degrees; it starts at 0.0, so the first reading more than 1
     * degree from zero sets a heading.
     */
    private Double lastX = Double.valueOf(0.0d);
    /**
     * Heading in whole degrees shared by fix handling and sensor updates.
     */
    private int mCurrentDirection = 0;
    /**
     * True until a fix has been handled; againLocation sets it back so the next fix recenters the
     * map and notifies listeners again.
     */
    private boolean isFirstLoc = true;

    public interface OnH5SupplyDataListener {
        void onLocationCity(String province, String city, String district, String street, double latitude, double longitude);

        void onLocationErr();
    }

    public interface OnLocationListener {
        void onLocationCity(String city, String address, double latitude, double longitude);

        void onLocationErr();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public LocationPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Must run before selfLocation and before sensor updates, since both use the BaiduMap taken
     * here. Overlook 0 keeps the map flat, and the configuration shows the location layer in
     * NORMAL mode with direction on and the default marker. The sensor manager is fetched before
     * startLocation, and onResume only registers the sensor once it exists.
     */
    public void init(MapView mapView) {
        this.mMapView = mapView;
        this.mBaiduMap = this.mMapView.getMap();
        initGonView();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0.0f);
        this.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        this.mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        this.mSensorManager = (SensorManager) this.mContext.getSystemService(Context.SENSOR_SERVICE);
        startLocation();
    }

    // Hides the map's logo/zoom child view and the built-in zoom controls
    private void initGonView() {
        // Child index 1 is hidden only when it is an ImageView or ZoomControls, so any other child
        // there stays visible.
        View childAt = this.mMapView.getChildAt(1);
        if (childAt != null && ((childAt instanceof ImageView) || (childAt instanceof ZoomControls))) {
            childAt.setVisibility(View.INVISIBLE);
        }
        this.mMapView.showZoomControls(false);
    }

    /**
     * Creates a new LocationClient on each call. The map's location layer is enabled only if init
     * has already set the BaiduMap. The options ask for address details, GPS, bd09ll coordinates
     * and a 1000 ms scan span, so fixes keep arriving until the client is stopped.
     */
    public void startLocation() {
        Log.e("百度定位", "start");
        this.mLocClient = new LocationClient(this.mContext);
        if (this.mBaiduMap != null) {
            this.mBaiduMap.setMyLocationEnabled(true);
        }
        this.mLocClient.registerLocationListener(this.myListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(1000);
        this.mLocClient.setLocOption(locationClientOption);
        this.mLocClient.start();
    }

    /**
     * Reuses the existing client when there is one; resetting isFirstLoc makes the next fix
     * handled like the first.
     */
    public void againLocation() {
        if (this.mLocClient == null) {
            startLocation();
        } else {
            this.mLocClient.start();
        }
        this.isFirstLoc = true;
    }

    /**
     * Moves the camera to the point at zoom 16, the same zoom the first fix uses; init must have
     * run so the BaiduMap exists.
     */
    public void selfLocation(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(16.0f);
        this.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public void onPause() {
        if (this.mMapView != null) {
            this.mMapView.onPause();
        }
    }

    public void onResume() {
        if (this.mMapView != null) {
            this.mMapView.onResume();
        }
        if (this.mSensorManager != null) {
            // The orientation sensor is registered again on each resume and unregistered in onStop.
            this.mSensorManager.registerListener(this, this.mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void onStop() {
        if (this.mSensorManager != null) {
            this.mSensorManager.unregisterListener(this);
        }
    }

    /**
     * Stops fixes before turning off the location layer and destroying the map view. The listeners
     * are cleared so a later fix cannot reach the host.
     */
    public void onDestroy() {
        if (this.mLocClient != null) {
            this.mLocClient.stop();
        }
        if (this.mBaiduMap != null) {
            this.mBaiduMap.setMyLocationEnabled(false);
        }
        if (this.mMapView != null) {
            this.mMapView.onDestroy();
            this.mMapView = null;
        }
        if (this.mOnLocationListener != null) {
            this.mOnLocationListener = null;
        }
        if (this.mOnH5SupplyDataListener != null) {
            this.mOnH5SupplyDataListener = null;
        }
    }

    public class MyLocationListenner extends BDAbstractLocationListener {
        public MyLocationListenner() {
        }

        @Override
        public void onReceiveLocation(BDLocation bDLocation) {
            // A null fix leaves every stored value as it was.
            if (bDLocation == null) {
                return;
            }
            LocationPresenter.this.mCurrentLat = bDLocation.getLatitude();
            LocationPresenter.this.mCurrentLon = bDLocation.getLongitude();
            LocationPresenter.this.mCurrentAccracy = bDLocation.getRadius();
            // Every fix refreshes position, accuracy and locData with the current heading; only
            // the first fix after a start goes further.
            LocationPresenter.this.locData = new MyLocationData.Builder().accuracy(bDLocation.getRadius()).direction(LocationPresenter.this.mCurrentDirection).latitude(bDLocation.getLatitude()).longitude(bDLocation.getLongitude()).build();
            if (!LocationPresenter.this.isFirstLoc) {
                return;
            }
            LocationPresenter.this.isFirstLoc = false;
            // A latitude equal to Double.MIN_VALUE counts as no usable fix: both listeners get
            // onLocationErr and the map stays put. isFirstLoc is already false, so later fixes do
            // not report again until againLocation.
            if (LocationPresenter.this.mCurrentLat == Double.MIN_VALUE) {
                if (LocationPresenter.this.mOnLocationListener != null) {
                    LocationPresenter.this.mOnLocationListener.onLocationErr();
                }
                if (LocationPresenter.this.mOnH5SupplyDataListener != null) {
                    LocationPresenter.this.mOnH5SupplyDataListener.onLocationErr();
                    return;
                }
                return;
            }
            // The first good fix puts the marker on the map and centers the camera on it at zoom
            // 16.
            if (LocationPresenter.this.mBaiduMap != null) {
                LocationPresenter.this.mBaiduMap.setMyLocationData(LocationPresenter.this.locData);
                LatLng latLng = new LatLng(bDLocation.getLatitude(), bDLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(16.0f);
                LocationPresenter.this.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            if (LocationPresenter.this.mOnLocationListener != null) {
                String city = bDLocation.getCity();
                // City, district, street and street number are joined with no separator, and the
                // same string is kept in the address field.
                LocationPresenter.this.address = bDLocation.getCity() + bDLocation.getDistrict() + bDLocation.getStreet() + bDLocation.getStreetNumber();
                LocationPresenter.this.mOnLocationListener.onLocationCity(city, LocationPresenter.this.address, LocationPresenter.this.mCurrentLat, LocationPresenter.this.mCurrentLon);
            }
            if (LocationPresenter.this.mOnH5SupplyDataListener != null) {
                // The H5 listener gets the address parts separately, plus the fix's own
                // coordinates.
                LocationPresenter.this.mOnH5SupplyDataListener.onLocationCity(bDLocation.getProvince(), bDLocation.getCity(), bDLocation.getDistrict(), bDLocation.getStreet(), bDLocation.getLatitude(), bDLocation.getLongitude());
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is the azimuth in degrees. The heading is redrawn only when it moves more than
        // 1 degree from the previous reading: 10.0 then 10.8 changes nothing, while 10.0 then 11.5
        // sets direction 11 after int truncation. lastX is updated on every event, so each reading
        // is compared with the one just before it.
        double x = sensorEvent.values[0];
        if (Math.abs(x - this.lastX.doubleValue()) > 1.0d) {
            this.mCurrentDirection = (int) x;
            // Built from the stored fix so the marker stays in place while only its heading
            // changes; before any fix, latitude and longitude are still 0.0.
            MyLocationData data = new MyLocationData.Builder().accuracy(this.mCurrentAccracy).direction(this.mCurrentDirection).latitude(this.mCurrentLat).longitude(this.mCurrentLon).build();
            this.mBaiduMap.setMyLocationData(data);
        }
        this.lastX = Double.valueOf(x);
    }

    /**
     * The listener only hears the first fix after a start or againLocation, so one set after that
     * fix is handled misses it.
     */
    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.mOnLocationListener = onLocationListener;
    }

    public void setOnH5SupplyDataListener(OnH5SupplyDataListener onH5SupplyDataListener) {
        this.mOnH5SupplyDataListener = onH5SupplyDataListener;
    }
}
