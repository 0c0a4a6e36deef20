/*
 * Shows a short toast from any thread, using the application context kept by MYApplication.
 */
package com.obsalin.app.net.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obsalin.app.stadiumslease.MYApplication;

public class ToastUtil {

    public static void toastText(final String text) {
        // On the main thread the toast is shown at once. From any other thread it is posted to the
        // main looper, because a toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MYApplication.getMcontext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MYApplication.getMcontext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
