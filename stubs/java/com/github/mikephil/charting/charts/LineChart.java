// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): draws each line set as a straight or cubic line with fill, circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.contentRect;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet s = (LineDataSet) mData.getDataSetByIndex(i);
            int n = (int) Math.ceil(s.getEntryCount() * mPhaseX);
            if (n == 0) continue;
            float[] xs = new float[n], ys = new float[n];
            for (int j = 0; j < n; j++) {
                xs[j] = xPos(s.getEntryForIndex(j).getX());
                ys[j] = yPos(s.getEntryForIndex(j).getY() * mPhaseY);
            }
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int j = 1; j < n; j++) {
                // Any mode other than CUBIC_BEZIER draws straight segments here, unlike
                // MPAndroidChart, which also draws stepped and horizontal-bezier lines.
                if (s.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int p = Math.max(j - 2, 0), q = Math.min(j + 1, n - 1);
                    line.cubicTo(xs[j - 1] + (xs[j] - xs[p]) * 0.2f, ys[j - 1] + (ys[j] - ys[p]) * 0.2f,
                            xs[j] - (xs[q] - xs[j - 1]) * 0.2f, ys[j] - (ys[q] - ys[j - 1]) * 0.2f, xs[j], ys[j]);
                } else {
                    line.lineTo(xs[j], ys[j]);
                }
            }
            if (s.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xs[n - 1], c.bottom);
                fill.lineTo(xs[0], c.bottom);
                fill.close();
                Drawable d = s.getFillDrawable();
                if (d != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    d.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    d.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(s.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(s.getColor());
            mPaint.setStrokeWidth(dp(s.getLineWidth()));
            canvas.drawPath(line, mPaint);
            float r = dp(s.getCircleRadius());
            mPaint.setStyle(Paint.Style.FILL);
            text(s.getValueTextColor(), s.getValueTextSize(), Paint.Align.CENTER);
            for (int j = 0; j < n; j++) {
                if (s.isDrawCirclesEnabled()) {
                    mPaint.setColor(s.getCircleColor());
                    canvas.drawCircle(xs[j], ys[j], r, mPaint);
                    if (s.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[j], ys[j], r / 2, mPaint);
                    }
                }
                if (s.isDrawValuesEnabled()) {
                    Entry e = s.getEntryForIndex(j);
                    canvas.drawText(s.getFormattedValue(e, i, mViewPortHandler), xs[j], ys[j] - (s.isDrawCirclesEnabled() ? r : 0) - dp(3), mTextPaint);
                }
            }
        }
    }
}
