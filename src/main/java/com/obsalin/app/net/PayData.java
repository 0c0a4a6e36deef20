/*
 * Payment response that carries one paydata string from the server.
 */
package com.obsalin.app.net;

public class PayData extends BaseMeassage {
    private String paydata;

    public String getPaydata() {
        return paydata;
    }
}
