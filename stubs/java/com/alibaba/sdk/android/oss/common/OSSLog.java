// Stand-in for Aliyun OSS SDK's OSSLog: the stand-in client writes no log, so there is nothing to switch on.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    public static void enableLog() {
    }
}
