/*
 * Response message that carries one url string on top of BaseMeassage's fields.
 */
package com.obsalin.app.stadiumslease.login;

import com.obsalin.app.net.BaseMeassage;

public class UpImage extends BaseMeassage {
    private String url;

    public String getUrl() {
        return url;
    }
}
