// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting): line, fill and circle settings of one line series.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    /**
     * Width and radius start at 1 and 4 and are kept as given; MPAndroidChart starts at 2.5 and 8,
     * clamps line width to 0.2–10, converts both from dp and ignores radii under 1.
     */
    private float mLineWidth = 1f, mCircleRadius = 4f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawFilled, mDrawCircles = true, mDrawCircleHole = true;
    private Mode mMode = Mode.LINEAR;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setLineWidth(float width) { mLineWidth = width; }
    public float getLineWidth() { return mLineWidth; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public int getCircleColor() { return mCircleColor; }
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public float getCircleRadius() { return mCircleRadius; }
    public void setDrawCircles(boolean draw) { mDrawCircles = draw; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean draw) { mDrawCircleHole = draw; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public void setMode(Mode mode) { mMode = mode; }
    public Mode getMode() { return mMode; }
}
