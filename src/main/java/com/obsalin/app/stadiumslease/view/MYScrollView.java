/*
 * A NestedScrollView that reports each scroll change to one listener and, through a second
 * listener, the start and end of a scroll. The first change after idle fires onScrollStart and
 * posts scrollerTask. The task re-posts itself every delayMillis until no change has arrived for
 * over 100 ms, then fires onScrollEnd. lastScrollUpdate is the shared state: -1 means idle, and
 * any other value is the time of the latest change.
 */
package com.obsalin.app.stadiumslease.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class MYScrollView extends NestedScrollView {
private int myscrolly;
//接口的对象；
private OnMyOnScrollChangedListener onMyOnScrollChangedListener;
//接口的对象；
private OnMyonScrollStutasListener onMyonScrollStutasListener;

    public MYScrollView(Context context) {
        super(context);

    }

    public MYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MYScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first change after idle counts as a start; later changes just refresh the
        // timestamp.
        if(lastScrollUpdate==-1){
            if(onMyonScrollStutasListener != null){
                onMyonScrollStutasListener.onScrollStart();
                // The end-check task is posted once per scroll; it then re-posts itself until it
                // detects the end.
                postDelayed(scrollerTask,delayMillis);

            }
        }
        // Every change refreshes the timestamp, and the task measures quiet time against it.
        lastScrollUpdate=System.currentTimeMillis();
        if(onMyOnScrollChangedListener != null){
            onMyOnScrollChangedListener.onScrollChange(this, l, t, oldl, oldt);

        }
    }
    //滚动状态改变时，给予回调接口。

    public void setOnMyOnScrollChangedListener(OnMyOnScrollChangedListener onMyOnScrollChangedListener) {
        this.onMyOnScrollChangedListener = onMyOnScrollChangedListener;
    }

    public int getMyscrolly() {
        return myscrolly;
    }




    //自定义接口
    public interface OnMyOnScrollChangedListener{
        void onScrollChange(View view, int x, int y, int oldx, int oldy);

    }


    /**
     * Interval in ms between end checks.
     */
    private long delayMillis = 200;

    private long lastScrollUpdate = -1L;
    private Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // Example: last change at 1000 ms and a check at 1050 ms gives 50, which is not over
            // 100, so it re-checks at 1250 ms; that gives 250, so the scroll has ended.
            if (System.currentTimeMillis() - lastScrollUpdate > 100) {
                // Resetting to -1 lets the next change report a new start.
                lastScrollUpdate = -1L;
                if (onMyonScrollStutasListener != null) {
                    onMyonScrollStutasListener.onScrollEnd();
                }
            } else {
                postDelayed(this, delayMillis);
            }
        }
    };


    //滚动状态改变时，给予回调接口。
    public void setOnMyonScrollStutasListener(OnMyonScrollStutasListener onMyonScrollStutasListener) {
        // Holds one start/end listener; each call replaces the previous one.
        this.onMyonScrollStutasListener = onMyonScrollStutasListener;
    }

    //自定义接口
    public interface OnMyonScrollStutasListener{
        void onScrollStart();
        void onScrollEnd();

    }

}
