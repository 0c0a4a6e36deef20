// Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso): no Weibo sign-in service here, so authorize
// reports an error and never signs anyone in.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("微博登录服务不可用"));
    }

    /**
     * Empty here; the SDK's version passes the sign-in activity result on to the listener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
