// Stand-in for Baidu walk-navigation SDK's LocationObserver: told of engine messages and provider on/off (4/5).
package com.baidu.platform.comapi.wnplatform.location;

import android.os.Message;

public interface LocationObserver {
    void onMessage(Message msg);

    void onProviderStateChanged(int state);
}
