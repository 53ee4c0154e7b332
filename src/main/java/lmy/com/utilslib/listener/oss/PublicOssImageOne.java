/*
 * Uploads one local image to Alibaba Cloud OSS and hands its object URL back to the caller. A
 * caller first calls context(), which keeps the Context weakly and shows a non-cancelable progress
 * dialog, then one of the AliOss overloads, which stores the listener and runs initOss. initOss
 * builds a fresh client, stamps the upload time, and either compresses the image with Luban or
 * goes straight to alyoss, which uploads on a new thread through asyncPutObjectFromLocalFile. The
 * OSS callbacks post message 0 (after the URL is built) or 1 to handler, which calls the listener
 * or shows a failure toast, then dismisses the dialog. imageDate, imageName and urlImage are
 * shared by these steps, so a second AliOss call on the same instance overwrites them.
 */
package lmy.com.utilslib.listener.oss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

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

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.ToastUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 类的介绍：阿里云oss，单文件
 */
public class PublicOssImageOne {

    /**
     * Held weakly so this object does not keep the Context alive; initOss dereferences it, so
     * context() must run before AliOss or this field is still null.
     */
    private WeakReference<Context> weakReference;
    /**
     * Set once per initOss call; its millisecond value becomes part of the object key, e.g. 123456
     * gives uploadObject + "image123456.jpg".
     */
    private Date imageDate;
    private OSSClient oss;
    /**
     * imageName is built before the upload and reused when signing the URL; urlImage is the signed
     * URL cut before its query string and is read by handler.
     */
    private String imageName, urlImage;
    private ProgressDialog progressDialog;

    //---------------阿里云oss------------------

    /**
     * @param context 用于显示上传进度框
     */
    public PublicOssImageOne context(Context context) {
        weakReference = new WeakReference<>(context);

        progressDialog = new ProgressDialog(context);
        // The dialog cannot be dismissed by the user; handleMessage is the only place that
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMax(1);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在上传照片，请等待...");
        progressDialog.show();
        // Returns this so the calls chain, e.g. new PublicOssImageOne().context(ctx).AliOss(path,
        // listener).
        return this;
    }

    /**
     * @param oss 文件路径
     ***/
    public void AliOss(String oss, OnAliossListener mOnAliossListener) {
        this.mOnAliossListener = mOnAliossListener;

        initOss(true, oss);
    }

    /**
     * @param oss 文件路径
     **/
    public void AliOss(String oss, boolean isCompression, OnAliossListener mOnAliossListener) {
        this.mOnAliossListener = mOnAliossListener;
        // With isCompression false, Luban is skipped and the file at the given path is uploaded as
        // it is.
        initOss(isCompression, oss);
    }

    //初始化oss相关配置
    private void initOss(boolean isCompression, final String imagePath) {
        // The key id and secret are read from static fields on CommonManger and sign each request
        // directly.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                CommonManger.accessKeyId, CommonManger.accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();

        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒。
        conf.setMaxConcurrentRequest(9); // 最大并发请求数。
        // A failed request is retried at most twice.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数。
        OSSLog.enableLog();

        // A new client is built on every upload, using the Context that context() stored.
        oss = new OSSClient(weakReference.get(), CommonManger.ENDPOINT_IMAGE, credentialProvider, conf);

        // Taken before compression starts, so the key reflects when the upload began rather than
        // when compression finished.
        imageDate = new Date();

        if (isCompression) {
            // Luban works asynchronously and reports through onSuccess or onError below, each of
            // which starts the upload.
            Luban.with(weakReference.get())
                    .load(imagePath)
                    .ignoreBy(100)//小于100K不压缩
                    .setTargetDir(FileUtils.PHOTO)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are excluded from compression; the match
                            // ignores case, so "A.GIF" is excluded too.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                            LogUtils.d("开始压缩");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed copy is written under FileUtils.PHOTO, and that
                            // copy's path is what gets uploaded.
                            LogUtils.d("压缩成功：" + file.getPath());

                            //将压缩成功后的file，上传阿里oss
                            alyoss(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩失败时上传原图
                            alyoss(imagePath);
                            LogUtils.e("压缩错误：" + e.toString());
                        }
                    }).launch();
        } else {
            alyoss(imagePath);
        }
    }

    //上传至阿里云
    private void alyoss(final String oss) {
        // The upload is started on a new thread; the result comes back through the OSS callbacks,
        // not from this method.
        new Thread(new Runnable() {
            @Override
            public void run() {
                asyncPutObjectFromLocalFile(oss);
            }
        }).start();
    }

    /**
     * Set by AliOss and read by handler on its thread; handler null-checks it before calling.
     */
    private OnAliossListener mOnAliossListener;

    /**
     * Receives the object URL with the signing query removed.
     */
    public interface OnAliossListener {
        void onAlioss(String fileUrl);
    }

    private void asyncPutObjectFromLocalFile(final String filePath) {
        // 构造上传请求
        imageName = CommonManger.uploadObject + "image" + imageDate.getTime() + ".jpg";

        LogUtils.d("上传前image拼接：" + imageName);

        // Uploads the local file at filePath to CommonManger.testBucket under imageName.
        PutObjectRequest put = new PutObjectRequest(CommonManger.testBucket, imageName, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // Neither callback touches the UI; both report through handler, which runs on the thread
        // that created this object.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // On success the URL is built next, and presignConstrainedURL sends message 0.
                presignConstrainedURL();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();

                    LogUtils.e("单张图片上传请求异常：" + clientException.toString());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("单张图片上传服务器异常：" + serviceException.toString());
                }

                // Message 1 takes handler's failure branch: a toast, then the dialog is dismissed.
                handler.sendEmptyMessage(1);
            }
        });
    }

    private void presignConstrainedURL() {
        try {
            // 生成GetObject的签名URL，过期时间为300秒
            String url = oss.presignConstrainedObjectURL(CommonManger.testBucket, imageName, 300);
            // Keeps everything before the first "?", dropping the expiry and signature parameters
            // so the stored URL does not carry the 300-second limit.
            urlImage = url.substring(0, url.indexOf("?"));


            LogUtils.d("url=" + url);
            LogUtils.d("urlImage=" + urlImage);


            // Sent only after urlImage is set, so the listener never receives a stale or null URL
            // from this path.
            handler.sendEmptyMessage(0);
        } catch (ClientException e) {
            // 本地异常如网络异常等
            e.printStackTrace();
        }
    }


    /**
     * A Handler made with no Looper argument binds to the creating thread's Looper, so this object
     * should be created on the main thread for the toast and dialog calls to run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 0 means the upload and URL succeeded; any other value is treated as failure.
            if (msg.what == 0) {
                if (mOnAliossListener != null) {
                    mOnAliossListener.onAlioss(urlImage);
                }

            } else {
                ToastUtils.showShortToast("文件上传失败, 请重试...");
            }

            // Runs in both branches, so the dialog closes on success and on failure.
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    };
}
