// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework): year, month (and day) wheels; mode 1 picks a year and month only.
// Months and days are reported zero-padded ("03").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends WheelPicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final int mode;
    private int startYear = 1970, endYear = 2050, selectedYear, selectedMonth = 1, selectedDay = 1;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) { this(activity, 0); }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month) { setSelectedItem(year, month, selectedDay); }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) { this.listener = listener; }

    private WheelView wheel(LinearLayout layout, String unit) {
        WheelView w = new WheelView(activity);
        w.setTextSize(textSize);
        w.setTextColor(textColorNormal, textColorFocus);
        w.setLineVisible(lineVisible);
        w.setLineColor(lineColor);
        w.setOffset(offset);
        layout.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView label = new TextView(activity);
        label.setTextSize(textSize);
        label.setTextColor(textColorFocus);
        label.setText(unit);
        layout.addView(label);
        return w;
    }

    private static List<String> numbers(int from, int to, boolean pad) {
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) list.add(pad && i < 10 ? "0" + i : String.valueOf(i));
        return list;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView yearView = wheel(layout, "年"), monthView = wheel(layout, "月");
        // Any mode but 1 shows all three wheels here, while AndroidPicker's mode 2 picks a month
        // and day with no year wheel and reports them to a month-and-day listener, which this stub
        // lacks.
        final WheelView dayView = mode == 1 ? null : wheel(layout, "日");
        final Runnable refillDays = new Runnable() {
            @Override
            public void run() {
                if (dayView == null) return;
                int days = new GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                dayView.setItems(numbers(1, days, true), Math.min(selectedDay, days) - 1);
            }
        };
        yearView.setItems(numbers(startYear, endYear, false), Math.max(0, selectedYear - startYear));
        monthView.setItems(numbers(1, 12, true), selectedMonth - 1);
        refillDays.run();
        yearView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedYear = startYear + index;
                if (isUserScroll) refillDays.run();
            }
        });
        monthView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedMonth = index + 1;
                if (isUserScroll) refillDays.run();
            }
        });
        if (dayView != null) dayView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedDay = index + 1;
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        String y = String.valueOf(selectedYear), m = numbers(selectedMonth, selectedMonth, true).get(0);
        if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(y, m);
        } else if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(y, m, numbers(selectedDay, selectedDay, true).get(0));
        }
    }
}
