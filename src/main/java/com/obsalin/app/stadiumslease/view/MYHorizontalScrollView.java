/*
 * A HorizontalScrollView that passes every change in scroll position to one optional listener,
 * after the base class has handled the change. The listener receives this view together with the
 * new and the old offsets.
 */
package com.obsalin.app.stadiumslease.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MYHorizontalScrollView extends HorizontalScrollView {

private int myscrolly;
//接口的对象；
private OnMyOnScrollChangedListener onMyOnScrollChangedListener;
    public MYHorizontalScrollView(Context context) {
        super(context);

    }

    public MYHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MYHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @TargetApi(21)
    public MYHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, only the base scroll behaviour runs.
        if(onMyOnScrollChangedListener != null){
            onMyOnScrollChangedListener.onScrollChange(this, l, t, oldl, oldt);

        }
    }
    //滚动状态改变时，给予回调接口。

    public void setOnMyOnScrollChangedListener(OnMyOnScrollChangedListener onMyOnScrollChangedListener) {
        // Holds a single listener; each call replaces the previous one, and null stops the
        // callbacks.
        this.onMyOnScrollChangedListener = onMyOnScrollChangedListener;
    }

    public int getMyscrolly() {
        return myscrolly;
    }

    //自定义接口
    public interface OnMyOnScrollChangedListener{
        /**
         * x and y are the new scroll offsets and oldx and oldy the previous ones, as passed to
         * onScrollChanged.
         */
        void onScrollChange(View view, int x, int y, int oldx, int oldy);

    }
}
