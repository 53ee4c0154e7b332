// Stand-in for Umeng share SDK's UMShareAPI: no WeChat app can be reached from here. With the system
// property "stub.wechat" set to "<id>,<nickname>", sign-in authorizes as that WeChat user (its id as
// unionid and openid, its nickname as screen_name); without it sign-in reports "not installed"
// through the listener's onError. Deleting an authorisation does nothing (none is held).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String user = System.getProperty("stub.wechat");
        if (listener == null) {
            return;
        }
        if (user == null || user.isEmpty() || platform != SHARE_MEDIA.WEIXIN) {
            listener.onError(platform, 0, notInstalled(platform));
            return;
        }
        String[] parts = user.split(",", 2);
        Map<String, String> data = new HashMap<>();
        data.put("unionid", parts[0]);
        data.put("openid", parts[0]);
        data.put("screen_name", parts.length > 1 ? parts[1] : "");
        listener.onStart(platform);
        listener.onComplete(platform, 0, data);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException("The " + platform + " app is not installed");
    }
}
