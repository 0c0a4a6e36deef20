/*
 * Common response envelope: Gson fills rsscode and msg, the response types in this package extend
 * it, and HttpConnect reads msg as the error text on non-200 replies.
 */
package com.obsalin.app.net;

import java.io.Serializable;

public class BaseMeassage implements Serializable {
    private String rsscode;
    private String msg;

    public String getRsscode() {
        return rsscode;
    }

    public void setRsscode(String rsscode) {
        this.rsscode = rsscode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
