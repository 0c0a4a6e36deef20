// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting): a View that lays out axes, grid, legend and draws its data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhaseX = 1f, mPhaseY = 1f, mXMin, mXMax, mYMin, mYMax;
    private boolean mDrawBorders, mDrawGridBackground, mTouchEnabled = true, mDragEnabled = true;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBorders(boolean draw) { mDrawBorders = draw; invalidate(); }
    public void setDrawGridBackground(boolean draw) { mDrawGridBackground = draw; invalidate(); }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public Description getDescription() { return mDescription; }
    /**
     * The description is stored but never drawn, unlike MPAndroidChart, which draws its text at
     * the bottom right.
     */
    public void setDescription(Description description) { mDescription = description; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    /** Draws the data growing from left to right over the given time. */
    public void animateX(int durationMillis) { runPhase(true, durationMillis); }

    /** Draws the data growing upwards over the given time. */
    public void animateY(int durationMillis) { runPhase(false, durationMillis); }

    private void runPhase(final boolean x, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (x) mPhaseX = (Float) a.getAnimatedValue();
                else mPhaseY = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Events are taken without any panning, zooming or highlighting, unlike MPAndroidChart, which
     * does those.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touchable, draggable chart keeps the gesture; otherwise it goes to the parent.
        return mTouchEnabled && mDragEnabled;
    }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }
    protected float xPos(float x) { RectF c = mViewPortHandler.contentRect; return c.left + (x - mXMin) / (mXMax - mXMin) * c.width(); }
    protected float yPos(float y) { RectF c = mViewPortHandler.contentRect; return c.bottom - (y - mYMin) / (mYMax - mYMin) * c.height(); }

    /** Extra room in x units on both ends of the data (half a bar for bar charts). */
    protected float xSpace() { return 0f; }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) return;
        float pad = dp(6);
        mXMin = mXAxis.resolveMin(mData.getXMin() - xSpace());
        mXMax = Math.max(mData.getXMax() + xSpace(), mXMin + 1);
        mYMin = mAxisLeft.resolveMin(mData.getYMin());
        mYMax = Math.max(mData.getYMax(), mYMin);
        mYMax += (mYMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) mYMax = mYMin + 1;
        float[] xLabels = mXAxis.computeEntries(mXMin, mXMax), yLabels = mAxisLeft.computeEntries(mYMin, mYMax);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (float v : yLabels) yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(v)));
        RectF c = mViewPortHandler.contentRect;
        c.set(getPaddingLeft() + pad, getPaddingTop() + pad * 3, getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        if (mAxisLeft.isEnabled()) c.left += yLabelWidth + pad;
        if (mAxisRight.isEnabled()) c.right -= yLabelWidth + pad;
        if (mXAxis.isEnabled()) c.bottom -= dp(mXAxis.getTextSize()) + pad;
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) c.bottom -= dp(mLegend.getTextSize()) + pad;
        if (c.width() <= 0 || c.height() <= 0) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(160, 160, 160));
        mPaint.setStrokeWidth(dp(0.7f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xLabels) canvas.drawLine(xPos(v), c.top, xPos(v), c.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : yLabels) canvas.drawLine(c.left, yPos(v), c.right, yPos(v), mPaint);
        }
        mPaint.setPathEffect(null);
        if (mDrawBorders) canvas.drawRect(c, mPaint);

        // Points before the axis minimum are hidden.
        canvas.save();
        canvas.clipRect(c.left, 0, getWidth(), getHeight());
        drawData(canvas);
        canvas.restore();

        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) axisLine(canvas, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), c.left, c.bottom, c.right, c.bottom);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) axisLine(canvas, mAxisLeft.getAxisLineColor(), mAxisLeft.getAxisLineWidth(), c.left, c.top, c.left, c.bottom);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) axisLine(canvas, mAxisRight.getAxisLineColor(), mAxisRight.getAxisLineWidth(), c.right, c.top, c.right, c.bottom);

        if (mXAxis.isEnabled()) {
            text(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
            for (float v : xLabels) canvas.drawText(mXAxis.getFormattedLabel(v), xPos(v), c.bottom + pad / 2 + dp(mXAxis.getTextSize()), mTextPaint);
        }
        if (mAxisLeft.isEnabled()) {
            text(mAxisLeft.getTextColor(), mAxisLeft.getTextSize(), Paint.Align.RIGHT);
            for (float v : yLabels) canvas.drawText(mAxisLeft.getFormattedLabel(v), c.left - pad / 2, yPos(v) + dp(mAxisLeft.getTextSize()) / 3, mTextPaint);
        }
        if (mAxisRight.isEnabled()) {
            text(mAxisRight.getTextColor(), mAxisRight.getTextSize(), Paint.Align.LEFT);
            // The right axis reuses the left axis's range and labels, unlike MPAndroidChart, where
            // each axis computes its own range.
            for (float v : yLabels) canvas.drawText(mAxisRight.getFormattedLabel(v), c.right + pad / 2, yPos(v) + dp(mAxisRight.getTextSize()) / 3, mTextPaint);
        }
        if (mLegend.isEnabled()) drawLegend(canvas, pad);
    }

    private void axisLine(Canvas canvas, int color, float width, float x0, float y0, float x1, float y1) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(width));
        canvas.drawLine(x0, y0, x1, y1, mPaint);
    }

    protected void text(int color, float size, Paint.Align align) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(dp(size));
        mTextPaint.setTextAlign(align);
    }

    /** Bottom right, in a row: one line form per colour of each labelled set, then its label. */
    private void drawLegend(Canvas canvas, float pad) {
        // Always placed there with line forms, unlike MPAndroidChart, whose legend defaults to
        // bottom left with square forms and can be moved.
        text(mLegend.getTextColor(), mLegend.getTextSize(), Paint.Align.LEFT);
        RectF c = mViewPortHandler.contentRect;
        float total = 0, formGap = dp(4), entryGap = dp(8);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> s = mData.getSet(i);
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            total += s.getColors().size() * (dp(s.getFormSize()) + formGap) + mTextPaint.measureText(s.getLabel()) + entryGap;
        }
        float x = c.right - total + entryGap;
        float y = mLegend.isDrawInsideEnabled() ? c.bottom - pad : getHeight() - getPaddingBottom() - pad - mTextPaint.descent();
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> s = mData.getSet(i);
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            List<Integer> colors = s.getColors();
            mPaint.setStrokeWidth(dp(s.getFormLineWidth()));
            for (int color : colors) {
                mPaint.setColor(color);
                float formY = y - dp(mLegend.getTextSize()) / 3;
                canvas.drawLine(x, formY, x + dp(s.getFormSize()), formY, mPaint);
                x += dp(s.getFormSize()) + formGap;
            }
            canvas.drawText(s.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(s.getLabel()) + entryGap;
        }
    }
}
