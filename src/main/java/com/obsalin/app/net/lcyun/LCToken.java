/*
 * Response that carries only a token string beyond the fields of BaseMeassage.
 */
package com.obsalin.app.net.lcyun;

import com.obsalin.app.net.BaseMeassage;

public class LCToken extends BaseMeassage {
    private String token;

    public String getToken() {
        return token;
    }
}
