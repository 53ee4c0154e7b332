// Stand-in for Aliyun VOD upload SDK's VodInfo: the media details sent with an upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String userData;

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getUserData() {
        return userData;
    }
}
