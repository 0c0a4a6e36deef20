/*
 * Detects a screen notch through several vendor-specific checks and pads a layout so landscape
 * content stays clear of it. Each check catches its own failure and returns false or a zero size
 * instead of throwing. onConfigurationChanged picks the notch size from the type argument and pads
 * the left or right side according to rotation.
 */
package com.obsalin.app.stadiumslease;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;
import android.widget.LinearLayout;

/**
 * 刘海屏适配：各厂商判断刘海的方法
 */
public class NotchPhoneUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 27 dp at density 3.0 gives
        // 81.5, stored as 81.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean HasNotchVivo(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("android.util.FtFeature");
            // The reflected method is static, so the receiver passed to invoke is ignored.
            return (Boolean) c.getMethod("isFeatureSupport", int.class).invoke(c, 0x00000020);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasNotchAtHuawei(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) c.getMethod("hasNotchInScreen").invoke(c);
        } catch (Exception e) {
            return false;
        }
    }

    //获取刘海尺寸：width、height
    public static int[] getNotchSizeAtHuawei(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (int[]) c.getMethod("getNotchSize").invoke(c);
        } catch (Exception e) {
            // Any reflection failure yields {0, 0}, so type 2 then pads by 0.
            return new int[]{0, 0};
        }
    }

    public static boolean HasNotchOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean HasNotchXiaoMi() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // SystemProperties is a hidden class, reached by reflection. Only a value of exactly 1
            // counts as a notch, and a missing property reads as 0.
            return (Integer) c.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the dimension resource is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 横屏时给内容让出刘海所在的一侧，竖屏时恢复
     */
    public static void onConfigurationChanged(Activity activity, boolean isNotch, int type, LinearLayout layout) {
        if (!isNotch) {
            return;
        }
        int notch;
        // Type 1 uses a fixed 27 dp, type 2 the height element of the reflected notch size, type 3
        // a fixed 80 px, and any other type the status bar height.
        switch (type) {
            case 1:
                notch = dp2px(activity, 27);
                break;
            case 2:
                notch = getNotchSizeAtHuawei(activity)[1];
                break;
            case 3:
                notch = 80;
                break;
            default:
                notch = getStatusBarHeight(activity);
                break;
        }
        // Outside landscape all padding is cleared, including any padding the layout had before.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            layout.setPadding(0, 0, 0, 0);
        } else if (activity.getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_270) {
            layout.setPadding(0, 0, notch, 0);
        } else {
            layout.setPadding(notch, 0, 0, 0);
        }
    }
}
