/*
 * Receives the SMS token once a verify request succeeds.
 */
package com.obsalin.app.stadiumslease.login;

public interface LoginNetCallBack {

    void YanZhengMa(String yanzhengmattoken);
}
