/*
 * Implemented by callers that need the openid; WXEntryActivity calls it.
 */
package com.obsalin.app.stadiumslease.wxapi;

/**
 * 第三方登录拿到openid后的回调
 */
public interface OpenIDListen {
    void loginSucces(String openid);
}
