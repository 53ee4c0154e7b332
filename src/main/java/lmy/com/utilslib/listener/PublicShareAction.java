/*
 * Bottom-anchored share dialog that sends a web link or an image to WEIXIN or WEIXIN_CIRCLE
 * through the Umeng ShareAction API. The constructor inflates the layout, binds views with
 * ButterKnife and shows the dialog at once. Callers then pick the content with setShareUrl or one
 * of the sharePic setters, which store it in fields and set isShareText. A platform click reads
 * those fields to choose a share path, and every path ends in a ShareAction using the one
 * shareListener. With no content set, an image URL is first fetched from the server.
 */
package lmy.com.utilslib.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.R2;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class PublicShareAction {

    /**
     * Filled by ButterKnife.bind in the constructor and hidden right after binding.
     */
    @NonNull
    @BindView(R2.id.dialog_share_ll)
    LinearLayout dialogShareLl;
    /**
     * One dialog per instance: shown in the constructor, dismissed after a click.
     */
    private final Dialog dialog;
    /**
     * Used as the UMImage context and, cast to Activity, as the ShareAction host, so share paths
     * throw ClassCastException unless it is an Activity.
     */
    private Context mContext;
    private OnPublicShareActionListener mOnPublicShareActionListener;

    public PublicShareAction(Context mContext) {
        this.mContext = mContext;
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        // Binding has to come before the last line of the constructor, which uses dialogShareLl;
        // without it that field is still null there.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // The dialog is shown only when a window exists; the layout makes it full width and as
        // tall as its content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialogShareLl.setVisibility(View.GONE);
    }

    /**
     * Share content written by the setters below and read in onViewClicked; choosing a new kind of
     * content does not clear the fields of the others.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareImageUrl;
    private File shareFile;
    private Bitmap shareBitmap;
    private boolean isShareText;

    /**
     * Selects link sharing: while isShareText is true, a click always goes to shareUrl, whatever
     * image fields are also set.
     */
    public void setShareUrl(String shareUrl, String shareTitle, String shareDescription, String shareImageUrl) {
        Log.e("分享的url", shareUrl);
        isShareText = true;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareImageUrl = shareImageUrl;
    }


    /**
     * The picture setters clear isShareText. onViewClicked prefers an image URL over a bitmap, and
     * a bitmap over a file, so sharePicBitmap(b) followed by sharePicUrl("x") shares the URL.
     */
    public void sharePicUrl(String shareImageUrl) {
        this.isShareText = false;
        this.shareImageUrl = shareImageUrl;
    }

    public void sharePicFile(File shareFile) {
        this.isShareText = false;
        this.shareFile = shareFile;
    }

    public void sharePicBitmap(Bitmap shareBitmap) {
        this.isShareText = false;
        this.shareBitmap = shareBitmap;
    }

    @OnClick({R2.id.share_watch, R2.id.share_friend, R2.id.share_cancel})
    @Optional
    public void onViewClicked(View view) {
        int id = view.getId();
        // Order of choice: link, then image URL, then bitmap, then file; with none set, shareImage
        // asks the server for a picture to share.
        if (id == R.id.share_watch) {
            if (isShareText) {
                shareUrl(SHARE_MEDIA.WEIXIN);
            } else if (!TextUtils.isEmpty(shareImageUrl)) {
                sharePicImageUrl(shareImageUrl, SHARE_MEDIA.WEIXIN);
            } else if (shareBitmap != null) {
                sharePicImageBitmap(shareBitmap, SHARE_MEDIA.WEIXIN);
            } else if (shareFile != null) {
                sharePicImageFile(shareFile, SHARE_MEDIA.WEIXIN);
            } else {
                shareImage(SHARE_MEDIA.WEIXIN);
            }
        } else if (id == R.id.share_friend) {
            if (isShareText) {
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (!TextUtils.isEmpty(shareImageUrl)) {
                sharePicImageUrl(shareImageUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareBitmap != null) {
                sharePicImageBitmap(shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareFile != null) {
                sharePicImageFile(shareFile, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }
        // Runs for every bound click. share_cancel matches neither id, so it only dismisses.
        dialog.dismiss();
    }

    /**
     * Shares a local file as a UMImage; the outcome is reported through shareListener.
     */
    public void sharePicImageFile(File file, SHARE_MEDIA media) {
        UMImage umImage = new UMImage(mContext, file);
        ShareAction shareAction = new ShareAction((Activity) mContext);
        shareAction
                .setPlatform(media)
                .withMedia(umImage)
                .setCallback(shareListener)
                .share();
    }

    public void sharePicImageBitmap(Bitmap bitmap, SHARE_MEDIA media) {
        UMImage umImage = new UMImage(mContext, bitmap);
        ShareAction shareAction = new ShareAction((Activity) mContext);
        shareAction
                .setPlatform(media)
                .withMedia(umImage)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Builds a UMWeb card. A blank title or description falls back to "房驿站", and a blank
     * shareImageUrl uses the app_logo mipmap as the thumbnail.
     */
    public void shareUrl(SHARE_MEDIA media) {
        Log.i("SSSS", "shareUrl==" + shareUrl);
        UMWeb umWebImage = new UMWeb(shareUrl);
        String title = TextUtils.isEmpty(shareTitle) ? "房驿站" : shareTitle;
        String description = TextUtils.isEmpty(shareDescription) ? "房驿站" : shareDescription;
        umWebImage.setTitle(title);
        umWebImage.setDescription(description);
        Log.i("SSSS", "shareImageUrl==" + shareImageUrl);
        if (TextUtils.isEmpty(shareImageUrl)) {
            umWebImage.setThumb(new UMImage(mContext, R.mipmap.app_logo));
        } else {
            umWebImage.setThumb(new UMImage(mContext, shareImageUrl));
        }
        ShareAction shareAction = new ShareAction((Activity) mContext);
        shareAction
                .withMedia(umWebImage)
                .setPlatform(media)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Used by every share path. Start, error and cancel each show a toast. Only a WEIXIN_CIRCLE
     * result reaches the optional listener, so a completed WEIXIN share ends without a callback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("正在启动微信...");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (mOnPublicShareActionListener != null)
                    mOnPublicShareActionListener.onShareSuccess();
                LogUtils.d("微信朋友圈分享");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast("分享错误");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("你取消了分享");
        }
    };

    /**
     * Posts accountId and loginToken from SPUtils to getSharePic while a progress indicator shows;
     * on success the returned URL is shared to the same platform the user picked.
     */
    private void shareImage(final SHARE_MEDIA shareType) {
        Map map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        Log.e("获取邀请好友图片", json);
        Observable<BaseHttpResult<String>> addCard = Api.getDefault().getSharePic(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(addCard)
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<String>() {
                    @Override
                    protected void onLoadSuccess(String url) {
                        sharePicImageUrl(url, shareType);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * An empty URL, e.g. one the server returned empty, ends with a toast and no share.
     */
    private void sharePicImageUrl(String shareImageUrl,SHARE_MEDIA shareMedia) {
        if (TextUtils.isEmpty(shareImageUrl)) {
            ToastUtils.showShortToast("获取分享图片失败,请反馈");
            return;
        }
        UMImage umImage = new UMImage(mContext, shareImageUrl);
        ShareAction shareAction = new ShareAction((Activity) mContext);
        shareAction
                .setPlatform(shareMedia)
                .withMedia(umImage)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Optional: shareListener checks for null before calling it.
     */
    public void setOnPublicShareActionListener(OnPublicShareActionListener onPublicShareActionListener) {
        mOnPublicShareActionListener = onPublicShareActionListener;
    }

    public interface OnPublicShareActionListener {
        void onShareSuccess();
    }
}
