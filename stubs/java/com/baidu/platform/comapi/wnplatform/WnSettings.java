// Stand-in for Baidu walk-navigation SDK's WnSettings: the settings singleton; nothing enables it here.
package com.baidu.platform.comapi.wnplatform;

public class WnSettings {
    private static final WnSettings INSTANCE = new WnSettings();
    private boolean enabled;

    private WnSettings() {
    }

    public static WnSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
