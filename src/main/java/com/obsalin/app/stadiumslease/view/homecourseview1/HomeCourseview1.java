/*
 * Draws a translucent dark layer over its whole canvas and leaves two see-through holes. One is a
 * circle near the bottom edge at the centre of the fourth of five equal columns. The other is a
 * pill-shaped band made from two end circles and the rectangle between them. Sizes come from
 * dimension resources read once in init, plus the canvas size and Contant.statuheight read on each
 * draw. The holes are cut by narrowing the clip before the single drawColor call.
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

public class HomeCourseview1 extends View {
    float jvmarginleft ;
    float jvmargintop;
    float jvwidth;
    float jvheight;
    float offset ;

    private Paint paint;
    /**
     * Recomputed in each onDraw from the canvas size, so they follow size changes.
     */
    private float radius;
    private float ovrlrx;
    private float ovrlry;


    public HomeCourseview1(Context context) {
        super(context);
        init();
    }

    public HomeCourseview1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCourseview1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeCourseview1(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    void init(){
        offset = Utils.dip2px(getContext(),5);
        jvmarginleft = getResources().getDimension(R.dimen.dp_25);
        // The band's top edge is the dp_136 dimension plus the Utils.dip2px value for 44; onDraw
        // adds Contant.statuheight to it.
        jvmargintop = getResources().getDimension(R.dimen.dp_136)+Utils.dip2px(getContext(),44);
        jvwidth=getResources().getDimension(R.dimen.dp_155);
        jvheight = getResources().getDimension(R.dimen.dp_40);
        paint=new Paint();
        paint.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        float pageHeight = canvas.getHeight();
        float pageWidth = canvas.getWidth();
        radius = Utils.dip2px(getContext(), 20);
        // The circle sits at 3.5 fifths of the width, so x is 700 on a canvas 1000 wide; y is the
        // Utils.dip2px value for 25 above the bottom.
        ovrlrx = (float) ((pageWidth / 5f) * 3.5);
        ovrlry = pageHeight - Utils.dip2px(getContext(), 25);
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        Path path=new Path();
        path.addCircle(ovrlrx,ovrlry,radius, Path.Direction.CCW);
        // 两端的圆与中间的矩形组成圆角矩形的镂空区域
        float endRadius = jvheight/2+offset;
        // The band is the jvwidth by jvheight box grown by offset on every side. The end circles
        // have radius jvheight/2 + offset and sit jvwidth - jvheight apart, so the right edge
        // lands at jvmarginleft + jvwidth + offset. For jvheight 40 and offset 5, the band is 50
        // tall.
        float left = jvmarginleft-offset;
        float top = jvmargintop+Contant.statuheight-offset;
        float leftCenterX = left+endRadius;
        float centerY = top+endRadius;
        path.addCircle(leftCenterX, centerY, endRadius, Path.Direction.CCW);
        path.addCircle(jvwidth+leftCenterX-jvheight, centerY, endRadius, Path.Direction.CCW);
        // XOR with the full clip removes the three circles, leaving the canvas minus those holes.
        canvas.clipPath(path,Region.Op.XOR);
        Path path1=new Path();
        float bottom = endRadius*2+top;
        path1.addRect(leftCenterX, top, jvwidth+leftCenterX-jvheight, bottom, Path.Direction.CW);
        // The union first adds the whole middle rectangle back, including the parts it shared with
        // the end circles, so the XOR below removes it in one piece; XOR alone would restore the
        // overlapping halves of the end circles.
        canvas.clipPath(path1,Region.Op.UNION);
        Path path2=new Path();
        path2.addRect(leftCenterX, top, jvwidth+leftCenterX-jvheight, bottom, Path.Direction.CW);
        canvas.clipPath(path2,Region.Op.XOR);
        // Only the clipped area is filled, so the holes stay clear and show whatever lies beneath
        // this view.
        canvas.drawColor(Color.parseColor("#aa000000"));
    }
}
