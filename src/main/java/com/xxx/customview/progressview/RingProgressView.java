/*
 * Custom View that shows a RingProgress and redraws continuously. The ring is created on the first
 * onDraw, sized from that canvas. A start requested through setVisibility(VISIBLE) before then is
 * kept in isstart and applied when the ring is created. GONE stops drawing and drops the ring, so
 * the next draw builds a fresh one from 0. LoadEnd passes a finishing listener down through
 * RingProgress to Progress.
 */
package com.xxx.customview.progressview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.xxx.customview.R;

public class RingProgressView extends View{
    RingProgress ringProgress;

    /**
     * The text size is 40 with the one-argument constructor; otherwise it is the progressTextSize
     * attribute, or 30 when that attribute is unset.
     */
    int progresstextsize = 40;

    private boolean isProgress = true;

    boolean isstart = false;

    public RingProgressView(Context context) {
        super(context);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        progresstextsize = typedArray.getDimensionPixelSize(R.styleable.RingProgressView_progressTextSize, 30);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(!isProgress){
            return;
        }

        if(ringProgress == null){
            // The canvas size is read once, so a later size change keeps the old geometry until
            // the ring is rebuilt.
            ringProgress = new RingProgress(canvas.getWidth(), canvas.getHeight());
            if(isstart){
                ringProgress.startProgress();
                isstart = false;
            }
            // Copied once, so later changes to progresstextsize do not reach an existing ring.
            ringProgress.progressTextSize = progresstextsize;
        }

        ringProgress.draw(canvas);
        // Asking for another frame on every draw keeps the spin and the polling going without a
        // timer.
        postInvalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE falls to default and leaves isProgress and the ring unchanged.
        switch (visibility){
            case VISIBLE:
                isProgress = true;
                if(ringProgress != null){
                    ringProgress.startProgress();
                }else{
                    isstart = true;
                }
                invalidate();
                break;
            case GONE:
                isProgress = false;
                // The next VISIBLE therefore starts from a new Progress at 0.
                ringProgress = null;
                break;
            default:
                break;
        }
    }

    public void LoadEnd(ProgressEndListener progressEndListener){
        // Progress calls the listener without a null check when it completes, so null is refused
        // here.
        if(progressEndListener == null){
            System.err.print("LoadEnd(ProgressEndListener) is null");
            return;
        }
        // Before the first onDraw there is no ring, and the listener is dropped.
        if(ringProgress != null){
            ringProgress.progressEnd(progressEndListener);
        }
    }

}
