// Stand-in for Baidu walk-navigation SDK's LocationDataCallback: receives each location LocationProvider dispatches.
package com.baidu.platform.comapi.wnplatform.location;

import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public interface LocationDataCallback {
    void onLocationUpdate(WLocData data);
}
