// Stand-in for Baidu walk-navigation SDK's IndoorListener: told when LocationProvider sees the user indoors.
package com.baidu.platform.comapi.wnplatform.location;

public interface IndoorListener {
    void onIndoor();
}
