/*
 * Static helpers for Progress: bounded random ints and floats drawn from one time-seeded
 * generator, a pause check that is true about one time in twenty, and a single shared Paint.
 */
package com.xxx.customview.progressview;

import android.graphics.Paint;

import java.util.Random;

public class CommonUtil {

    private static final Random RANOOM = new Random(System.currentTimeMillis());
    private static final Paint PAINT = new Paint();

    /**
     * nextInt(max + 1) includes max, so random(3) gives 0, 1, 2 or 3.
     */
    public static int random(int max){
        return RANOOM.nextInt(max + 1);
    }

    public static int random (int min, int max){
        if(min > max){
            // Swapped bounds still give a value between them; for example, random(5, 3) returns 3
            // plus 0 to 2.
            return max + random(min - max);
        }else{
            return min + random(max - min);
        }
    }

    public static float random (float min, float max){
        float dis = (max - min);
        return min + RANOOM.nextFloat() * (dis);
    }

    /**
     * 5%几率为true
     */
    public static boolean isZore(){
        // True only for draws 96 to 100, which are five of the 101 equally likely values.
        return CommonUtil.random(0, 100) > 95;
    }

    public static Paint getPaint(){
        return PAINT;
    }
}
