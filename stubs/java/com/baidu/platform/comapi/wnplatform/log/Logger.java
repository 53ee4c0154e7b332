// Stand-in for Baidu walk-navigation SDK's Logger: writes to the Android log.
package com.baidu.platform.comapi.wnplatform.log;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("WalkNavi", String.valueOf(message));
    }
}
