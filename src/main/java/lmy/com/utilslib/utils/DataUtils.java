/*
 * Converts and formats "yyyy-MM-dd" date strings for the calendar and the date picker dialogs.
 * Picker values are reduced to digits and zero-padded into date strings, and parse() reads such
 * strings back. getWeek turns one date into seven DateEntity rows from Sunday to Saturday; each
 * row gets a today flag and a lunar label from getLunar. Every formatter is created inside the
 * call that uses it with the China locale, so no formatter state is shared. When input cannot be
 * parsed, parse() returns null, and the public methods turn that into the original string, "" or
 * an empty list.
 */
package lmy.com.utilslib.utils;

import android.os.Build;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lmy.com.utilslib.bean.DateEntity;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 日历/日期字符串工具（考勤日历、日期选择框）
 * </pre>
 * Dates travel between these methods as "yyyy-MM-dd" strings, the format CalendarDataView and
 * DateUtils.timeToDate use.
 */
public class DataUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private DataUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns null for empty or unparseable text. DateFormat.parse(String) stops once the pattern
     * is satisfied, so trailing text such as a time after the date is ignored rather than
     * rejected.
     */
    private static Date parse(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前日期，按给定格式，如 "yyyy-MM-dd"
     */
    public static String getCurrDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd" -> "yyyy年MM月dd日"；空值为 ""，不是该格式时原样返回
     */
    public static String getChinesedate(String date) {
        return getChineseNYR(date);
    }

    /**
     * "yyyy-MM-dd" -> "yyyy年MM月dd日"；空值为 ""，不是该格式时原样返回
     */
    public static String getChineseNYR(String date) {
        if (TextUtils.isEmpty(date)) return "";
        Date d = parse(date, YMD);
        if (d == null) return date;
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(d);
    }

    /**
     * 选择框的年、月、日（可带"年""月""日"字样，如 "2024年" "3月" "5日"）-> "2024-03-05"
     */
    public static String getEnglishNYR(String year, String month, String day) {
        // Worked case: digits("3月", 2) keeps "3" and pads it to "03"; a null or digit-free value
        // becomes "0000" or "00".
        return digits(year, 4) + "-" + digits(month, 2) + "-" + digits(day, 2);
    }

    /**
     * 选择框的年、月、日、时、分 -> "yyyy-MM-dd HH:mm"，如 "2024-03-05 09:30"
     */
    public static String getEnglishNYRSF(String year, String month, String day, String hour, String minute) {
        return getEnglishNYR(year, month, day) + " " + digits(hour, 2) + ":" + digits(minute, 2);
    }

    /**
     * Keeps only the digits of a picker value and pads them with leading zeros to the width.
     */
    private static String digits(String value, int width) {
        StringBuilder sb = new StringBuilder();
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c >= '0' && c <= '9') sb.append(c);
            }
        }
        // Padding only lengthens the value: a value with more digits than the width is kept whole,
        // not cut.
        while (sb.length() < width) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * 某年某月的天数，如 (2024, 2) -> 29
     */
    public static int getDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's fields; without it, calling on the 31st for February would resolve
        // to a March date and return 31 instead of 28 or 29. The month argument is 1-based, while
        // Calendar months are 0-based.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 每个字符换成"*"，每四个一组用空格隔开，如 "6222021234" -> "**** **** **"
     */
    public static String parseStringToStar(String str) {
        if (str == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // A space goes before every index divisible by four except 0; for 10 characters that
            // is before index 4 and index 8.
            if (i > 0 && i % 4 == 0) sb.append(' ');
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * 给定日期所在的一周，周日到周六共7天
     * @param date "yyyy-MM-dd"；不是该格式时为空列表
     */
    public static ArrayList<DateEntity> getWeek(String date) {
        ArrayList<DateEntity> list = new ArrayList<>();
        Date d = parse(date, YMD);
        if (d == null) return list;
        String today = getCurrDate(YMD);
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // SUNDAY is 1, so a Wednesday (4) moves back 1 - 4 = -3 days, whatever first weekday the
        // locale uses.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            DateEntity entity = new DateEntity();
            entity.million = calendar.getTimeInMillis();
            entity.weekNum = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one to index WEEK_NAMES.
            entity.weekName = WEEK_NAMES[entity.weekNum - 1];
            entity.date = format.format(calendar.getTime());
            entity.isToday = today.equals(entity.date);
            entity.day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            entity.luna = getLunar(entity.million);
            list.add(entity);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 农历日：初一显示月份（如 "三月"、"闰四月"），其它日如 "初五"、"十八"、"廿三"。
     * The Chinese calendar comes from android.icu, which exists from API 24; older systems get "".
     */
    private static String getLunar(long millis) {
        // ChineseCalendar is only available from API 24 (Build.VERSION_CODES.N).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar(new Date(millis));
        // ICU's Chinese MONTH is 0-based, so it indexes LUNAR_MONTHS directly from 0 to 11.
        int month = chinese.get(android.icu.util.Calendar.MONTH);
        int day = chinese.get(android.icu.util.Calendar.DAY_OF_MONTH);
        if (day == 1) {
            boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTHS[month];
        }
        // Days 10, 20 and 30 are special-cased because day % 10 is 0 there, which would give index
        // -1 below.
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        // For example, day 5 gives "初" + "五", day 18 gives "十" + "八", and day 23 gives "廿" + "三".
        return LUNAR_DAY_TENS[day / 10] + LUNAR_DIGITS[day % 10 - 1];
    }
}
