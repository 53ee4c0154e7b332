/*
 * Collects device positions from the Android GPS provider (through GpsLocationListener) and from
 * SDK location data (through onLocationData). Each accepted fix is kept as a WLocData plus a
 * shared GeoPoint and passed to the registered LocationDataCallback list. start must come first:
 * it obtains the LocationManager and registers a handler for message 4103, whose messages go on to
 * the LocationObserver list. startLocating then requests GPS fixes and status updates, and
 * stopLocating withdraws them. stop undoes both and clears callbacks, observers and location data,
 * and release also drops the context.
 */
package com.baidu.platform.comapi.wnplatform.location;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.WalkNaviBase;
import com.baidu.platform.comapi.wnplatform.WnSettings;
import com.baidu.platform.comapi.wnplatform.log.Logger;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;
import com.baidu.platform.comapi.wnplatform.util.CoordConverter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LocationProvider extends WalkNaviBase {
    /**
     * Static, so every instance writes the same point; dispatchLocation updates it and
     * getCurrentGeoPoint hands out copies.
     */
    private static GeoPoint lastGeoPoint = new GeoPoint(0.0, 0.0);
    /**
     * Counts consecutive accepted SDK frames in indoor mode; it is static, and setIndoorListener
     * or any accepted outdoor frame resets it.
     */
    public static int indoorFrames = 0;
    List<LocationObserver> observers;
    WLocData currentData;
    /**
     * The location listeners set it on each fix; requestGpsUpdates, stopLocating and a 4103
     * message with arg1 0 clear it.
     */
    boolean gpsFixed = Boolean.FALSE;
    private WLocData lastData = null;
    private LocationManager locationManager = null;
    private GpsStatus.Listener gpsStatusListener;
    private ArrayList<LocationDataCallback> callbacks;
    private Handler handler;
    private IndoorListener indoorListener;
    private int statusCounter = 0;
    private boolean flag = false;
    long lastFixTime = 0L;
    int fixState = 2;
    /**
     * Best fix chosen so far by isBetterLocation; the listeners compare each new fix against it.
     */
    Location lastLocation;
    private LocationListener locationListener;
    private LocationListener secondaryLocationListener;
    private int fixCount = 0;
    private int sampleCount = 0;
    private long lastSampleTime = 0;
    private long startTime;
    private Context context;

    public LocationProvider() {
        this.handler = null;
        this.indoorListener = null;
        this.currentData = new WLocData();
        this.callbacks = new ArrayList<LocationDataCallback>();
        this.lastLocation = null;
        this.locationListener = new GpsLocationListener(this);
        this.secondaryLocationListener = new PassiveLocationListener(this);
        this.gpsStatusListener = new GpsStatusCallback(this);
    }

    @Override
    public void release() {
        this.stop();
        if (handler != null) handler = null;
        this.context = null;
    }

    /**
     * Reuses an existing LocationManager but creates and registers a new handler on each call.
     * Handler's default constructor binds it to the Looper of the calling thread, so start must
     * run on a thread that has one.
     */
    public synchronized void start(Context context) {
        this.context = context;
        if (null == this.locationManager) {
            this.locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
        }
        handler = new MessageHandler();
        MessageCenter.registMessage(4103, handler);
        startTime = System.currentTimeMillis();
    }

    public synchronized void stop() {
        // Unregistering first means no further 4103 messages reach observers that are about to be
        // cleared.
        MessageCenter.unregistMessage(4103, handler);
        this.stopLocating();
        if (callbacks != null) {
            callbacks.clear();
        }
        if (observers != null) observers.clear();
        lastData = null;
        currentData = null;
    }

    public void addCallback(LocationDataCallback callback) {
        this.callbacks.add(callback);
    }

    public void setIndoorListener(final IndoorListener listener) {
        indoorListener = listener;
        indoorFrames = 0;
    }

    public void addObserver(LocationObserver observer) {
        if (null == observers) {
            observers = new LinkedList<LocationObserver>();
        }

        observers.add(observer);
    }

    public void removeObserver(LocationObserver observer) {
        if (observers == null || observer == null)
            return;
        observers.remove(observer);
    }

    public GeoPoint getCurrentGeoPoint() {
        // Returns a copy, so callers cannot move the shared static point.
        return new GeoPoint(lastGeoPoint.getLatitudeE6(),
                lastGeoPoint.getLongitudeE6());
    }

    public boolean isGpsEnabled() {
        // Without a LocationManager (before start or after stopLocating), GPS is reported as
        // disabled; a failing query is logged and also gives false.
        if (this.locationManager == null)
            return Boolean.FALSE;

        boolean isEnabled = Boolean.FALSE;
        try {
            isEnabled = this.locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        return isEnabled;
    }

    @Override
    public boolean ready() {
        return true;
    }

    // GPS signal listening.
    public synchronized void startLocating(Context context) {
        this.requestGpsUpdates(context);
    }

    public synchronized void stopLocating() {
        // Each removal has its own try, so a failure in the first still lets the status listener
        // be removed; the first failure is ignored silently, the second is logged.
        try {
            if (null != this.locationManager) {
                this.locationManager.removeUpdates(this.locationListener);
            }
        } catch (Exception e) {
        }

        try {
            if (null != this.locationManager) {
                this.locationManager
                        .removeGpsStatusListener(this.gpsStatusListener);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        this.gpsFixed = Boolean.FALSE;

        // A later startLocating creates these listeners again.
        this.locationListener = null;
        this.gpsStatusListener = null;
        this.locationManager = null;
    }

    private void requestGpsUpdates(Context context) {
        if (context == null)
            return;

        try {
            this.gpsFixed = Boolean.FALSE;

            if (this.locationManager == null) {
                this.locationManager = (LocationManager) context
                        .getSystemService(Context.LOCATION_SERVICE);
            }

            if (this.locationListener == null) {
                this.locationListener = new GpsLocationListener(this);
            }
            if (this.gpsStatusListener == null) {
                this.gpsStatusListener = new GpsStatusCallback(this);
            }

            // A minimum time and distance of 0 request every fix the GPS provider produces.
            this.locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, this.locationListener);

            // add new callback
            this.locationManager.addGpsStatusListener(gpsStatusListener);
            // reset fix state
            this.resetFixState();
        } catch (Exception e) {

        }
    }

    /**
     * Puts the fix-tracking counters back to their starting values, with fixState back to its
     * initial 2.
     */
    private void resetFixState() {
        lastSampleTime = 0;
        sampleCount = 0;
        fixCount = 0;
        lastFixTime = 0;
        fixState = 2;
    }

    void updateLocation(Location loc) {
        this.currentData.latitude = loc.getLatitude();
        this.currentData.longitude = loc.getLongitude();
        this.currentData.speed = loc.getSpeed();
        // Accuracy is capped at 2000, so a fix reporting 3500 is stored as 2000.
        this.currentData.accuracy = Math.min(2000, loc.getAccuracy());
        this.currentData.direction = loc.getBearing();
        this.currentData.altitude = loc.getAltitude();
        this.currentData.coordType = 0;
    }

    public void onLocationData(WLocData data) {
        if (!WnSettings.getInstance().isEnabled()) {
            boolean gpsp = gpsFixed;
        }
        // Frames with accuracy of 80 or more are dropped completely: nothing is dispatched, and
        // indoorFrames is neither raised nor reset. Accepted data is cloned, so later changes made
        // by the caller do not reach currentData.
        if (data.accuracy < 80) {
            this.currentData = data.clone();
            dispatchLocation(this.currentData, "sdk");
            if (data.isIndoorMode) {
                indoorFrames++;
                // onIndoor fires from the fourth consecutive accepted indoor frame onward: frames
                // 1 to 3 only count up, and frames 4, 5 and so on each call it.
                if (indoorFrames > 3 && indoorListener != null) {
                    indoorListener.onIndoor();
                }
            } else {
                indoorFrames = 0;
            }
        }
    }

    void dispatchLocation(WLocData locData, String provider) {
        // lastData is a single clone handed to every callback in this round, so all of them see
        // the same object.
        this.lastData = locData.clone();
        // CoordConverter takes longitude before latitude.
        GeoPoint pt = CoordConverter.toGeoPoint(locData.longitude, locData.latitude);
        this.lastGeoPoint.setLongitudeE6(pt.getLongitudeE6());
        this.lastGeoPoint.setLatitudeE6(pt.getLatitudeE6());

        ArrayList<LocationDataCallback> callbacksCopy;
        // Iterating over a copy means a callback that calls addCallback cannot break this loop
        // with a ConcurrentModificationException.
        synchronized (this.callbacks) {
            callbacksCopy = new ArrayList<LocationDataCallback>(this.callbacks);
        }

        for (LocationDataCallback callback : callbacksCopy) {
            if (callback != null) {
                callback.onLocationUpdate(this.lastData);
            }
        }

    }

    /**
     * Fixes more than two minutes apart are decided by age alone. Otherwise a more accurate fix
     * wins, and a newer fix wins unless it is less accurate. A newer, less accurate fix wins only
     * if it comes from the same provider and is worse by at most 200. Example: a fix 10 s newer
     * with accuracy 30 against 20 from the same provider gives a delta of 10 and true; with 250
     * instead of 30 it gives false.
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) return true;

        int TWO_MINUTES = 1000 * 60 * 2;
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // The float difference is truncated, so a fix only 0.5 less accurate counts as equally
        // accurate (delta 0).
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isLessAccurate = accuracyDelta > 0;

        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     * Two null provider names count as the same.
     */
    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Forwards each 4103 message to all non-null observers; an arg1 of 0 then clears gpsFixed.
     */
    private class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4103) {
                if (observers != null) {
                    for (LocationObserver observer : observers) {
                        if (observer != null) {
                            observer.onMessage(msg);
                        }
                    }
                }

                if (msg.arg1 == 0) {
                    gpsFixed = Boolean.FALSE;
                }
            }
        }

    }

}
