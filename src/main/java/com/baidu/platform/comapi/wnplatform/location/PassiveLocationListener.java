/*
 * Takes fixes for a LocationProvider and stores them in its currentData, using isBetterLocation to
 * choose between the new fix and lastLocation, then marks GPS as fixed. Unlike
 * GpsLocationListener, it does not dispatch, so callbacks see this data only when another path
 * calls dispatchLocation. Provider enabled and disabled events go to non-null observers as states
 * 4 and 5.
 */
package com.baidu.platform.comapi.wnplatform.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class PassiveLocationListener implements LocationListener {
    /**
     * Owning LocationProvider whose lastLocation, currentData, gpsFixed and observers this
     * listener reads and writes.
     */
    final LocationProvider provider;

    PassiveLocationListener(LocationProvider locationProvider) {
        super();
        provider = locationProvider;
    }

    /* (non-Javadoc)
     * @see android.location.LocationListener#onLocationChanged(android.location.Location)
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        // With a previous location, currentData is refreshed from whichever fix isBetterLocation
        // prefers; without one, the new fix is copied in directly.
        if (provider.lastLocation != null) {
            if (provider.isBetterLocation(location, provider.lastLocation)) {
                provider.lastLocation = location;
            }
            provider.updateLocation(provider.lastLocation);

        } else {
            provider.updateLocation(location);
        }
        // gpsFixed is set even though nothing is dispatched here.
        provider.gpsFixed = Boolean.TRUE;
    }

    /* (non-Javadoc)
     * @see android.location.LocationListener#onStatusChanged(java.lang.String, int, android.os.Bundle)
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /* (non-Javadoc)
     * @see android.location.LocationListener#onProviderEnabled(java.lang.String)
     */
    @Override
    public void onProviderEnabled(String provider) {
        // observers may still be null here if no observer was ever added; then no one is notified.
        if (this.provider.observers == null) {
            return;
        }
        for (LocationObserver observer : this.provider.observers) {
            if (observer != null) {
                observer.onProviderStateChanged(4);
            }
        }

    }

    /* (non-Javadoc)
     * @see android.location.LocationListener#onProviderDisabled(java.lang.String)
     */
    @Override
    public void onProviderDisabled(String provider) {
        // Same null guard as onProviderEnabled; state 5 reports the provider as disabled.
        if (this.provider.observers == null) {
            return;
        }
        for (LocationObserver observer : this.provider.observers) {
            if (observer != null) {
                observer.onProviderStateChanged(5);
            }
        }
    }

}
