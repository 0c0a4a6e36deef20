/*
 * Draws a translucent dark layer over its canvas with three circular see-through holes. A small
 * one sits near the top right, below Contant.statuheight. The other two sit near the bottom, at
 * the centres of the first and last of five equal columns. init reads the shared dimensions once,
 * and onDraw recomputes every centre from the canvas size. All holes are cut by a single XOR clip
 * before drawColor.
 */
package com.obsalin.app.stadiumslease.view.homecourseview1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.obsalin.app.stadiumslease.Contant;
import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.Utils;

public class HomeCourseview5 extends View {
    float jvmarginleft ;
    float jvmargintop;
    float jvwidth;
    float jvheight;
    float offset ;

    private Paint paint;
    private float radius;
    private float ovrlrx;
    private float ovrlry;
    private float radius2;
    /**
     * Two bottom holes share radius2 and ovrlry2 and differ only in x.
     */
    private float ovrlrx2right;
    private float ovrlrx2Left;
    private float ovrlry2;


    public HomeCourseview5(Context context) {
        super(context);
        init();
    }

    public HomeCourseview5(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCourseview5(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeCourseview5(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    void init(){
        offset = Utils.dip2px(getContext(),3);
        jvmarginleft = getResources().getDimension(R.dimen.dp_7);
        jvmargintop = getResources().getDimension(R.dimen.dp_188);
        jvwidth=getResources().getDimension(R.dimen.dp_52);
        jvheight = getResources().getDimension(R.dimen.dp_52);
        paint=new Paint();
        paint.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        float pageHeight = canvas.getHeight();
        float pageWidth = canvas.getWidth();
        radius = Utils.dip2px(getContext(), 15);
        // x is the dp_50 dimension in from the right edge, so it tracks the canvas width; y is the
        // Utils.dip2px value for 20 below Contant.statuheight.
        ovrlrx = pageWidth-getResources().getDimension(R.dimen.dp_50);
        ovrlry = Utils.dip2px(getContext(), 20)+ Contant.statuheight;
        radius2 = Utils.dip2px(getContext(), 20);
        // 4.5 and 0.5 fifths give the last and first column centres, 900 and 100 on a canvas 1000
        // wide.
        ovrlrx2right =  (float) ((pageWidth / 5f) * 4.5);
        ovrlrx2Left =  (float) ((pageWidth / 5f) * 0.5);
        ovrlry2 = pageHeight - Utils.dip2px(getContext(), 25);
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        Path path=new Path();
        // Only the top hole gets the offset ring; the two bottom holes use radius2 alone.
        path.addCircle(ovrlrx,ovrlry,radius+offset, Path.Direction.CCW);
        path.addCircle(ovrlrx2Left,ovrlry2,radius2, Path.Direction.CCW);
        path.addCircle(ovrlrx2right,ovrlry2,radius2, Path.Direction.CCW);
        // All three circles share one path, so a single XOR clip removes them from the area
        // drawColor fills.
        canvas.clipPath(path,Region.Op.XOR);
        canvas.drawColor(Color.parseColor("#aa000000"));
    }
}
