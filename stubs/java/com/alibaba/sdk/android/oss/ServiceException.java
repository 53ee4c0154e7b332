// Stand-in for Aliyun OSS SDK's ServiceException: a failure reported by the storage service (never raised here).
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
