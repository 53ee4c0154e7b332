/*
 * Formats epoch-millisecond and epoch-second values into fixed date patterns, parses date strings
 * back into Date objects or timestamps, and builds relative "ago" labels and H:M:S or
 * day-hour-minute-second duration strings. The pattern constants are private and exposed through
 * getters. Every formatting helper creates its own SimpleDateFormat per call, so no formatter
 * instance is held between calls. Relative-time and duration logic rests on the millisecond
 * constants and on a chain of truncating integer-division helpers, each unit derived from the
 * previous one. Several parsers print or swallow exceptions and return null, 0 or an empty string
 * instead of throwing.
 */
package lmy.com.utilslib.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val TIME_STYLE_Y_M_D_H_M = "yyyy-MM-dd HH:mm"
    private const val TIME_STYLE_Y_M_D_H_M_3 = "yyyy/MM/dd HH:mm"
    private const val TIME_STYLE_Y_M_D_H_M_2 = "yyyy年MM月dd日"//yyyy年MM月dd日
    private const val TIME_STYLE_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss"
    private const val TIME_STYLE_Y_M_D_H_M_S_2 = "yyyy.MM.dd  HH:mm:ss"
    private const val TIME_STYLE_Y_M_D_H_M_4 = "yyyy.MM.dd  HH:mm"
    private const val TIME_STYLE_Y_M_D_H_M_S_d = "yyyy.MM.dd"
    /**
     * Same pattern as TIME_STYLE_YMD; both getters return identical text.
     */
    private const val TIME_STYLE_Y_M_D_H_M_S_d_2 = "yyyy/MM/dd"
    private const val TIME_STYLE_H_M = "HH:mm"
    private const val TIME_STYLE_M_DH_M = "MM-dd HH:mm"
    /**
     * The pattern contains a newline, so formatted output puts the year and the month on separate
     * lines.
     */
    private const val TIME_STYLE_Y_M = "yyyy\nMM"
    private const val TIME_STYLE_Y_M_D = "yyyy-MM-dd"
    private const val TIME_STYLE_YMD = "yyyy/MM/dd"
    private const val TIME_STYLE_M_D = "MM/dd"
    /**
     * Same pattern text as TIME_STYLE_M_DH_M.
     */
    private const val TIME_STYLE_M_D_H_m = "MM-dd HH:mm"
    /**
     * The product 86,400,000 is computed in Int and fits, then widens to Long; ONE_YEAR is a flat
     * 365 days with no leap-year adjustment.
     */
    private var ONE_DAY: Long = 1000 * 60 * 60 * 24
    private var ONE_YEAR: Long = ONE_DAY * 365
    /**
     * The trailing toLong makes the multiplication Long; ONE_WEEK below evaluates to 604,800,000
     * ms.
     */
    private var ONE_MINUTE: Long = 1000 * 60.toLong()
    private var ONE_HOUR: Long = 1000 * 60 * 60.toLong()
    private var ONE_WEEK = ONE_HOUR * 24 * 7
    private var ONE_SECOND_CN = "秒"
    private var ONE_MINUTE_CN = "分钟"
    private var ONE_HOUR_CN = "小时"
    private var ONE_DAY_CN = "天"
    private var ONE_MONTH_CN = "月"
    private var ONE_YEAR_CN = "年"
    private var ONE_AGO = "前"

    fun getTIME_STYLE_Y_M_D_H_M(): String {
        return TIME_STYLE_Y_M_D_H_M
    }

    fun getTIME_STYLE_Y_M_D_H_M_3(): String {
        return TIME_STYLE_Y_M_D_H_M_3
    }

    fun getTIME_STYLE_Y_M_D_H_M_2(): String {
        return TIME_STYLE_Y_M_D_H_M_2
    }

    fun getTIME_STYLE_Y_M_D_H_M_S(): String {
        return TIME_STYLE_Y_M_D_H_M_S
    }

    fun getTIME_STYLE_Y_M_D_H_M_S_2(): String {
        return TIME_STYLE_Y_M_D_H_M_S_2
    }

    fun getTIME_STYLE_Y_M_D_H_M_4(): String {
        return TIME_STYLE_Y_M_D_H_M_4
    }

    fun getTIME_STYLE_Y_M_D_H_M_S_d(): String {
        return TIME_STYLE_Y_M_D_H_M_S_d
    }

    fun getTIME_STYLE_Y_M_D_H_M_S_d_2(): String {
        return TIME_STYLE_Y_M_D_H_M_S_d_2
    }

    fun getTIME_STYLE_H_M(): String {
        return TIME_STYLE_H_M
    }

    fun getTIME_STYLE_M_DH_M(): String {
        return TIME_STYLE_M_DH_M
    }

    fun getTIME_STYLE_Y_M(): String {
        return TIME_STYLE_Y_M
    }

    fun getTIME_STYLE_Y_M_D(): String {
        return TIME_STYLE_Y_M_D
    }

    fun getTIME_STYLE_YMD(): String {
        return TIME_STYLE_YMD
    }

    fun getTIME_STYLE_M_D(): String {
        return TIME_STYLE_M_D
    }

    fun getTIME_STYLE_M_D_H_m(): String {
        return TIME_STYLE_M_D_H_m
    }

    fun getONE_DAY(): Long {
        return ONE_DAY
    }

    fun getONE_YEAR(): Long {
        return ONE_YEAR
    }

    /**
     * 获取当前时间
     */
    fun getYymmdd(): String {
        // Formats the device clock in the default time zone; Locale.CHINA affects only
        // locale-sensitive text, and these numeric patterns print digits only.
        return SimpleDateFormat(TIME_STYLE_Y_M_D, Locale.CHINA).format(System.currentTimeMillis())
    }

    /**
     * 获取当前时间
     */
    fun getMmdd(): String {
        return SimpleDateFormat(TIME_STYLE_M_D, Locale.CHINA).format(System.currentTimeMillis())
    }

    /**
     * 获取当前时间
     */
    fun getYymmddhhmmss(): String {
        return SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_S, Locale.CHINA).format(System.currentTimeMillis())
    }

    /**
     * 获取当前前一天时间
     */
    fun getLastDayYYMMDD(): String {
        // Steps back a fixed 86,400,000 ms from now rather than one calendar day; the next-day
        // helper adds the same amount.
        return SimpleDateFormat(TIME_STYLE_Y_M_D, Locale.CHINA).format(System.currentTimeMillis() - ONE_DAY)
    }

    /**
     * 获取当前后一天时间
     */
    fun getNextDayYYMMDD(): String {
        return SimpleDateFormat(TIME_STYLE_Y_M_D, Locale.CHINA).format(System.currentTimeMillis() + ONE_DAY)
    }

    /**
     * 转换时间格式
     */
    fun getYYMMDD(date: Long?): String {
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, which is
        // why a boxed Long can be passed directly.
        return SimpleDateFormat(TIME_STYLE_Y_M_D, Locale.CHINA).format(date)
    }

    /**
     * 转换时间格式
     */
    fun getYY_MM_DD(date: Long): String {
        return SimpleDateFormat(TIME_STYLE_YMD, Locale.CHINA).format(date)
    }

    /**
     * 转换时间格式
     */
    fun getYYMMDDPoint(date: Long): String {
        return SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_S_d, Locale.CHINA).format(date)
    }

    /**
     * 转换时间格式
     */
    fun getMMDD(date: Long): String {
        return SimpleDateFormat(TIME_STYLE_M_D, Locale.CHINA).format(date)
    }

    /**
     * 转换时间格式
     */
    fun getYYMMDDHHMMSS(date: Long?): String {
        // The !! throws NullPointerException for a null argument; the same holds for the two
        // formatters that follow.
        return SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_S, Locale.CHINA).format(Date(date!!))
    }

    /**
     * 转换时间格式
     */
    fun getYYMMDDHHMMSS2(date: Long?): String {
        return SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_S_2, Locale.CHINA).format(Date(date!!))
    }


    /**
     * 转换时间格式
     */
    fun getYYMMDDHHMM4(date: Long?): String {
        return SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_4, Locale.CHINA).format(Date(date!!))
    }

    /**
     * 转换时间格式
     */
    fun getYYMMDD(date: String): Long {
        // Parses a yyyy-MM-dd string to local midnight and returns epoch milliseconds; on
        // ParseException it prints the trace and returns 0.
        try {
            val inputFormat = SimpleDateFormat(TIME_STYLE_Y_M_D, Locale.CHINA)
            // The new local name date shadows the parameter, but the initializer still reads the
            // String parameter because a val is not in scope inside its own initializer.
            val date = inputFormat.parse(date)!!
            return date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    @SuppressLint("SimpleDateFormat")
    fun stringToDate(time: String, style: String): Date? {
        // Uses the default locale. An invalid pattern throws from this constructor, outside the
        // try, while any parse failure is swallowed and yields null.
        val formatter = SimpleDateFormat(style)
        var date: Date? = null
        try {
            date = formatter.parse(time)
        } catch (e: Exception) {
        }

        return date
    }

    /**
     * returns a string representing the number of days ago the item occured
     *
     * @param date the date to turn into a delta
     * @return the string
     */
    fun timeBetweenCurrentTime(date: Date?): String {
        // A null date falls back to now, so delta is near zero and the first branch labels it one
        // second; a future date gives a negative delta, which also lands in the first branch and
        // is floored to 1.
        val delta = Date().time - (date
                ?: Date()).time
        // Branches are tried in order: under 1 minute, under 45 minutes, under 24 hours, under 48
        // hours as a fixed label, under 30 days, under 48 weeks, then years. Example: 11,400,000
        // ms (3 h 10 min) reaches the hour branch and toHours gives 3. A 50-minute delta also
        // reaches the hour branch, where toHours gives 0 and the floor shows 1.
        return if (delta < 1L * ONE_MINUTE) {
            val seconds = toSeconds(delta)
            (if (seconds <= 0) 1 else seconds).toString() + ONE_SECOND_CN + ONE_AGO
        } else if (delta < 1L * ONE_MINUTE * 45) {
            val minutes = toMinutes(delta)
            (if (minutes <= 0) 1 else minutes).toString() + ONE_MINUTE_CN + ONE_AGO
        } else if (delta < 1L * ONE_HOUR * 24) {
            val hours = toHours(delta)
            (if (hours <= 0) 1 else hours).toString() + ONE_HOUR_CN + ONE_AGO
        } else if (delta < 1L * ONE_HOUR * 48) {
            "昨天"
        } else if (delta < 1L * ONE_DAY * 30) {
            val days = toDays(delta)
            (if (days <= 0) 1 else days).toString() + ONE_DAY_CN + ONE_AGO
        } else if (delta < 1L * ONE_WEEK * 48) {
            val months = toMonths(delta)
            (if (months <= 0) 1 else months).toString() + ONE_MONTH_CN + ONE_AGO
        } else {
            // toYears divides the month count by 12, so a delta below twelve months yields 0 and is
            // shown as 1 through the floor below.
            val years = toYears(delta)
            (if (years <= 0) 1 else years).toString() + ONE_YEAR_CN + ONE_AGO
        }
    }

    /**
     * Formatting both instants to second precision and parsing them back drops milliseconds before
     * comparing. Returns 25 if the date is later by under 24 hours, 15 if strictly between 24 and
     * 48 hours, 10 if over 48 hours, and 0 if it is not later or lies exactly 24 or 48 hours
     * ahead, because the checks use strict comparisons. Example: 30 hours ahead gives 15.
     */
    fun trainCompareDate(date: Date): Int {
        var diff: Long = 0
        var result = 0
        val sdf = SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_S)
        val currentTime = sdf.format(Date())
        val depTime = sdf.format(date)
        try {
            val date1 = sdf.parse(currentTime)!!
            val date2 = sdf.parse(depTime)!!
            diff = date2.time - date1.time
            if (date2.time > date1.time) {
                if (diff < 24L * ONE_HOUR) {
                    result = 25
                } else if (diff > 24L * ONE_HOUR && diff < 48 * ONE_HOUR) {
                    result = 15
                } else if (diff > 48 * ONE_HOUR) {
                    result = 10
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Uses the same second-precision round-trip; a date later by at most 45 minutes gets the first
     * label, a later one the second, and an equal or earlier one the third. The empty string comes
     * back only when parsing fails.
     */
    fun trainCheck45Min(date: Date): String {
        var diff: Long = 0
        var st = ""
        val sdf = SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_S)
        val currentTime = sdf.format(Date())
        val depTime = sdf.format(date)
        try {
            val date1 = sdf.parse(currentTime)!!
            val date2 = sdf.parse(depTime)!!
            diff = date2.time - date1.time
            if (date2.time > date1.time) {
                st = if (diff <= 45 * ONE_MINUTE) {
                    "小于45分钟"
                } else {
                    "大于45分钟"
                }
            } else {
                st = "时间错误"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return st
    }

    /**
     * Each converter in this chain divides the result of the previous one, truncating toward zero,
     * so a negative delta truncates toward zero as well.
     */
    private fun toSeconds(date: Long): Long {
        return date / 1000L
    }

    private fun toMinutes(date: Long): Long {
        return toSeconds(date) / 60L
    }

    private fun toHours(date: Long): Long {
        return toMinutes(date) / 60L
    }

    private fun toDays(date: Long): Long {
        return toHours(date) / 24L
    }

    private fun toMonths(date: Long): Long {
        return toDays(date) / 30L
    }

    private fun toYears(date: Long): Long {
        return toMonths(date) / 12L
    }

    /**
     * Pads single digits to two: 7 gives "07", 42 gives "42", and zero or any negative value gives
     * "00"; a null argument throws.
     */
    private fun getString(t: Long?): String {
        if (t == null) {
            throw NullPointerException()
        }
        return if (t > 0) if (t < 10) "0$t" else t.toString() + "" else "00"
    }

    /**
     * Treats the input as epoch seconds, then formats to yyyy-MM-dd and parses back, which
     * truncates the result to local midnight of that day.
     */
    fun long2Date(time1: Long?): Date? {
        val sdf = SimpleDateFormat(TIME_STYLE_Y_M_D)
        if (time1 == null) {
            throw NullPointerException()
        }
        // Appending "000" to the decimal text multiplies by 1000 for positive and negative values
        // alike; a result beyond the Long range makes valueOf throw NumberFormatException.
        val time = java.lang.Long.valueOf(time1.toString() + "000")
        val dateStr = sdf.format(Date(time))
        var date: Date? = null
        try {
            date = sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * 1420128000 long 类型字符串转标准日期格式
     */
    fun long2Str(time1: Long?): String {
        val sdf = SimpleDateFormat(TIME_STYLE_Y_M_D)
        if (time1 == null) {
            throw NullPointerException()
        }
        val time = java.lang.Long.valueOf(time1.toString() + "000")
        val dateStr = sdf.format(Date(time))
        var date: Date? = null
        try {
            date = sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (date == null) {
            throw NullPointerException()
        }
        // Date.toString uses Date's own fixed textual form with time and zone fields, not the
        // yyyy-MM-dd pattern used above.
        return date.toString()
    }

    /**
     * Converts milliseconds to H:M:S text. Example: 125,000 gives "00:02:05" and 3,725,000 gives
     * "01:02:05". Hours are not capped at 24.
     */
    fun format(t: Long?): String {
        if (t == null) {
            throw NullPointerException()
        }
        var time: String? = null
        if (t < (1000 * 60).toLong()) {
            // Seconds here skip getString, so 5,000 ms gives "00:00:5" without a leading zero.
            time = "00:00:" + t % (1000 * 60) / 1000
        } else if (t < (1000 * 60 * 60).toLong()) {
            val seconds = t % (1000 * 60) / 1000
            val minutes = t % (1000 * 60 * 60) / (1000 * 60)
            time = "00:" + getString(minutes) + ":" + getString(seconds)
        } else {
            val seconds = t % (1000 * 60) / 1000
            val minutes = t % (1000 * 60 * 60) / (1000 * 60)
            val hours = t / (1000 * 60 * 60)
            time = getString(hours) + ":" + getString(minutes) + ":" + getString(seconds)
        }

        return time
    }

    /**
     * 日期转星期
     */
    @Throws(Exception::class)
    fun dayForWeek(pTime: String): String {
        // Uses the default locale; a parse failure propagates as the declared exception.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val D = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val c = Calendar.getInstance()
        var date: Date? = null
        date = formatter.parse(pTime)!!
        c.time = date
        val dayForWeek: Int
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and D starts with Sunday's label, so
        // both arms equal DAY_OF_WEEK minus 1.
        dayForWeek = if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            0
        } else {
            c.get(Calendar.DAY_OF_WEEK) - 1
        }
        return D[dayForWeek]
    }

    fun strToDDMM(str: String): String? {
        var date: String? = null
        val sdf = SimpleDateFormat(TIME_STYLE_Y_M_D_H_M)
        // The input is epoch milliseconds as decimal text; valueOf sits outside the try, so
        // non-numeric input throws NumberFormatException instead of returning null.
        date = sdf.format(Date(java.lang.Long.valueOf(str)))
        try {
            // parseInt drops the leading zero, so month 01, day 05 at 08:30 is rebuilt as "1-5
            // 08:30" with two spaces before the time.
            val month = Integer.parseInt(date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
            val day = Integer.parseInt(date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2])
            val hour = date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            date = month.toString() + "-" + day + "  " + hour
            return date
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun strToHHDD(str: String): String? {
        var date: String? = null
        try {

            val firstIndex = str.indexOf("-")
            val lastIndex = str.lastIndexOf("-")
            val month: Int
            val day: Int
            // Reads two characters after each hyphen and skips a leading '0'. Example:
            // "2018-01-05" has its first hyphen at 4 and its last at 7, giving month 1 and day 5.
            // A one-digit field such as "2018-1-5" makes parseInt see "1-" and throw, and the
            // caught exception leaves null.
            if (str.substring(firstIndex + 1, firstIndex + 2) == "0") {
                month = Integer.parseInt(str.substring(firstIndex + 2, firstIndex + 3))
            } else {
                month = Integer.parseInt(str.substring(firstIndex + 1, firstIndex + 3))
            }
            if (str.substring(lastIndex + 1, lastIndex + 2) == "0") {
                day = Integer.parseInt(str.substring(lastIndex + 2, lastIndex + 3))
            } else {
                day = Integer.parseInt(str.substring(lastIndex + 1, lastIndex + 3))
            }
            date = month.toString() + "月" + day + "日"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date
    }

    //字符串2018-01-05
    fun strToHHDD2(str: String): String? {
        var date: String? = null
        try {
            // Unlike strToHHDD, this keeps leading zeros: "2018-01-05" gives "01月05日". Input with
            // fewer than three parts throws, which is caught and yields null.
            val arr = str.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            date = arr[1] + "月" + arr[2] + "日"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * 将字符串转为时间戳
     */
    fun date2TimeStamp(date_str: String, format: String): String {
        try {
            val sdf = SimpleDateFormat(format)
            // Returns epoch seconds as text, truncated by integer division; because the
            // constructor is inside the try, an invalid pattern also ends in the empty-string
            // return.
            return (sdf.parse(date_str)!!.time / 1000).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 将字符串转为时间戳
     */
    fun date2TimeStamp(date_str: String): String {
        try {
            val sdf = SimpleDateFormat(TIME_STYLE_Y_M_D)
            return (sdf.parse(date_str)!!.time / 1000).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 将时间戳转为字符串
     */
    fun timeStamp2Date(seconds: String?, format: String?): String {
        var format = format
        // The literal text "null" is treated like a missing value and returns an empty string.
        if (seconds == null || seconds.isEmpty() || seconds == "null") {
            return ""
        }
        if (format == null || format.isEmpty()) {
            format = TIME_STYLE_Y_M_D_H_M_S
        }
        val sdf = SimpleDateFormat(format)
        // Appending "000" converts seconds to milliseconds; non-numeric text throws
        // NumberFormatException, which is not caught here.
        val time = java.lang.Long.valueOf(seconds + "000")
        return sdf.format(Date(time))
    }

    /**
     * Zero-pads month and day below 10, so (3, 7, 2018) gives "2018-03-07"; the year is printed
     * unpadded.
     */
    fun formatDate(month: Int, day: Int, year: Int): String {
        var result: String? = null
        if (month < 10) {
            result = if (day < 10) {
                year.toString() + "-0" + month + "-0" + day
            } else {
                year.toString() + "-0" + month + "-" + day
            }
        } else {
            result = if (day < 10) {
                year.toString() + "-" + month + "-0" + day
            } else {
                year.toString() + "-" + month + "-" + day
            }
        }
        return result
    }

    /**
     * 获取时间间隔 “-”连接 x天x小时x分x秒
     */
    fun getDistanceTime(diff: Long): String {
        try {
            val min = (1000 * 60).toLong()
            val hour = 60 * min
            val day = 24 * hour

            // Each field takes the remainder left by the larger units. Example: 90,061,000 ms is 1
            // day with 3,661,000 left, which is 1 hour, then 1 minute and 1 second, giving
            // "1-1-1-1". Fields are unpadded, and a negative diff yields negative fields.
            val dayy = (diff / day).toInt()
            val hourr = ((diff % day) / hour).toInt()
            val minn = ((diff % day % hour) / min).toInt()
            val ss = ((diff % day % hour % min) / 1000).toInt()


            return "$dayy-$hourr-$minn-$ss"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "0秒"
    }

    @SuppressLint("SimpleDateFormat")
    fun getYYMMDDHHMM(time: Long): String {
        // Uses the default locale and time zone to format epoch milliseconds as yyyy/MM/dd HH:mm.
        return SimpleDateFormat(TIME_STYLE_Y_M_D_H_M_3).format(Date(time))
    }
}
