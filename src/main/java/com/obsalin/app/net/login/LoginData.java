/*
 * Login response that adds the user's id and session token, both read-only, to the fields of
 * BaseMeassage.
 */
package com.obsalin.app.net.login;

import com.obsalin.app.net.BaseMeassage;

public class LoginData extends BaseMeassage {
    private String myid;
    private String usertoken;

    public String getMyid() {
        return myid;
    }

    public String getUsertoken() {
        return usertoken;
    }
}
