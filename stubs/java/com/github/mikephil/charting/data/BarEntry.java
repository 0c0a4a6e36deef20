// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting): one bar, with an icon drawn above it when the set draws icons.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private final Drawable icon;

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, null);
        this.icon = icon;
    }

    public Drawable getIcon() { return icon; }
}
