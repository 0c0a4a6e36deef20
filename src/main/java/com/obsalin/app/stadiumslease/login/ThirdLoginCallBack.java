/*
 * A single callback that signals a finished successful login.
 */
package com.obsalin.app.stadiumslease.login;

public interface ThirdLoginCallBack {
    void LoginSucess();
}
