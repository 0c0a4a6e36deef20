/*
 * Shows a wheel picker for a start time and a duration. The row is laid out as the text "从", a
 * wheel of time labels, "起", a wheel of duration labels and "小时". makeCenterView builds the row
 * and fills both wheels from the arrays given to the constructor, and the wheel listeners keep the
 * current picks in two fields. When the user confirms, onSubmit passes both picks to the
 * OnMYTimePickListener.
 */
package com.obsalin.app.stadiumslease.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 起始时间与时长选择器
 */

public class MyTimePicker extends WheelPicker {
    int mode;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    public static final int MY_TIME = 0;
    public static final int SYSTEM_TIME = 1;
    /**
     * Hold the item labels of the two wheels. They are set only by the three-argument constructor.
     */
    private String[] times;
    private String[] timeslots;
    /**
     * Hold the current picks. They are seeded in makeCenterView, updated by the wheel listeners
     * and read by onSubmit.
     */
    private String selectedTime;
    private String selectedTimeslot;

    /**
     * Receives the chosen time label and duration label exactly as the wheels show them.
     */
    public interface OnMYTimePickListener {
        void onMYTimePicked(String time, String timeslot);
    }

    private OnMYTimePickListener onMYTimePickListener;

    public void setOnMYTimePickListener(OnMYTimePickListener onMYTimePickListener) {
        this.onMYTimePickListener = onMYTimePickListener;
    }

    /**
     * Sets no labels, so times and timeslots stay null.
     */
    public MyTimePicker(Activity activity) {
        super(activity);
    }

    public MyTimePicker(Activity activity, @NonNull String[] times, @NonNull String[] timeslots) {
        super(activity);
        // Null or empty arrays are not stored, which leaves both fields null. makeCenterView
        // indexes the first element of each, so callers must pass at least one label in each
        // array.
        if (times == null||timeslots == null||times.length == 0 ||timeslots.length == 0
                ) {
            return;
        }
        this.times = times;
        this.timeslots = timeslots;
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        // Builds a horizontal row centered in the dialog, whose children appear in the order they
        // are added.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final WheelView timeView = new WheelView(activity);


        TextView s= new TextView(activity);
        s.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Applies textSize in dip units, matching the wheels.
        s.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        s.setTextColor(textColorFocus);
        s.setText("从");
        layout.addView(s);
        // Weight 1 makes the wheels share the width left over after the labels. The same params
        // object is reused for timeslotView, so both wheels get equal shares.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.weight = 1;
        timeView.setLayoutParams(llParams);
        timeView.setTextSize(textSize);
        timeView.setTextColor(textColorNormal, textColorFocus);
        timeView.setLineVisible(lineVisible);
        timeView.setLineColor(lineColor);

        layout.addView(timeView);

        final TextView e= new TextView(activity);
        e.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        e.setTextColor(textColorFocus);
        e.setText("起");
        layout.addView(e);

        final WheelView timeslotView = new WheelView(activity);
        timeslotView.setLayoutParams(llParams);
        timeslotView.setTextSize(textSize);//文字大小
        timeslotView.setTextColor(textColorNormal, textColorFocus);//文字颜色
        timeslotView.setLineVisible(lineVisible);//线
        timeslotView.setLineColor(lineColor);//线颜色
        // Only the duration wheel gets the offset.
        timeslotView.setOffset(offset);//偏移量
        layout.addView(timeslotView);

        final TextView t = new TextView(activity);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        t.setLayoutParams(params);
        t.setTextSize(textSize);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        t.setTextColor(textColorFocus);
        t.setText("小时");
        layout.addView(t);
        // Both wheels start at their first item, which stays the pick until a wheel reports another.
        timeView.setItems(Arrays.asList(times), 0);
        timeslotView.setItems(Arrays.asList(timeslots), 0);
        selectedTime = times[0];
        selectedTimeslot = timeslots[0];

        // Only the item text is kept; index and isUserScroll are ignored.
        timeView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // Holds what the wheel last reported through onSelected.
                selectedTime = item;
            }
        });

        timeslotView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedTimeslot = item;
            }
        });
        return layout;
    }

    @Override
    public void onSubmit() {
        // Sends the picked start time and count. Nothing happens when no listener is set.
        if (onMYTimePickListener != null) {
            onMYTimePickListener.onMYTimePicked( selectedTime, selectedTimeslot);
        }
    }
}
