/*
 * Reads a video's width and height through MediaMetadataRetriever, and scrambles or restores a
 * file in place by XOR-ing its leading bytes with their own offsets. Both methods are static and
 * share no state.
 */
package lmy.com.utilslib.utils.media;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import lmy.com.utilslib.utils.LogUtils;

public class MediaUtils {

    /**
     * Number of leading bytes that encrypt touches; a shorter file is processed whole.
     */
    public static final int REVERSE_LENGTH = 102;

    /**
     * 获取视频宽高
     *
     * @param path
     * @return
     */
    public static String getVideoSize(String path) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(path);
        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 高
        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 宽
        // Joins the two metadata strings as width, star, height, e.g. "1920*1080".
        String result = width + "*" + height;
        return result;
    }

    /**
     * 加密解密
     *
     * @param filePath
     * @param fileName
     * @return
     */
    public static boolean encrypt(String filePath, String fileName) {
        long start = System.currentTimeMillis();
        try {
            File file = new File(filePath, fileName);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            long len = raf.length();
            // A 50-byte file maps 50 bytes, and a 5000-byte file maps only 102.
            int l_len = (int) Math.min(len, REVERSE_LENGTH);
            FileChannel rafchan = raf.getChannel();
            //获取内存文件引用
            MappedByteBuffer mbb = rafchan.map(FileChannel.MapMode.READ_WRITE, 0, l_len);
            for (int i = 0; i < l_len; i++) {
                int b = mbb.get(i);
                // XOR with the index undoes itself, (b ^ i) ^ i == b, so one call scrambles and a
                // second call restores; e.g. 0x41 at index 3 becomes 0x42.
                mbb.put(i, (byte) (b ^ i));
            }
            // Writes the mapped changes back to the file before the channel and file are closed.
            mbb.force();//刷新修改
            mbb.clear();
            rafchan.close();
            raf.close();
            LogUtils.d("解密加密耗时：=" + (System.currentTimeMillis() - start));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
