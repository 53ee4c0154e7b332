// Stand-in for Baidu walk-navigation SDK's GpsStatusCallback: the GPS status listener LocationProvider registers;
// the stand-in takes no action on GPS status events.
package com.baidu.platform.comapi.wnplatform.location;

import android.location.GpsStatus;

class GpsStatusCallback implements GpsStatus.Listener {
    final LocationProvider provider;

    GpsStatusCallback(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGpsStatusChanged(int event) {
    }
}
