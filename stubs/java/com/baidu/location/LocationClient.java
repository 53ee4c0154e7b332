// Stand-in for Baidu Location SDK's LocationClient: there is no positioning here. start() reports one location only
// when the system property "stub.location" gives one, as "lat,lng[,city[,district[,street[,streetNumber[,province]]]]]"
// (parts not given are empty); without it (or if it can't be read) nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The option is kept but never read, so scanSpan brings no repeated reports here, unlike the
     * real client, which locates again at that interval.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = parse(System.getProperty("stub.location"));
        if (location == null) return;
        mainHandler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static BDLocation parse(String value) {
        if (value == null) return null;
        String[] parts = value.split(",", -1);
        if (parts.length < 2) return null;
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        location.city = part(parts, 2);
        location.district = part(parts, 3);
        location.street = part(parts, 4);
        location.streetNumber = part(parts, 5);
        location.province = part(parts, 6);
        return location;
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : "";
    }
}
