/*
 * Draws a translucent dark layer over its canvas with two circular see-through holes cut by one
 * XOR clip. One sits at the centre of the third of four equal columns between the jvmarginleft
 * margins, at the same height HomeCourseview2 and HomeCourseview3 use. The other sits near the
 * bottom, at the centre of the middle one of five equal columns. Dimensions come from resources in
 * init, and positions are recomputed from the canvas size on every draw.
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

public class HomeCourseview4 extends View {
    float jvmarginleft ;
    float jvmargintop;
    float jvwidth;
    float jvheight;
    float offset ;

    private Paint paint;
    private float radius;
    private float ovrlrx;
    private float ovrlry;
    /**
     * Second hole's radius and centre, also recomputed on each draw.
     */
    private float radius2;
    private float ovrlrx2;
    private float ovrlry2;


    public HomeCourseview4(Context context) {
        super(context);
        init();
    }

    public HomeCourseview4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCourseview4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeCourseview4(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        radius = Utils.dip2px(getContext(), 26);
        // Five half-columns in from the left margin gives the third column's centre: with width
        // 1080 and margin 20, 130*5 + 20 = 670.
        ovrlrx = ((pageWidth-jvmarginleft*2)/4/2)*5+jvmarginleft;
        ovrlry = jvmargintop + Utils.dip2px(getContext(), 44)+ Contant.statuheight+radius;
        radius2 = Utils.dip2px(getContext(), 20);
        // At 2.5 fifths of the width this is the exact middle, 500 on a canvas 1000 wide; y is the
        // Utils.dip2px value for 25 above the bottom.
        ovrlrx2 =  (float) ((pageWidth / 5f) * 2.5);
        ovrlry2 = pageHeight - Utils.dip2px(getContext(), 25);
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        Path path=new Path();
        path.addCircle(ovrlrx,ovrlry,radius+offset, Path.Direction.CCW);

        path.addCircle(ovrlrx2,ovrlry2,radius2, Path.Direction.CCW);
        // Both circles share one path, so a single XOR clip removes both from the area drawColor
        // fills.
        canvas.clipPath(path,Region.Op.XOR);
        canvas.drawColor(Color.parseColor("#aa000000"));
    }
}
