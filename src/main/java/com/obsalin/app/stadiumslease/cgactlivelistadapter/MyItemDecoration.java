/*
 * Gives each list item 15 pixels of space left and right and 1 pixel below, with none above.
 */
package com.obsalin.app.stadiumslease.cgactlivelistadapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // 左右各留15像素，底部留1像素作分隔线
            outRect.set(15, 0, 15, 1);

    }
}
