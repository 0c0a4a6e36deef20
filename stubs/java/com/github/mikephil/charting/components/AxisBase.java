// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting): range, labels, grid and line settings of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean mCustomMin, mDrawGridLines = true, mDrawAxisLine = true;
    private float mAxisMinimum, mSpaceMin, mGranularity, mAxisLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY, mLabelCount = 6;
    private IAxisValueFormatter mFormatter;
    private DashPathEffect mGridDash;

    public void setAxisMinimum(float min) { mCustomMin = true; mAxisMinimum = min; }
    public void setSpaceMin(float space) { mSpaceMin = space; }
    public void setDrawGridLines(boolean draw) { mDrawGridLines = draw; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean draw) { mDrawAxisLine = draw; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    /**
     * Counts under 2 become 2, but there is no upper cap here; MPAndroidChart also lowers counts
     * over 25 to 25.
     */
    public void setLabelCount(int count) { mLabelCount = Math.max(2, count); }
    /**
     * Only the value is stored, and it starts at 0; MPAndroidChart starts at 1 and also switches
     * its granularity setting on in this call.
     */
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public void setValueFormatter(IAxisValueFormatter formatter) { mFormatter = formatter; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public DashPathEffect getGridDashPathEffect() { return mGridDash; }

    /** The axis minimum: the one set, else the data minimum less the space asked for. */
    public float resolveMin(float dataMin) { return mCustomMin ? mAxisMinimum : dataMin - mSpaceMin; }

    /** Label positions from min to max: about labelCount steps, rounded to 1, 2 or 5 times a power of ten, never under the granularity. */
    public float[] computeEntries(float min, float max) {
        double range = max - min;
        if (range <= 0) return new float[]{min};
        double interval = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        int digit = (int) (interval / magnitude);
        interval = (digit > 5 ? 10 : digit >= 2 ? (digit >= 5 ? 5 : 2) : 1) * magnitude;
        if (interval < mGranularity) interval = mGranularity;
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + 1e-6; v += interval) n++;
        float[] entries = new float[n];
        for (int i = 0; i < n; i++) entries[i] = (float) (first + i * interval);
        return entries;
    }

    public String getFormattedLabel(float value) {
        if (mFormatter != null) return mFormatter.getFormattedValue(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
