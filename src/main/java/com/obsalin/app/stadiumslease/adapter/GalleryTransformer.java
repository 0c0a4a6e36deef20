/*
 * Scales ViewPager pages by their offset from the centre, shrinking them linearly down to a floor
 * of MIN_SCALE, and sets alpha from the same offset. MIN_SCALE is static, so each constructor call
 * replaces the floor for every instance.
 */
package com.obsalin.app.stadiumslease.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class GalleryTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ALPHA = 1.0f;
    private static float MIN_SCALE = 0.5f;

    public GalleryTransformer(float scale) {
        super();

        MIN_SCALE = scale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {

        // Pages more than one page width away get the floor scale and an alpha of 1.
        if (position < -1 || position > 1) {
            page.setAlpha(1);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 0) {
            // For positions from -1 to 0 this gives 1 up to 2; for example, -0.5 gives 1.5.
            page.setAlpha((1 + position) * MAX_ALPHA + 1);
            // Scale shrinks linearly with distance but never below MIN_SCALE. With 0.5, position
            // -0.3 gives 0.7 and -0.8 gives 0.5.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha((1 - position) * MAX_ALPHA + 1);
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
