/*
 * Starts Weibo SSO authorization on the factory's activity and passes the returned uid, as the
 * openid, to the factory's callback. Exceptions show a toast, and cancel does nothing.
 */
package com.obsalin.app.thirdpartyservice.login;

import android.content.Intent;
import android.os.Bundle;

import com.obsalin.app.net.utils.ToastUtil;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 微博登录：以微博uid作为openid经LoginFactory.LoginSucsses返回
 */
public class WeiBoLogin extends LoginHelper {

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "YOUR_WEIBO_REDIRECT_URL";
    /**
     * Static so onActivityResultData can reach the handler of the latest login; it stays null
     * until login runs.
     */
    private static SsoHandler ssoHandler;

    @Override
    public void login() {
        final LoginFactory.LoginSucsses sucsses = factory.getLoginSucsses();
        ssoHandler = new SsoHandler(factory.getContext(), new AuthInfo(factory.getContext(), APP_KEY, REDIRECT_URL, "all"));
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                // A missing or empty uid, or no callback, reports nothing.
                String uid = values.getString("uid");
                if (sucsses != null && uid != null && !uid.equals("")) sucsses.sucsses(uid);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                ToastUtil.toastText("微博登录失败");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // Forwards the activity result to finish authorization; before any login the result is
        // ignored.
        if (ssoHandler != null) ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
}
