/*
 * Runtime permission helper. Each get method checks a fixed group of permissions; if any one is
 * missing, it requests the whole group and returns false, and true means all are already granted.
 * When the system answers, the activity passes the result to onRequestPermissionsResult, which
 * splits it into granted and denied lists and calls the callbacks. The same requestCode is passed
 * through so the caller can tell requests apart.
 */
package com.obsalin.app.stadiumslease.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限：已有全部权限返回true，否则申请整组权限，结果经onRequestPermissionsResult回调
 */
public class PermissionUtil {

    /**
     * Receive the split result; one request may call either method or both.
     */
    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    public static boolean getExternalStoragePermissions(Activity activity, int requestCode) {
        return requestPermissions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean getCameraPermissions(Activity activity, int requestCode) {
        return requestPermissions(activity, requestCode, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean getLocationPermissions(Activity activity, int requestCode) {
        return requestPermissions(activity, requestCode, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        // Stops at the first missing permission and requests the full array, including the
        // permissions already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  OnRequestPermissionsResultCallbacks callBack) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Assumes grantResults matches permissions index for index; an empty array calls neither
        // callback.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Example: camera granted and both storage permissions denied calls onPermissionsGranted
        // with isAllGranted false, then onPermissionsDenied with isAllDenied false.
        if (!granted.isEmpty()) {
            callBack.onPermissionsGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callBack.onPermissionsDenied(requestCode, denied, granted.isEmpty());
        }
    }
}
