/*
 * Process-wide static state: login identifiers and tokens set at runtime, the status bar height,
 * and endpoint addresses. None of the fields is final, so any code can reassign them. The login
 * values stay null until assigned, and SCSTUTAS stays 0 until set. CreatOderAct.creatOerdact reads
 * MyID at the moment it builds its request.
 */
package com.obsalin.app.net;

/**
 * 登录状态与接口地址
 */
public class Constant {
    public static String MyID;
    public static String UserToken;
    public static String smsToken;
    public static String ImageCode;
    public static String ImageToken;
    /** 状态栏高度 */
    public static int SCSTUTAS;
    /** 版本检查 */
    public static String GETVERSION = "http://sys.venue.example/api/app/version";
    /** 萤石云 token */
    public static String NETHIKANGTOKEN = "http://sys.venue.example/api/camera/eztoken";
    /** 乐橙云 token */
    public static String NETLCTOKEN = "http://sys.venue.example/api/camera/lctoken";
}
