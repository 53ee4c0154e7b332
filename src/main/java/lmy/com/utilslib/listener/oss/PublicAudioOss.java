/*
 * Uploads one local audio file through the VOD upload client and reports its public URL to a
 * listener. showDialog builds a progress dialog, and initOss configures an OSS client and then
 * starts the upload. The upload callbacks only write the shared fields progress and videoUrl and
 * post message codes to the handler. The handler updates or dismisses the dialog and calls the
 * listener on the thread that built this object. Call showDialog and setOnPublicOssListener before
 * the upload finishes, because the success and progress cases use both without null checks.
 */
package lmy.com.utilslib.listener.oss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

public class PublicAudioOss {
    private final String videoPath;
    private ProgressDialog progressDialog;
    private OSSClient oss;
    /**
     * Never assigned in this class, so the listener always receives null for it.
     */
    private String imageUrl;
    private String videoUrl;
    /**
     * Latest percentage, 0 to 100, written by onUploadProgress and read by handler case 1.
     */
    private int progress;
    private OnPublicOssListener mOnPubicOasListener;

    public PublicAudioOss(String videoPath) {
        this.videoPath = videoPath;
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
                // Sent when the upload fails; the shared message codes keep the same meaning
                // as in PublicOss.
                case -1:
                    ToastUtils.showShortToast("上传错误,请重试...");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                // On success, both URLs go to the listener before the dialog is dismissed, because
                // dismissing clears the handler through the dismiss listener.
                case 0:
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

    public PublicAudioOss showDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        // A maximum of 100 matches the percentage computed in onUploadProgress.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在上传视频，请等待...");
        progressDialog.show();
        // Any dismiss, after success or after an error, removes queued success and progress
        // messages and sets handler to null, so nothing queued is delivered once the dialog is
        // gone.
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
        oss = new OSSClient(Utils.getContext(), CommonManger.endpoint_AUDIO, credentialProvider, conf);
        upVideos();
    }

    private void upVideos() {
        // Captured once, so the object key given to addFile and the URL built on success carry the
        // same timestamp.
        final long currentTimeMillis = System.currentTimeMillis();
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // The public URL is rebuilt from the videou_AUDIO prefix, the same timestamp, the
                // trimmed account id and .mp3, rather than read from info.
                videoUrl = CommonManger.videou_AUDIO + currentTimeMillis + SPUtils.getAccountId().trim() + ".mp3";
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
                // For example, 512 of 2048 bytes gives 0.25 * 100 = 25; the float cast keeps the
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
        // Queues the file under the key uploadObjectVideo_AUDIO + timestamp + account id + .mp3 in
        // the audio bucket; start() then begins the upload.
        uploadClient.addFile(videoPath, CommonManger.endpoint_AUDIO, CommonManger.testBucketVideo_AUDIO, CommonManger.uploadObjectVideo_AUDIO + currentTimeMillis + SPUtils.getAccountId() + ".mp3", getVodInfo());
        uploadClient.start();

    }


    /**
     * Attaches the local file path to the upload as its user data.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setUserData(videoPath);
        return vodInfo;
    }

    public interface OnPublicOssListener {
        void onOssFileSuccess(String videoUrl, String imageUrl);
    }

    public void setOnPublicOssListener(OnPublicOssListener mOnPubicOasListener) {
        this.mOnPubicOasListener = mOnPubicOasListener;
    }
}
