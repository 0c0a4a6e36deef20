/*
 * Draws an image clipped to a rectangle whose four corners each have their own radius, read from
 * the Custom_Round_Image_View attributes. init reads the radii, onLayout caches the view size, and
 * onDraw builds the clip path from both before the image draws inside it. If the corners don't fit
 * the size, the image is drawn unclipped.
 */
package com.obsalin.app.stadiumslease.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.obsalin.app.stadiumslease.R;
import com.obsalin.app.stadiumslease.utils.Utils;

public class RoundImageView extends android.support.v7.widget.AppCompatImageView {

    //图片的宽高
    float width,height;

    // 圆角
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    private int radius;

    /**
     * Set in the three-argument constructor before init runs, because init uses it both as the
     * attribute default and to spot corners left unset; every other constructor chains into that
     * one.
     */
    private int defaultRadius;

    /**
     * Each constructor in the chain calls init, so creating from code runs it three times and from
     * XML twice; every call reads the same attributes and yields the same values.
     */
    public RoundImageView(Context context) {
        this(context,null);
        init(context,null);
    }



    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultRadius=Utils.dip2px(getContext(),2);
        init(context,attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        init(context,attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // clipPath isn't supported on hardware-accelerated canvases before API 18, so older
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(AppCompatImageView.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // 属性下标：0 radius, 1 左上, 2 右上, 3 右下, 4 左下
        radius  = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_round_0_radius, defaultRadius);
        leftTopRadius  = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_round_1_left_top, defaultRadius);
        rightTopRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_round_2_right_top, defaultRadius);
        rightBottomRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_round_3_right_bottom, defaultRadius);
        leftBottomRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_round_4_left_bottom, defaultRadius);
        // A corner still at the default takes the shared radius: with radius 8dp and only
        // right_top set, the other three corners become 8dp. A corner set to exactly the default
        // can't be told apart and also takes radius.
        if(defaultRadius == leftTopRadius) leftTopRadius = radius;//为默认值的时候，赋值为radius的值
        if(defaultRadius == rightTopRadius) rightTopRadius = radius;
        if(defaultRadius == rightBottomRadius) rightBottomRadius = radius;
        if(defaultRadius == leftBottomRadius) leftBottomRadius = radius;
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆角之和大于图片宽高时不进行裁剪
        if(width < Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius)) {
            super.onDraw(canvas);
            return;
        }
        if(height <= Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius)) {
            super.onDraw(canvas);
            return;
        }
        // The path runs clockwise from the end of the top-left corner, and each corner is a
        // quadratic curve whose control point is the view's real corner.
        Path path = new Path();
        path.moveTo(leftTopRadius, 0);
        path.lineTo(width - rightTopRadius, 0);
        path.quadTo(width, 0, width, rightTopRadius);
        path.lineTo(width, height - rightBottomRadius);
        path.quadTo(width, height, width - rightBottomRadius, height);
        path.lineTo(leftBottomRadius, height);
        path.quadTo(0, height, 0, height - leftBottomRadius);
        path.lineTo(0, leftTopRadius);
        path.quadTo(0, 0, leftTopRadius, 0);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
