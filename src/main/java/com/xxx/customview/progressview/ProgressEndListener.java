/*
 * Callback that Progress runs when its END steps reach maxProgress.
 */
package com.xxx.customview.progressview;

public interface ProgressEndListener {
    void progressEnd();
}
