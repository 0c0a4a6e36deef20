/*
 * Draws a spinning white gradient ring with a dot at its bright end and a percent label centred on
 * the canvas. Each draw polls Progress and raises the shown number by one when the polled value is
 * higher. It also turns the canvas further, by 10 degrees per frame while the number climbs and 2
 * while it waits. Nothing moves until startProgress is called. progressEnd forwards the finishing
 * listener to Progress.
 */
package com.xxx.customview.progressview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;

public class RingProgress {
    private static final int MIN_ALPHA = 30;
    private static final int MAX_ALPHA = 255;
    private static final int RED = 255;
    private static final int GREEN = 255;
    private static final int BLUE = 255;
    /**
     * The colors are spread evenly around the sweep: opaque at 0 degrees, faint by 180 degrees,
     * and faint through 360 degrees.
     */
    private static int[] doughnutColors = new int[] {
            Color.argb(MAX_ALPHA, RED, GREEN, BLUE),
            Color.argb(MIN_ALPHA, RED, GREEN, BLUE),
            Color.argb(MIN_ALPHA, RED, GREEN, BLUE)
    };

    /**
     * For example, a 200 px tall canvas gives raduis 90, a ring radius of 58.5 and a stroke width
     * of 10.8.
     */
    private static final float doughnutRaduisPercent = 0.65f;
    private static final float doughnutWidthPercent = 0.12f;


    float raduis;
    float ringWidth = 20;
    float width;

    float centerX;
    float centerY;
    Paint ringpaint;
    Paint bgpaint;

    Progress progress;

    /**
     * The shown percent rises by at most one per draw, so the label counts up instead of jumping.
     */
    int progressnum = 0;
    public int progressTextSize;

    boolean isstopprogress = false;

    private boolean isStart = false;

    int sweepAngle = 360;
    int startAngle = 0;

    /**
     * Spin angle in degrees, which the canvas is turned back by before the ring is drawn.
     */
    float curentRadius;
    /**
     * Degrees added per frame: 4 before the first polled draw, then 10 or 2.
     */
    float xuanzhuanRadius;


    public RingProgress(int w, int h){
        width  = w;
        // The ints are halved before conversion to float, so an odd size puts the centre half a
        // pixel up or left.
        centerX = w/2;
        centerY = h/2;
        raduis = centerY - ringWidth/2;

        bgpaint = new Paint();
        bgpaint.setAntiAlias(true);
        bgpaint.setStyle(Paint.Style.STROKE);
        bgpaint.setStrokeWidth(ringWidth);
        bgpaint.setColor(Color.BLUE);

        ringpaint = new Paint();
        ringpaint.setAntiAlias(true);
        ringpaint.setStyle(Paint.Style.STROKE);
        ringpaint.setStrokeWidth(ringWidth);
        ringpaint.setColor(Color.RED);

        progress = new Progress();

        curentRadius = 0;
        xuanzhuanRadius = 4;
    }

    public  void startProgress(){
        isStart = true;
    }

    public void draw(Canvas canvas){


        if(isStart){
            // Polling happens once per frame, so the Progress step gap is checked at frame rate.
            if(progress.getProgress()>progressnum){
                progressnum++;
                isstopprogress = false;
                xuanzhuanRadius = 10;
            }else{
                isstopprogress = true;
                xuanzhuanRadius = 2;
            }
        }

        drawText(canvas, progressnum);

        // The label was drawn before this rotation, so only the ring spins.
        canvas.rotate(-curentRadius, centerX, centerY);

        // At 360 or more the angle drops by 360 instead of advancing; for example, 358 becomes 368
        // and then 8 on the next frame.
        if(curentRadius >= 360){
            curentRadius -= 360;
        }else{
            curentRadius += xuanzhuanRadius;
        }

        canvas.save();

        canvas.restore();
        canvas.save();

        // With the origin at the centre, the oval, the SweepGradient at (0, 0) and the dot all use
        // centre-relative coordinates.
        canvas.translate(centerX, centerY);
        float largeRadius = raduis * doughnutRaduisPercent;
        float width = raduis * doughnutWidthPercent;
        RectF bigOval = new RectF(-largeRadius, -largeRadius, largeRadius, largeRadius);

        ringpaint.setStrokeWidth(width);
        ringpaint.setStyle(Paint.Style.STROKE);
        ringpaint.setShader(new SweepGradient(0, 0, doughnutColors, null));

        canvas.drawArc(bigOval, startAngle, sweepAngle, false, ringpaint);
        bgpaint.setStyle(Paint.Style.FILL);
        bgpaint.setColor(Color.argb(MAX_ALPHA, RED, GREEN, BLUE));
        // The dot's diameter equals the stroke width, and it sits at angle 0, where the gradient
        // is opaque.
        canvas.drawCircle(largeRadius, 0, width / 2, bgpaint);

        canvas.restore();

    }

    public void drawText(Canvas canvas, int precent){
        Paint bgpaint = new Paint();
        String text = precent*100/100 + "%";
        bgpaint.setColor(Color.WHITE);
        bgpaint.setTextSize(progressTextSize);
        bgpaint.setStrokeWidth(0);
        Rect bounds = new Rect();
        bgpaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.save();
        // Centred on the ring: half the width across, half the height (centerY) down.
        canvas.drawText(text, width / 2 - bounds.width()/2, centerY + bounds.height()/2, bgpaint);
        canvas.restore();
    }

    /**
     * Forwarding makes the next due step of Progress run toward maxProgress.
     */
    public void progressEnd(ProgressEndListener progressEndListener){
        if(progress != null){
            progress.StateEnd(progressEndListener);
        }
    }
}
