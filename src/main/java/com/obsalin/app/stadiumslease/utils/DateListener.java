/*
 * Callbacks that hand over a picked date, and a picked time with its time slot.
 */
package com.obsalin.app.stadiumslease.utils;

public interface DateListener {
    //选择的年月日，只选年月时day为""
    void setYearDate(String year, String month, String day);

    //选择的时间和时段
    void setHHMM(String time, String timeslot);
}
