/*
 * Date helpers built on Calendar and SimpleDateFormat, using the default time zone and locale.
 */
package com.obsalin.app.net.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Tiemutils {
    /**
     * 显示这一周的数字
     */
    public static List<Long> getWeekDayList(long  Time) {
        List<Long> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Time);
        //设置一周的开始时间为星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        Log.e("本周第几天", i + "");
        // 星期日属于以星期一开始的本周的最后一天
        int offset = i == Calendar.SUNDAY ? 6 : i - 2;
        // Monday keeps the input's time of day; the seven values are whole-day steps from it, not
        // midnights.
        Long monday = Time - offset * 24 * 3600 * 1000;
        for (int z = 0; z < 7; z++) {
            days.add(monday + z * 24 * 3600 * 1000);
        }
        return days;
    }

    /**
     * 根据时间格式返回 时间戳
     *
     * @throws ParseException
     */
    public static long getMillis(String date, String format) throws ParseException {
        SimpleDateFormat ft = new SimpleDateFormat(format);
        // A string that does not fit the pattern throws ParseException to the caller.
        Date d = ft.parse(date);
        return d.getTime();
    }

    /**
     * 时间戳转化成时间格式
     */
    public static String formatDate(Long timeMillis, String formatr) {
        SimpleDateFormat ft = new SimpleDateFormat(formatr);
        return ft.format(timeMillis);
    }
}
