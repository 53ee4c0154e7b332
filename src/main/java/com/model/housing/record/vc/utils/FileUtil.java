package com.model.housing.record.vc.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 录制视频的文件操作
 * </pre>
 */
public class FileUtil {

    private FileUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 删除文件（如取消时删除刚录制的视频）
     * @return 文件已删除或本来就不存在时为true
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
