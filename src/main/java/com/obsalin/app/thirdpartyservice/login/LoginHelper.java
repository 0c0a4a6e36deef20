/*
 * Base for the platform logins; factoty picks the subclass from the action and stores the factory
 * in it before returning, so login() can read the activity and the callback.
 */
package com.obsalin.app.thirdpartyservice.login;

/**
 * 按LoginFactory的平台选出登录方式
 */
public abstract class LoginHelper {

    protected LoginFactory factory;

    public static LoginHelper factoty(LoginFactory factory) {
        LoginHelper helper;
        if ("QQ".equals(factory.getAction())) {
            helper = new QQLogin();
        } else if ("WEIBO".equals(factory.getAction())) {
            helper = new WeiBoLogin();
        } else {
            helper = new WeiXinLogin();
        }
        helper.factory = factory;
        return helper;
    }

    public abstract void login();
}
