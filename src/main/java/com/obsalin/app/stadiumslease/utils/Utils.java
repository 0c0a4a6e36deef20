/*
 * Static helpers for dp conversion and screen size, for turning comma-separated type ids into
 * names, and for date strings in milliseconds or seconds.
 */
package com.obsalin.app.stadiumslease.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 11dp at density 1.5 is 16.5, plus
     * 0.5 is 17.0, giving 17.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //屏幕宽度(px)
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //屏幕高度(px)
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 类型id（逗号分隔）转成名称，names第0项是“全部”，所以id k 对应 names[k+1]
     */
    public static String array2String(String typeid, String[] names) {
        StringBuilder builder = new StringBuilder();
        if (typeid == null) {
            return "";
        }
        // Example: typeid "0, 2" with names {all, A, B, C} gives "A C"; ids that don't parse or
        // fall outside the array are skipped.
        for (String id : typeid.split(",")) {
            try {
                int index = Integer.parseInt(id.trim()) + 1;
                if (index > 0 && index < names.length) {
                    builder.append(builder.length() == 0 ? "" : " ").append(names[index]);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static String getDateToString(long milSecond, String pattern) {
        // Formats in the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(milSecond));
    }

    public static long getStringToDate(String dateString, String pattern) {
        try {
            // Returns 0 when the string doesn't match the pattern.
            return new SimpleDateFormat(pattern).parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getCurDate(String pattern) {
        return getDateToString(System.currentTimeMillis(), pattern);
    }

    //当前时间（秒）
    public static String getLongDate() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 筛选时间的截止时间（秒）：三天内、一周内、一月内
     */
    public static String[] getTimedata() {
        long now = System.currentTimeMillis() / 1000;
        // 86400 seconds, so the three limits are now plus 259200, 604800 and 2592000 seconds.
        long day = 24 * 60 * 60;
        return new String[]{String.valueOf(now + 3 * day), String.valueOf(now + 7 * day), String.valueOf(now + 30 * day)};
    }
}
