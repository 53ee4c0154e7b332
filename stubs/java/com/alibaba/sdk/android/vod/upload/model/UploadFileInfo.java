// Stand-in for Aliyun VOD upload SDK's UploadFileInfo: one file added to the upload client.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * All five values are fixed at construction here, unlike the VOD SDK's UploadFileInfo, which has a
 * no-argument constructor and setters.
 */
public class UploadFileInfo {
    private final String filePath;
    private final String endpoint;
    private final String bucket;
    private final String object;
    private final VodInfo vodInfo;

    public UploadFileInfo(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo) {
        this.filePath = filePath;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject() {
        return object;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }
}
