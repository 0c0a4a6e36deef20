/*
 * Holds app-wide static state and constants. This includes location strings that default to "0",
 * screen and status-bar sizes, the current user info, a single openid listener slot, cache keys
 * and integer request codes. LoginActivity fills the listener slot before a WeChat login and
 * clears it inside the callback.
 */
package com.obsalin.app.stadiumslease;

import com.obsalin.app.net.login.UserInfo;
import com.obsalin.app.stadiumslease.wxapi.OpenIDListen;

public class Contant {

    public static String lat = "0";
    public static String lng = "0";


    public static int statuheight;//   手机状态栏高度
    public static int screenHeight, screenwidth;
    public static UserInfo userInfo;// 用户信息
    /**
     * There is one slot for the whole process. Setting a listener replaces any earlier one, and
     * setting null clears it.
     */
    private static OpenIDListen openIDListen;// QQWBwechat 3方接入返回openid接口

    public static void setOpenIDListen(OpenIDListen openIDListen) {
        Contant.openIDListen = openIDListen;

    }

    public static OpenIDListen getOpenIDListen() {
        return openIDListen;
    }


    /**
     * LoginActivity uses these two keys with CacheUtils.putString to store the login token and
     * user id.
     */
    public static final String CACHEUSERTOKEN = "usertoken";
    public static final String CACHEMYID = "myid";
    public static final String INTENT_INT_INDEX = "intent_int_index";

    public static final int ADDBAOMINGCODE = 111;
    public static final int ADDBAOMINGEDITCODE = 222;
    public static final int ADDBAOMINGGROUPCODE = 333;
    public static final int ADDBAOMING6ADDRESS = 1234;
    public static final int ADDBAOMING6SELECTACT = 1235;
    public static final int ADDBAOMING5GROUPCODE = 3234;
    public static final String ISFRIST = "frist";


}
