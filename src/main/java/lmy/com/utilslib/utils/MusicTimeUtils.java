/*
 * Turns millisecond values into clock-style strings.
 */
package lmy.com.utilslib.utils;

import java.text.SimpleDateFormat;

/**
 * 音乐时间格式化的工具类
 */

public class MusicTimeUtils {
    private static final int SEC = 1000;
    private static final int MIN = 60 * 1000;
    private static final int HOUR = 60 * MIN;



    public static String formatTime(long time) {
        // Formats the value as a time of day in the default time zone, not as an elapsed span.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time);
    }


    /**
     * For example, 3725000 splits into hour 1, min 2, sec 5, giving "01:02:05", while 65000 has
     * hour 0 and gives "01:05".
     */
    public static String formatDuration(int ms) {
        int hour = ms / HOUR;
        int min = (ms % HOUR) / MIN;
        int sec = (ms % MIN) / SEC;

        if(hour == 0) {
            return String.format("%02d:%02d", min, sec);
        }else {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        }

    }
}
