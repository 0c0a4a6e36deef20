// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth): no QQ sign-in service here, so login reports an error and
// never signs anyone in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ登录服务不可用", null));
        return -1;
    }

    /**
     * Always false here and the listener is never called; the SDK's version hands it the login
     * result.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
