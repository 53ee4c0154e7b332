// Stand-in for Tinker's ApplicationLike: the application lifecycle that TinkerApplication hands to its delegate.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface ApplicationLike {
    Application getApplication();

    void onBaseContextAttached(Context base);

    void onCreate();

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);

    void onConfigurationChanged(Configuration newConfig);
}
