// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting): the bars of one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private boolean mDrawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public void setDrawIcons(boolean draw) { mDrawIcons = draw; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }
}
