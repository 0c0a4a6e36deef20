/*
 * A GridView that measures at full content height: onMeasure replaces the height spec with AT_MOST
 * of a very large size, so every row is measured instead of fitting a bounded height.
 */
package com.obsalin.app.stadiumslease.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MYGridView extends GridView {
    public MYGridView(Context context) {
        super(context);
    }
    public MYGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MYGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(21)
    public MYGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec reserves for size,
        // since its top two bits hold the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
