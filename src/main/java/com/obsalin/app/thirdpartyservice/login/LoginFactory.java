/*
 * Mutable parameter holder for a third-party login: activity, platform action string and success
 * callback, read by LoginHelper.factoty and the login classes.
 */
package com.obsalin.app.thirdpartyservice.login;

import android.app.Activity;

/**
 * 第三方登录参数：action为登录平台（WEIXIN 微信，QQ，WEIBO 微博）
 */
public class LoginFactory {

    private Activity context;
    /**
     * LoginHelper compares it with "QQ" and "WEIBO"; any other value, null included, selects
     * WeChat.
     */
    private String action;
    private LoginSucsses loginSucsses;

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public LoginSucsses getLoginSucsses() {
        return loginSucsses;
    }

    public void setLoginSucsses(LoginSucsses loginSucsses) {
        this.loginSucsses = loginSucsses;
    }

    /**
     * QQ、微博登录成功返回openid
     */
    public interface LoginSucsses {
        void sucsses(String openid);
    }
}
