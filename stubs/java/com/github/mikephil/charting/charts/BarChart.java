// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting): draws each bar set's bars with their colours, icons and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private boolean mDrawBarShadow, mDrawValueAboveBar = true;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean draw) { mDrawBarShadow = draw; invalidate(); }
    public void setDrawValueAboveBar(boolean above) { mDrawValueAboveBar = above; invalidate(); }

    @Override
    protected float xSpace() { return mData.getBarWidth() / 2; }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.contentRect;
        float half = mData.getBarWidth() / 2, base = yPos(Math.max(0f, mYMin));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet s = (BarDataSet) mData.getDataSetByIndex(i);
            int n = (int) Math.ceil(s.getEntryCount() * mPhaseX);
            text(s.getValueTextColor(), s.getValueTextSize(), Paint.Align.CENTER);
            for (int j = 0; j < n; j++) {
                BarEntry e = s.getEntryForIndex(j);
                float l = xPos(e.getX() - half), r = xPos(e.getX() + half), top = yPos(e.getY() * mPhaseY);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, c.top, r, c.bottom, mPaint);
                }
                mPaint.setColor(s.getColor(j));
                canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), mPaint);
                float above = Math.min(top, base) - dp(3);
                Drawable icon = e.getIcon();
                if (s.isDrawIconsEnabled() && icon != null) {
                    int size = (int) dp(12), cx = (int) ((l + r) / 2);
                    icon.setBounds(cx - size / 2, (int) above - size, cx + size / 2, (int) above);
                    icon.draw(canvas);
                    above -= size + dp(2);
                }
                if (s.isDrawValuesEnabled()) {
                    float y = mDrawValueAboveBar ? above : Math.min(top, base) + dp(s.getValueTextSize()) + dp(2);
                    canvas.drawText(s.getFormattedValue(e, i, mViewPortHandler), (l + r) / 2, y, mTextPaint);
                }
            }
        }
    }
}
