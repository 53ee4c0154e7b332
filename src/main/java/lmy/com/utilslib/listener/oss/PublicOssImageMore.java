/*
 * Uploads a list of images to OSS one at a time, compressing each first, and reports each object
 * URL and the end of the batch to a listener. context sets the list and shows a dialog whose
 * maximum is the list size; AliOss stores the listener and starts the chain on a new thread. Each
 * step compresses the image at imageIndex with Luban and puts the result, or the original if
 * compression fails, under a fresh key. It then presigns that key and advances imageIndex until
 * the last entry is done. Progress, completion and failure reach the handler as codes 0, 1 and 2.
 * Call context before AliOss, because compression needs mContext and cases 1 and 2 use
 * progressDialog unchecked.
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
import java.util.List;

import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublicOssImageMore {
    private final OSSClient oss;
    private Context mContext;
    private List<PhotoBean> imagePaths;
    /**
     * Index of the image in progress; starts at 0 and is advanced only after a successful put that
     * is not the last one.
     */
    private int imageIndex;
    private OnPublicOssImageMoreListener mOnPublicOssImageMoreListener;
    private ProgressDialog progressDialog;
    /**
     * Key of the latest put; presignConstrainedURL reads it, so it must be presigned before the
     * next upFileImage overwrites it.
     */
    private String fileName;

    /**
     * The client targets ENDPOINT_IMAGE with 15-second timeouts, 9 concurrent requests and 2
     * retries for a failed request.
     */
    public PublicOssImageMore() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(CommonManger.accessKeyId, CommonManger.accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        oss = new OSSClient(Utils.getContext(), CommonManger.ENDPOINT_IMAGE, credentialProvider, conf);
    }

    /**
     * Replaces only the list; unlike context, it neither sets mContext nor creates the dialog.
     */
    public PublicOssImageMore setImageList(List<PhotoBean> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    /**
     * imagePaths must hold at least one entry, since the first step reads index 0; setMax uses the
     * list size, so the bar counts images rather than percent.
     */
    public PublicOssImageMore context(Context mContext, List<PhotoBean> imagePaths) {
        this.mContext = mContext;
        this.imagePaths = imagePaths;
        this.progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMax(imagePaths.size());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在上传照片，请等待...");
        progressDialog.show();
        return this;
    }

    public void AliOss(OnPublicOssImageMoreListener mOnPublicOssImageMoreListener) {
        this.mOnPublicOssImageMoreListener = mOnPublicOssImageMoreListener;
        alyoss();
    }


    /**
     * Runs the first compression off the calling thread; each later step is started from the OSS
     * completion callback.
     */
    public void alyoss() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                asyncPutObjectFromLocalFile();
            }
        }).start();
    }

    private void asyncPutObjectFromLocalFile() {
        final String image = imagePaths.get(imageIndex).imagePath;
        // ignoreBy(100) is Luban's size threshold, in KB, below which a file is left uncompressed;
        // compressed output goes to FileUtils.PHOTO.
        Luban.with(mContext).load(image).ignoreBy(100)
                .setTargetDir(FileUtils.PHOTO)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files, in any letter case, are excluded from
                        // compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                LogUtils.d("开始压缩");
            }

            @Override
            public void onSuccess(File file) {
                upFileImage(file.getPath());
                LogUtils.d("压缩成功：" + file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to uploading the original file when compression fails.
                upFileImage(image);
                LogUtils.e("压缩错误：" + e.toString());
            }
        }).launch();
    }

    private void upFileImage(String imagePath) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is uploadObject + "image" + epoch millis + .jpg; the .jpg suffix is fixed
        // whatever the source format.
        fileName = CommonManger.uploadObject + "image" + currentTimeMillis + ".jpg";
        PutObjectRequest put = new PutObjectRequest(CommonManger.testBucket, fileName, imagePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Presigned before imageIndex moves on, while fileName still names this object, so
                // URLs reach onImageUrl in list order. They arrive on the OSS callback thread, not
                // through the handler.
                presignConstrainedURL();
                try {
                    // With 3 images: after index 0 succeeds, imageIndex becomes 1 and the bar
                    // shows 1; after index 1 it shows 2; after index 2, the last, code 1 dismisses
                    // the dialog and calls onUpSuccess.
                    if (imageIndex != imagePaths.size() - 1) {
                        imageIndex++;
                        asyncPutObjectFromLocalFile();
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("上传图片异常：" + e.toString());
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                // A failed put stops the chain: no further image is put, and case 2 dismisses the
                // dialog.
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object; the log line below prints that thread's name.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.setProgress(imageIndex);
                    }
                    break;
                case 1:
                    progressDialog.dismiss();
                    mOnPublicOssImageMoreListener.onUpSuccess();
                    break;
                case 2:
                    progressDialog.dismiss();
                    ToastUtils.showShortToast("文件上传失败, 请重试...");
                    break;
            }
            LogUtils.e("theName=" + Thread.currentThread().getName());
        }
    };

    /**
     * Signs the latest put object for 300 seconds and passes the URL to onImageUrl with everything
     * from the first '?' removed. A ClientException is only printed, so that image gets no URL
     * while the chain goes on.
     */
    public void presignConstrainedURL() {
        try {
            String url = oss.presignConstrainedObjectURL(CommonManger.testBucket, fileName, 5 * 60);
            if (url.contains("?")) {
                int i = url.indexOf("?");
                url = url.substring(0, i);
                LogUtils.d("多张图片上传：" + url);
                mOnPublicOssImageMoreListener.onImageUrl(url);
            } else {
                LogUtils.d("多张图片上传不需要裁剪：" + url);
                mOnPublicOssImageMoreListener.onImageUrl(url);
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    public interface OnPublicOssImageMoreListener {
        void onImageUrl(String imageUrl);

        void onUpSuccess();
    }

    public void setOnPublicOssImageMoreListener(OnPublicOssImageMoreListener mOnPublicOssImageMoreListener) {
        this.mOnPublicOssImageMoreListener = mOnPublicOssImageMoreListener;
    }
}
