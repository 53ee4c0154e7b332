// Stand-in for Aliyun OSS SDK's ClientConfiguration: keeps the settings the app makes.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    /**
     * These values are stored only and nothing reads them, unlike the SDK's, which has getters.
     */
    private int connectionTimeout, socketTimeout, maxConcurrentRequest, maxErrorRetry;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
