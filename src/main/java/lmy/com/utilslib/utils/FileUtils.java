package lmy.com.utilslib.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 应用文件目录与文件操作
 * </pre>
 * Files live in the app's own external files directory (getExternalFilesDir), or in its internal
 * files directory when no external storage is mounted; neither needs a storage permission from
 * API 19 on. Camera pictures are shared through the FileProvider
 * "com.vallerex.network.broker.FileProvider", whose paths must cover the photo folder.
 */
public class FileUtils {

    /**
     * 图片目录：拍照和压缩后的图片，如 .../Android/data/&lt;包名&gt;/files/photo
     */
    public static final String PHOTO = getRootDir() + File.separator + "photo";

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static String getRootDir() {
        Context context = Utils.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 创建应用使用的目录（取得存储权限后调用）
     */
    public static void file() {
        File photo = new File(PHOTO);
        if (!photo.exists()) {
            photo.mkdirs();
        }
    }

    /**
     * 拍照保存的新文件：PHOTO目录下的 IMG_时间戳.jpg；文件本身由相机写入
     */
    public static File takePic() {
        file();
        return new File(PHOTO, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 删除文件或目录（目录连同其中内容）
     * @return 删除后该路径已不存在时为true
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        deleteFile(file);
        return !file.exists();
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 本地图片路径转Uri（Android 7.0以下直接使用 file:// 地址）
     */
    public static Uri getImageStreamFromExternal(String path) {
        return Uri.fromFile(new File(path));
    }
}
