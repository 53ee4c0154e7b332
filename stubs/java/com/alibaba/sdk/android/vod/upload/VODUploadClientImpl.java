// Stand-in for Aliyun VOD upload SDK's VODUploadClientImpl: the cloud can't be had, so start() really stores each
// added file, one after another, through the stand-in OSSClient (same local folder, under the object key),
// calling onUploadStarted, onUploadProgress and onUploadSucceed (onUploadFailed if the file can't be read).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final Context context;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private int next;
    private boolean uploading;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    /**
     * The key pair is ignored in this stub, while the real client uses it to authorize each
     * upload.
     */
    public void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback) {
        this.callback = callback;
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * vodInfo is only kept in the UploadFileInfo and nothing here reads it, while the real client
     * sends these media details with the upload.
     */
    public synchronized void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, endpoint, bucket, object, vodInfo));
    }

    public synchronized void start() {
        if (!uploading) uploadNext();
    }

    private synchronized void uploadNext() {
        uploading = next < files.size();
        if (!uploading) return;
        final UploadFileInfo info = files.get(next++);
        PutObjectRequest request = new PutObjectRequest(info.getBucket(), info.getObject(), info.getFilePath());
        request.setProgressCallback((r, current, total) -> callback.onUploadProgress(info, current, total));
        callback.onUploadStarted(info);
        new OSSClient(context, info.getEndpoint(), null, null).asyncPutObject(request,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest r, PutObjectResult result) {
                        callback.onUploadSucceed(info);
                        uploadNext();
                    }

                    @Override
                    public void onFailure(PutObjectRequest r, ClientException e, ServiceException s) {
                        callback.onUploadFailed(info, "FileNotReadable", e.getMessage());
                        uploadNext();
                    }
                });
    }
}
