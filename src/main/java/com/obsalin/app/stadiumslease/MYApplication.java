/*
 * Application entry point. It keeps a static application context for helpers such as ToastUtil,
 * starts JPush push, and replaces the VM policy before any screen opens.
 */
package com.obsalin.app.stadiumslease;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;

public class MYApplication extends Application {

    /**
     * Set only in onCreate; getMcontext returns null until then.
     */
    private static Context mcontext;

    public static Context getMcontext() {
        return mcontext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so later setup can already use it. It is the application context, so no
        // activity is kept alive by it.
        mcontext = getApplicationContext();
        //推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // 裁剪图片时传的是file://的Uri，7.0以上不放开会抛FileUriExposedException
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
