/*
 * Application delegate whose constructor passes the host application, the Tinker flags, both start
 * times and the Tinker result intent unchanged to InitApplication, adding no behaviour of its own.
 */
package com.vallerex.network.broker;

import android.app.Application;
import android.content.Intent;

import lmy.com.utilslib.app.InitApplication;

/**
 * The application delegate named by Tinker's entry (lmy.com.utilslib.app.SampleApplication).
 */
public class HousingApp extends InitApplication {

    public HousingApp(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
}
