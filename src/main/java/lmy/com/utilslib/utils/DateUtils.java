/*
 * Turns millisecond timestamps into display strings, parses date strings back into stamps, and
 * also validates mobile numbers and reads the status bar height. Every fixed-pattern formatter
 * goes through format(). The relative texts, "x ago" and "time left", take the difference from
 * System.currentTimeMillis() and divide it by the minute, hour and day constants. Both
 * string-to-stamp methods share toStamp, which returns "0" for empty or unparseable text.
 */
package lmy.com.utilslib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 时间格式化/解析，手机号校验
 * </pre>
 * Every time argument is a millisecond timestamp; callers holding seconds multiply by 1000 first.
 * Each call builds its own SimpleDateFormat, so the methods are safe on any thread.
 */
public class DateUtils {

    /**
     * The long literal makes the chained products below compute in long arithmetic.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /** 中国大陆手机号：1开头的11位数字，第二位3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private DateUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * SimpleDateFormat uses the device's default time zone, so the same stamp can print
     * differently on devices set to different zones.
     */
    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 是否是手机号，如 13812345678
     */
    public static boolean isMobileNO(String mobiles) {
        // The empty check also covers null before the matcher is built.
        return !TextUtils.isEmpty(mobiles) && MOBILE.matcher(mobiles).matches();
    }

    /**
     * yyyy-MM-dd，如 2024-03-05
     */
    public static String timeToDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * yyyy.MM.dd，如 2024.03.05
     */
    public static String timeToDateFolat(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * yyyy年MM月dd日
     */
    public static String timeToDateNYR(long time) {
        return format(time, "yyyy年MM月dd日");
    }

    /**
     * yyyy年MM月dd日 HH:mm
     */
    public static String timeToNYRHM(long time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getYMDHMSDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getStrTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getStrTimeS(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * yyyy-MM-dd
     */
    public static String getStrDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 优惠券有效期 yyyy-MM-dd
     */
    public static String getCouponStrDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 留言时间：1分钟内"刚刚"，1小时内"x分钟前"，24小时内"x小时前"，30天内"x天前"，更早 yyyy-MM-dd
     */
    public static String showData(long time) {
        // A time in the future gives a negative delta, which falls into "刚刚".
        long delta = System.currentTimeMillis() - time;
        if (delta < ONE_MINUTE) {
            return "刚刚";
        } else if (delta < ONE_HOUR) {
            // Integer division truncates: 150,000 ms is 2 minutes and 30 seconds, which shows as
            // "2分钟前".
            return delta / ONE_MINUTE + "分钟前";
        } else if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        } else if (delta < 30 * ONE_DAY) {
            // For example, 45 hours ago divides to 1, giving "1天前".
            return delta / ONE_DAY + "天前";
        }
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 活动剩余时间：如 "3天5小时"，不足一天 "5小时20分"，不足一小时 "20分"；已过结束时间为 "已结束"
     * @param endDate 结束时间
     */
    public static String timeActivityDate(long endDate) {
        long left = endDate - System.currentTimeMillis();
        // Exactly at the end time already counts as ended.
        if (left <= 0) {
            return "已结束";
        }
        long days = left / ONE_DAY;
        // Worked case: 2 days, 3 hours and 40 minutes left gives days 2, hours 3 and minutes 40.
        // That prints "2天3小时", since minutes are dropped whenever days are shown.
        long hours = left % ONE_DAY / ONE_HOUR;
        long minutes = left % ONE_HOUR / ONE_MINUTE;
        if (days > 0) {
            return days + "天" + hours + "小时";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        // Under one minute left but not yet ended shows "0分".
        return minutes + "分";
    }

    /**
     * 剩余小时数：如 "5小时20分"，不足一小时 "20分"；已过截止时间为 "已结束"
     * @param endTime 截止时间
     */
    public static String timeActivityHour(long endTime) {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            return "已结束";
        }
        // Hours are not capped at 24: 30 hours and 5 minutes left prints "30小时5分".
        long hours = left / ONE_HOUR;
        long minutes = left % ONE_HOUR / ONE_MINUTE;
        if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        return minutes + "分";
    }

    /**
     * "yyyy-MM-dd HH:mm" 转毫秒时间戳字符串；格式不对时为 "0"
     */
    public static String nYRSFToStamp(String time) {
        return toStamp(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd" 转毫秒时间戳字符串；格式不对时为 "0"
     */
    public static String nSFToStampNYR(String time) {
        return toStamp(time, "yyyy-MM-dd");
    }

    private static String toStamp(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "0";
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            // The stamp is in milliseconds and read in the device time zone.
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure gives the same "0" as empty input, so callers cannot tell the two
            // apart.
            return "0";
        }
    }

    /**
     * 状态栏高度（px），读系统的 status_bar_height；读不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, which the check below maps
        // to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
