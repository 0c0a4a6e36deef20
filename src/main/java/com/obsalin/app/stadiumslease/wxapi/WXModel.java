/*
 * Plain public key and value pair with no behavior.
 */
package com.obsalin.app.stadiumslease.wxapi;

/**
 * 微信签名参数（键值对）
 */
public class WXModel {
    public String key;
    public String value;
}
