/*
 * PopupWindow whose showAsDropDown, on API 24 and later, sets the height to the space between the
 * anchor's bottom and the screen bottom.
 */
package com.obsalin.app.stadiumslease.view;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 7.0以上showAsDropDown时MATCH_PARENT的高度会盖住锚点，改成锚点下方剩余的高度
 */
public class MyPopWindow extends PopupWindow {

    public MyPopWindow(Activity activity) {
        super(activity);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a screen height of 1920 px with the anchor's bottom at 400 gives 1520 px;
            // below API 24 the height is left as set.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
