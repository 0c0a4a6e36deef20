/*
 * Converts between date text, epoch seconds held as decimal strings, and display labels. The parse
 * methods build a new SimpleDateFormat on each call and turn text in one fixed pattern into whole
 * epoch seconds, returning null when parsing fails. The formatting methods pass a millisecond
 * value to Android's DateFormat.format; string inputs are read as epoch seconds and multiplied by
 * 1000. format works in both directions: it parses a full timestamp, measures the gap to the
 * current clock, and returns either a relative label or the absolute label from formatTime2.
 * Nothing is shared between calls but the constants, so calls may come in any order.
 */
package com.obsalin.app.thirdpartyservice.pay;

import android.text.format.DateFormat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final String TAG = "TimeUtils";
    /**
     * Millisecond spans that format uses as the thresholds between its relative-label branches.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;

    /**
     * Suffixes placed after a count; format appends the second, minute and hour ones.
     */
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * 比较两个日期的大小
     *
     * @param str1 第一个日期
     * @param str2 第二个日期
     */
    public static int compare_date(String str1, String str2) {
        // The pattern stops at the day and parse ignores trailing text, so "2024-03-05 23:59" and
        // "2024-03-05 00:01" both parse to local midnight and compare as 0. The parser is lenient
        // by default, so an out-of-range month such as 13 rolls into the next year instead of
        // failing.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = df.parse(str1);
            date2 = df.parse(str2);
            if (date1.getTime() > date2.getTime()) {
                System.out.println("dt1 在dt2后");
                return 1;
            } else if (date1.getTime() < date2.getTime()) {
                System.out.println("dt1在dt2前");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public static String formatTime1(String timeVal) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // timeVal must be epoch seconds as digits, or Long.parseLong throws NumberFormatException;
        // for example "60" becomes 60000 ms. The text is rendered in the device's default time
        // zone.
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    /**
     * 比较时间的大小
     *
     * @param d1 第一个（例如开始时间）
     * @param d2 第二个（例如结束时间）
     */
    public static boolean compareTwoTime(String d1, String d2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        boolean result = false;
        try {
            d = sdf.parse(d1);
            Date d3 = sdf.parse(d2);
            // True only when d2 falls on a strictly later day; the same day, an earlier day or a
            // parse failure all give false.
            if (d3.getTime() - d.getTime() > 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    // 输入一串时间转换成为秒
    public static String getTime2(String extTime) {

        long times;
        String times2;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            times = sdf.parse(extTime).getTime();
            // The date is parsed in the default time zone, so the result is local midnight of that
            // day. Integer division by 1000 drops the milliseconds.
            times2 = String.valueOf(times / 1000);

            return times2;
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers get null on any parse failure and must check for it before using the value.
            return null;
        }

    }

    // 把时间转换为秒数
    public static String getTime(String extTime) {

        long times;
        String times2;
        // Same conversion as getTime2, but the input must use the year, month and day characters
        // as separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            times = sdf.parse(extTime).getTime();
            times2 = String.valueOf(times / 1000);

            return times2;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    // 把时间转换为秒数
    public static String getTime3(String extTime) {

        long times;
        String times2;
        // Minute precision, so the returned seconds value is always a multiple of 60.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            times = sdf.parse(extTime).getTime();
            times2 = String.valueOf(times / 1000);

            return times2;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    // 把时间转换为秒数
    public static String getDelTime(String extTime) {

        long times;
        String times2;
        // Expects the character-separated date followed by hour and minute characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        try {
            times = sdf.parse(extTime).getTime();
            times2 = String.valueOf(times / 1000);

            return times2;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    // 获取系统的时间戳（秒）
    public static String getSystemMillies() {

        long millies = System.currentTimeMillis();

        // Whole seconds since the epoch, truncated, which matches the units the string formatters
        // expect.
        String extMillies = String.valueOf(millies / 1000);

        return extMillies;
    }

    public static String formatMonthDay(String timeVal) {
        String format = "MM月dd日";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String getMonthDay(String timeVal) {
        String format = "MM-dd";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String getMonth(long timeVal) {
        String format = "MM";
        // Unlike the string variants, timeVal here is already in milliseconds and is not scaled.
        return (String) android.text.format.DateFormat.format(format, timeVal);
    }

    public static String formatMS(String timeVal) {
        String format = "mm:ss";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatHHMM(String timeVal) {
        String format = "HH:mm";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatHHMM(Long timeVal) {
        String format = "HH:mm";
        // Takes milliseconds directly; unboxing a null Long throws NullPointerException.
        return (String) android.text.format.DateFormat.format(format, timeVal.longValue());
    }

    public static String formatYear(long timeVal) {
        String format = "yyyy";
        return (String) android.text.format.DateFormat.format(format, timeVal);
    }

    public static String formatYMDHMS(String timeVal) {
        String format = "yyyy-MM-dd HH:mm:ss";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatYMDHM(String timeVal) {
        String format = "yyyy-MM-dd HH:mm";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatYearMonthDay(String timeVal) {
        String format = "yyyy-MM-dd";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatYearMonthDayL(String timeVal) {
        String format = "yyyy-MM-dd";
        // The L variant expects milliseconds as text, so it skips the ×1000 step.
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal));
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentDateDel() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String getAge(String birthday) {
        // Only the first four characters of each date are compared, so the age is a difference of
        // calendar years. For example "1990-12-31" gives "34" on every day of 2024. A birthday
        // shorter than four characters throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        String tempBirth = birthday.substring(0, 4);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String tempCurrentYear = sdf.format(new Date(System.currentTimeMillis())).substring(0, 4);
        Log.e("tempCurrentYear", tempCurrentYear);
        int age = Integer.valueOf(tempCurrentYear) - Integer.valueOf(tempBirth);
        return "" + age;
    }

    public static String getWZCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(System.currentTimeMillis()));
    }


    public static String formatWZYearMonthDay(String timeVal) {
        String format = "yyyy年MM月dd日";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatZMYearMonthDay(String timeVal) {
        // Produces the same output as formatYMDHM.
        String format = "yyyy-MM-dd HH:mm";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatYearMonthHMDay(long timeVal) {
        String format = "yyyy-MM-dd HH:mm";
        return (String) android.text.format.DateFormat.format(format, timeVal);
    }

    public static String formatYearMonth(String timeVal) {
        String format = "yyyy年MM月";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatYearMonthfuhAO(String timeVal) {
        String format = "yyyy-MM";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String formatMonthDayHM(String timeVal) {
        String format = "MM-dd HH:mm";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }


    public static String getWeek() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so slot 0 is padding and the value
        // indexes the array directly.
        String[] WEEK = {"Error", "日", "一", "二", "三", "四", "五", "六"};    //实际存储时是按照1、2、3、4、5、6、7存储
        int dayForWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String week;
        if (WEEK.equals("Error"))
            week = "一";
        else
            week = WEEK[dayForWeek];
        return week;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label measured against now. Beyond two
     * days, or when timeStr does not parse, it formats timeVal, which must be epoch seconds as a string.
     */
    public static String format(String timeStr, String timeVal) {
        String diffStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        try {
            // On parse failure the method returns the absolute label straight away, so timeVal
            // must still be valid epoch seconds in that case.
            d1 = sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return formatTime2(timeVal);
        }
        Date d2 = new Date();

        // A timeStr later than now makes diff negative. That case falls into the first branch, and
        // the clamp below turns it into 1 second.
        long diff = d2.getTime() - d1.getTime();
        // Each count is truncated and then clamped to at least 1. For example, a 30-minute gap
        // (1,800,000 ms) is under 45 minutes and yields 30 plus the minute suffix. A 50-minute gap
        // goes to the hour branch, where toHours gives 0 and the clamp lifts it to 1.
        if (diff < ONE_MINUTE) {
            long second = toSeconds(diff);
            second = second <= 0 ? 1 : second;
            diffStr += second + ONE_SECOND_AGO;
        } else if (diff < ONE_MINUTE * 45) {
            long minute = toMinutes(diff);
            minute = minute <= 0 ? 1 : minute;
            diffStr += minute + ONE_MINUTE_AGO;
        } else if (diff < ONE_DAY) {
            long hour = toHours(diff);
            hour = hour <= 0 ? 1 : hour;
            diffStr += hour + ONE_HOUR_AGO;
        } else if (diff < ONE_DAY * 2) {
            diffStr = "昨天";
        } else if (diff < ONE_DAY * 30) {
            long day = toDays(diff);
            return formatTime2(timeVal);
        } else if (diff < ONE_WEEK * 48) {
            long month = toMonths(diff);
            return formatTime2(timeVal);
        } else {
            long year = toYears(diff);
            return formatTime2(timeVal);
        }
        return diffStr;
    }

    public static String formatTime2(String timeVal) {
        // The pattern has no year, so dates from different years render alike.
        String format = "MM月dd日 HH:mm";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    public static String getMonths(String timeVal) {
        String format = "MM";
        return (String) android.text.format.DateFormat.format(format, Long.parseLong(timeVal) * 1000);
    }

    // ******* 分割线下是根据时间差获取相应单位的时间 *******/
    private static long toSeconds(long date) {
        // Each unit helper divides the one below it with integer division, so truncation happens
        // at every step.
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        // A month is taken as a fixed 30 days.
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }
}
