/*
 * Draws a translucent dark layer over its whole canvas with one circular see-through hole, cut out
 * by an XOR clip before drawColor. The hole sits at the centre of the first of four equal columns
 * spanning the width between two jvmarginleft margins. Its top is set from the dp_188 dimension,
 * Contant.statuheight and a fixed Utils.dip2px amount. init reads the dimensions once, and onDraw
 * recomputes positions from the current canvas width.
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

public class HomeCourseview2 extends View {
    float jvmarginleft ;
    float jvmargintop;
    float jvwidth;
    float jvheight;
    float offset ;

    private Paint paint;
    private float radius;
    private float ovrlrx;
    private float ovrlry;


    public HomeCourseview2(Context context) {
        super(context);
        init();
    }

    public HomeCourseview2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCourseview2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeCourseview2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        canvas.getHeight();
        float pageWidth = canvas.getWidth();
        radius = Utils.dip2px(getContext(), 26);
        // Each column is (pageWidth - 2*jvmarginleft)/4 wide, and this takes half of one past the
        // margin: with width 1080 and margin 20, 1040/8 = 130, so x = 150.
        ovrlrx = ((pageWidth-jvmarginleft*2)/4/2)+jvmarginleft;
        // Adding radius puts the centre one radius below the computed top line, so that line is
        // the circle's top before the offset ring is added.
        ovrlry = jvmargintop + Utils.dip2px(getContext(), 44)+ Contant.statuheight+radius;
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        Path path=new Path();
        // offset widens the hole past radius by a thin ring, and XOR against the full clip removes
        // the circle from the area drawColor fills.
        path.addCircle(ovrlrx,ovrlry,radius+offset, Path.Direction.CCW);
        canvas.clipPath(path,Region.Op.XOR);
        canvas.drawColor(Color.parseColor("#aa000000"));
    }
}
