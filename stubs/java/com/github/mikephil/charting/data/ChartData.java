// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting): the data sets of a chart and their joint range.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    private float xMin, xMax, yMin, yMax;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public DataSet<?> getSet(int index) { return (DataSet<?>) mDataSets.get(index); }

    public void setValueTextSize(float size) {
        for (int i = 0; i < mDataSets.size(); i++) getSet(i).setValueTextSize(size);
    }

    /** Recomputes the range after entries changed. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int i = 0; i < mDataSets.size(); i++) {
            DataSet<?> s = getSet(i);
            s.calcMinMax();
            if (s.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, s.xMin);
            xMax = Math.max(xMax, s.xMax);
            yMin = Math.min(yMin, s.yMin);
            yMax = Math.max(yMax, s.yMax);
        }
        // With no entries the range here becomes all zeros, unlike MPAndroidChart's ChartData,
        // which leaves its minimums at Float.MAX_VALUE and its maximums at -Float.MAX_VALUE.
        if (xMin > xMax) xMin = xMax = yMin = yMax = 0;
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
}
