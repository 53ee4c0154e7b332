package com.getui.demo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Missing from the first commit; written from its callers. The push service class that
 * MyMainActivity and MainActivity hand to Getui's PushManager.initialize; the SDK runs its own
 * work in it, so the app's class adds nothing.
 */
public class DemoPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
