/*
 * Reports and clears the app's cache. getTotalCacheSize sums file lengths recursively under the
 * internal cache directory and, when one exists, the external cache directory, then turns the byte
 * total into a K/M/G/T string. clearAllCache walks the same two directories and deletes everything
 * inside them depth-first. The two public methods share no state and can be called in any order.
 */
package lmy.com.utilslib.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 缓存大小与清除（设置页"清除缓存"）
 * </pre>
 * The cache is the app's internal cache directory plus its external cache directory when one is
 * mounted; Glide's disk cache lives inside the internal one.
 */
public class DataCleanManager {

    private DataCleanManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 缓存总大小，如 "0.00K"、"12.35M"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    /**
     * 清除全部缓存：删除两个缓存目录里的内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable directory, which is what ends the
        // recursion at the leaves.
        if (children == null) return;
        for (File child : children) {
            // A child's contents go first because File.delete fails on a directory that is not
            // empty; for plain files the recursive call returns at once.
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // Only file lengths are counted, so a directory adds nothing beyond what it holds.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转 K/M/G/T，保留两位小数，如 1536 -> "1.50K"；不足1K时为 "0.00K"
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including an empty cache, shows as zero rather than as a byte
        // count.
        if (kiloByte < 1) {
            return "0.00K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "G";
        }
        return scale(teraBytes) + "T";
    }

    private static String scale(double value) {
        // HALF_UP rounding to two places, e.g. 12,950,000 bytes is 12646.48K, which is 12.350M, so
        // the result is "12.35M".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
