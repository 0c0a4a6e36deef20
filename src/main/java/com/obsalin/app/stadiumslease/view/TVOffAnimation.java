/*
 * Plays a 700 ms switch-off effect that scales the view about its centre: for the first 80% of the
 * time the width grows to 1.5 times while the height collapses to 0.02, then the width shrinks to
 * zero.
 */
package com.obsalin.app.stadiumslease.view;

import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TVOffAnimation extends Animation {


    int w;
    int h;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        setDuration(700);
        w = width / 2;
        h = height / 2;
        setInterpolator(new AccelerateDecelerateInterpolator());
    }



        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();
            if (interpolatedTime < 0.8) {
                matrix.preScale((float) (1 + 0.5 * (interpolatedTime) / 0.8), (float) (1 - interpolatedTime / 0.8 + 0.02f), w, h);
            } else {
                // At 0.8 both branches give 1.5 by 0.02, so the motion doesn't jump.
                matrix.setScale((float) (7.5 * (1 - interpolatedTime)), 0.02f, w, h);
            }
    }
}
