/*
 * A ListView measured against an AT_MOST height of a very large size, so it takes the height of
 * all its items instead of a bounded height.
 */
package com.obsalin.app.stadiumslease.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MYListView extends ListView implements NestedScrollingChild {
    public MYListView(Context context) {
        super(context);
    }
    public MYListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MYListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(21)
    public MYListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same shifted size as MYGridView, so the size fits the 30 bits a MeasureSpec
        // leaves for size next to the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
