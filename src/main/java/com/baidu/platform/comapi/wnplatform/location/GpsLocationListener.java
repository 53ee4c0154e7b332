/*
 * Receives fixes from the GPS provider for a LocationProvider and writes them into its
 * currentData. It then dispatches that data to the provider's callbacks tagged "gps" and marks GPS
 * as fixed. Enabling or disabling the provider is passed to every non-null observer as state 4 or
 * 5.
 */
package com.baidu.platform.comapi.wnplatform.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class GpsLocationListener implements LocationListener {
    /**
     * Owning LocationProvider; this listener reads and writes its package-private fields
     * lastLocation, currentData, gpsFixed and observers.
     */
    final LocationProvider provider;

    GpsLocationListener(LocationProvider locationProvider) {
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
        // With a previous location, the new fix replaces it only when isBetterLocation prefers it,
        // and currentData is refreshed from whichever fix is kept; without one, the new fix is
        // copied in directly.
        if (provider.lastLocation != null) {
            if (provider.isBetterLocation(location, provider.lastLocation)) {
                provider.lastLocation = location;
            }
            provider.updateLocation(provider.lastLocation);

        } else {
            provider.updateLocation(location);
        }

        // Dispatch comes after currentData is updated, so callbacks receive a clone of the newest
        // values.
        provider.dispatchLocation(provider.currentData, "gps");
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
        // observers is created only by addObserver; if none was added there is no one to notify.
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
        // Same guard as onProviderEnabled; state 5 reports the provider as disabled.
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
