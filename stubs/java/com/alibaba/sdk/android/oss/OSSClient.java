// Stand-in for Aliyun OSS SDK's OSSClient: the cloud store can't be had, so uploads really go to a local folder,
// the one the API server stand-in serves as GET /files/<key>: system property "stub.files.dir", by default
// <java.io.tmpdir>/stub-files. Objects are stored under their key (the bucket is not part of the path).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient {
    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) {
    }

    private static File filesDir() {
        String dir = System.getProperty("stub.files.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "stub-files");
    }

    /** Copies the request's file on a background thread, reporting progress, then onSuccess (onFailure if it can't be read or stored). */
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            try {
                store(request);
            } catch (IOException e) {
                callback.onFailure(request, new ClientException("Upload of " + request.getUploadFilePath() + " failed: " + e.getMessage(), e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult());
        }, "oss-upload").start();
    }

    private static void store(PutObjectRequest request) throws IOException {
        if (request.getUploadFilePath() == null) throw new IOException("no file given");
        File source = new File(request.getUploadFilePath());
        File target = new File(filesDir(), request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
        long total = source.length(), done = 0;
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) progress.onProgress(request, done, total);
            }
        }
    }

    /** The stored object's URL on the API server stand-in ("api.url"), with its expiry time as the query. */
    public String presignConstrainedObjectURL(String bucketName, String objectKey, long expiredTimeInSeconds) throws ClientException {
        if (objectKey == null) throw new ClientException("No object key", null);
        long expires = System.currentTimeMillis() / 1000 + expiredTimeInSeconds;
        return System.getProperty("api.url", "http://127.0.0.1:8089/") + "files/" + objectKey + "?Expires=" + expires;
    }
}
