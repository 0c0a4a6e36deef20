/*
 * Starts QQ login on the factory's activity and passes a non-empty openid from the completion JSON
 * to the factory's callback. Errors show a toast, and cancel does nothing.
 */
package com.obsalin.app.thirdpartyservice.login;

import android.content.Intent;

import com.obsalin.app.net.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录：openid经LoginFactory.LoginSucsses返回
 */
public class QQLogin extends LoginHelper {

    private static final String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Static so onActivityResultData can forward the result to the listener of the latest login.
     */
    private static IUiListener listener;

    @Override
    public void login() {
        final LoginFactory.LoginSucsses sucsses = factory.getLoginSucsses();
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                String openid = ((JSONObject) o).optString("openid");
                // An empty or absent openid, or no callback, reports nothing.
                if (sucsses != null && !openid.equals("")) sucsses.sucsses(openid);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.toastText("QQ登录失败");
            }

            @Override
            public void onCancel() {
            }
        };
        Tencent.createInstance(APP_ID, factory.getContext().getApplicationContext())
                .login(factory.getContext(), "all", listener);
    }

    /**
     * Must be called from the host activity's onActivityResult so QQ can deliver the login result
     * to the listener.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
