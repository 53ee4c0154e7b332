package com.model.housing.record.vc.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 媒体库工具
 * </pre>
 */
public class MediaUtil {

    private MediaUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 通知系统媒体库扫描该文件，使录制的视频出现在相册中
     */
    public static void notifyGallery(Context context, String path) {
        if (TextUtils.isEmpty(path)) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
