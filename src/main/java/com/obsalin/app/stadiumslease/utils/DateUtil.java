/*
 * Opens wheel-style date and hour pickers over an Activity and passes the user's choice to a
 * DateListener. Each method builds a picker, styles it, preselects a value taken from the current
 * time, attaches a listener that forwards the picked strings, and then shows the picker. Nothing
 * is kept between calls.
 */
package com.obsalin.app.stadiumslease.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.Time;

import cn.qqtheme.framework.picker.DatePicker;

import com.obsalin.app.stadiumslease.R;

public class DateUtil {
    //年月选择器
    public static void setMonthDate(Activity context, DateListener datele) {
        DatePicker picker = new DatePicker(context, 1);
        picker.setLineColor(Color.parseColor("#ffb03035"));
        picker.setTextColor(Color.parseColor("#ffb03035"), Color.parseColor("#ff757575"));
        Time time = new Time();
        time.setToNow();
        int year = time.year;
        int month = time.month;  //0-基准
        picker.setRange(1940, time.year);//年份范围
        // Time.month counts from 0, so March is 2 here and 3 on the wheel.
        picker.setSelectedItem(year, month + 1);//设置默认选中项
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                datele.setYearDate(year, month, "");
            }
        });
        picker.show();
    }

    //年月日选择器

    public static void setYearDate(Activity context, DateListener datele) {
        DatePicker picker = new DatePicker(context);
        picker.setLineColor(Color.parseColor("#ff323232"));
        picker.setTextColor(Color.parseColor("#ff323232"), Color.parseColor("#ff757575"));
        Time time = new Time();
        time.setToNow();
        int y = time.year, m = time.month, d = time.monthDay;
        picker.setTextSize(13);
        picker.setRange(y, y + 1);//年份范围
        picker.setSelectedItem(y, m + 1, d);//设置默认选中item
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                datele.setYearDate(year, month, day);
            }
        });
        picker.show();
    }

    //小时选择器

    public static void setSelectTimes(int startTime, int endTime, Activity context, DateListener datele) {
        String[] times = new String[endTime - startTime + 1];
        // The loop counts with startTime itself, so afterwards startTime is endTime + 1. The
        // variable i only indexes the array.
        for (int i = 0; startTime <= endTime; i++) {
            times[i] = startTime + ":00";
            startTime++;
        }
        MyTimePicker picker = new MyTimePicker(context, times, new String[]{"1", "2"});
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setTextSize(13);
        picker.setLineColor(Color.parseColor("#ff323232"));
        picker.setTextColor(Color.parseColor("#ff323232"), Color.parseColor("#ff757575"));
        picker.setOnMYTimePickListener(new MyTimePicker.OnMYTimePickListener() {
            @Override
            public void onMYTimePicked(String time, String timeslot) {
                datele.setHHMM(time, timeslot);
            }
        });
        picker.show();
    }
}
