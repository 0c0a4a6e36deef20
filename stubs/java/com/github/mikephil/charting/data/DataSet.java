// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting): entries, label, colours and value text of one series.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<Integer>();
    private int mValueTextColor = Color.BLACK;
    /**
     * Value text starts at 9 and setValueTextSize keeps sizes as given; MPAndroidChart starts at
     * 17, converts from dp to pixels, and leaves form size and line width at NaN so the legend's
     * settings apply.
     */
    private float mValueTextSize = 9f, mFormSize = 8f, mFormLineWidth = 3f;
    private boolean mDrawValues = true;
    private IValueFormatter mValueFormatter;
    float xMin, xMax, yMin, yMax;

    public DataSet(List<T> values, String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        setValues(values);
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public int getEntryCount() { return mValues.size(); }
    public T getEntryForIndex(int i) { return mValues.get(i); }
    public String getLabel() { return mLabel; }

    public void setColor(int color) {
        mColors = new ArrayList<Integer>();
        mColors.add(color);
    }
    public void setColors(List<Integer> colors) { mColors = colors; }
    public List<Integer> getColors() { return mColors; }
    public int getColor() { return mColors.get(0); }
    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setDrawValues(boolean draw) { mDrawValues = draw; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    /**
     * Null is stored here, whereas MPAndroidChart's setValueFormatter ignores a null formatter.
     */
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormSize() { return mFormSize; }
    public void setFormLineWidth(float width) { mFormLineWidth = width; }
    public float getFormLineWidth() { return mFormLineWidth; }

    public String getFormattedValue(Entry e, int dataSetIndex, ViewPortHandler handler) {
        float v = e.getY();
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(v, e, dataSetIndex, handler);
        return v == (int) v ? String.valueOf((int) v) : String.format("%.1f", v);
    }
}
