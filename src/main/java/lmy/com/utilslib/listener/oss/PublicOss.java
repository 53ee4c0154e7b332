/*
 * Uploads a video to OSS, optionally after a cover image, and reports both URLs to a listener.
 * initOss configures an OSS client. With a cover path it first puts the image, presigns its object
 * URL, stores the URL without its query in imageUrl, and only then calls upVideos; an empty path
 * goes straight to upVideos. The video goes through the VOD upload client, whose callbacks post
 * codes -1, 0 and 1 to the handler, which dismisses or updates the dialog and calls the listener.
 * Call showDialog and setOnPublicOssListener before the upload completes, because cases 0 and 1
 * use them without null checks.
 */
package lmy.com.utilslib.listener.oss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.Date;

import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

public class PublicOss {
    private final String videoPath;
    private final String imagePath;
    private ProgressDialog progressDialog;
    private OSSClient oss;
    /**
     * Set only after the cover put and presign both succeed; read by handler case 0.
     */
    private String imageUrl;
    private String videoUrl;
    /**
     * Latest percentage, 0 to 100, written by onUploadProgress and read by handler case 1.
     */
    private int progress;
    private OnPublicOssListener mOnPubicOasListener;

    public PublicOss(String videoPath, String imagePath) {
        this.videoPath = videoPath;
        this.imagePath = imagePath;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object, and messages are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached from a failed cover put or a failed video upload; dismissing the dialog
                // also clears the handler through the dismiss listener.
                case -1:
                    ToastUtils.showShortToast("上传错误,请重试...");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case 0:
                    // no cover is uploaded when imagePath is empty
                    if (imageUrl != null) {
                        // Every occurrence of CommonManger.VIDEO_THUMBNAIL in the cover URL is
                        // replaced with CommonManger.ENDPOINT_IMAGE before the URL reaches the
                        // listener.
                        imageUrl = imageUrl.replace(CommonManger.VIDEO_THUMBNAIL, CommonManger.ENDPOINT_IMAGE);
                    }
                    mOnPubicOasListener.onOssFileSuccess(videoUrl, imageUrl);
                    progressDialog.dismiss();
                    LogUtils.d("上传视频：" + videoUrl);
                    break;
                case 1:
                    progressDialog.setProgress(progress);
                    break;
            }
        }
    };

    public PublicOss showDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在上传视频，请等待...");
        progressDialog.show();
        // Any dismiss removes queued success and progress messages and sets handler to null, so
        // nothing queued is delivered once the dialog is gone.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.removeMessages(1);
                    handler = null;
                    LogUtils.e("handler");
                }
            }
        });
        return this;
    }

    public void initOss() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(CommonManger.accessKeyId, CommonManger.accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts, at most 9 concurrent requests, and 2 retries
        // for a failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        // This client is used only for the cover image and its presigned URL; the video goes
        // through its own VOD client.
        oss = new OSSClient(Utils.getContext(), CommonManger.endpoint, credentialProvider, conf);
        // A null path and a zero-length path both skip the cover and start the video upload at
        // once.
        if (TextUtils.isEmpty(imagePath)) {
            LogUtils.d("本地封面为null，直接上传视频");
            upVideos();
        } else {
            // The cover key is uploadObject + "image" + epoch millis + .jpg in testBucket; it is
            // final so onSuccess can presign the same object.
            final String filename = CommonManger.uploadObject + "image" + (new Date()).getTime() + ".jpg";
            PutObjectRequest put = new PutObjectRequest(CommonManger.testBucket, filename, imagePath);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The video upload starts only from here, so a failed cover put means no video
                    // upload is attempted.
                    persianConstrainedURL(filename);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Each non-null exception posts -1 separately, so a failure that carries both
                    // posts -1 twice.
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                        handler.sendEmptyMessage(-1);
                        LogUtils.e("视频上传错误：" + clientExcepion.toString());
                    }
                    if (serviceException != null) {
                        handler.sendEmptyMessage(-1);
                        Log.e("tag", "serviceException=" + serviceException);
                    }
                }
            });
        }
    }

    /**
     * Presigns the cover object for 300 seconds (5 * 60), keeps only the part before the first
     * '?', and then starts the video upload. On ClientException the stack trace is printed and the
     * video upload is not started.
     */
    private void persianConstrainedURL(String filename) {
        try {
            String url = oss.presignConstrainedObjectURL(CommonManger.testBucket, filename, 5 * 60);
            Log.e("signContrainedURL", "get url: " + url);
            // keep the URL without its signature query
            int i = url.indexOf("?");
            this.imageUrl = url.substring(0, i);
            upVideos();
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    private void upVideos() {
        // Captured once, so the object key given to addFile and the URL built on success carry the
        // same timestamp.
        final long currentTimeMillis = System.currentTimeMillis();
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // The public URL is rebuilt from the videou prefix, the same timestamp, the
                // trimmed account id and .mp4, rather than read from info.
                videoUrl = CommonManger.videou + currentTimeMillis + SPUtils.getAccountId().trim() + ".mp4";
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Log.e("tag", "onfailed===" + info.getFilePath() + " " + code + " " + message);
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                LogUtils.e("onUploadProgress=" + Thread.currentThread().getName());
                // For example, 300 of 1200 bytes gives 0.25 * 100 = 25; the float cast keeps the
                // long division from truncating to 0.
                progress = (int) (uploadedSize / (float) totalSize * 100);
                handler.sendEmptyMessage(1);
                Log.e("tag", "onProgress===" + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                Log.e("tag", "onExpired===");
            }

            @Override
            public void onUploadRetry(String s, String s1) {
                Log.e("tag", "onUploadRetry1===");
            }

            @Override
            public void onUploadRetryResume() {
                Log.e("tag", "onUploadRetry2===");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                Log.e("tag", "onUploadRetry3===");
            }
        };

        VODUploadClientImpl uploadClient = new VODUploadClientImpl(Utils.getContext());
        uploadClient.init(CommonManger.accessKeyId, CommonManger.accessKeySecret, callback);
        uploadClient.init(callback);
        // Queues the video under the key uploadObjectVideo + timestamp + account id + .mp4 in
        // testBucketVideo; start() then begins the upload.
        uploadClient.addFile(videoPath, CommonManger.endpoint, CommonManger.testBucketVideo, CommonManger.uploadObjectVideo + currentTimeMillis + SPUtils.getAccountId() + ".mp4", getVodInfo());
        uploadClient.start();

    }


    /**
     * Attaches the local video path to the upload as its user data.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setUserData(videoPath);
        return vodInfo;
    }

    public interface OnPublicOssListener {
        void onOssFileSuccess(String videoUrl, String coverUrl);
    }

    public void setOnPublicOssListener(OnPublicOssListener mOnPubicOasListener) {
        this.mOnPubicOasListener = mOnPubicOasListener;
    }
}
