/*
 * Read-only user profile response: account, avatar, nickname and real name, sex and body data, on
 * top of BaseMeassage.
 */
package com.obsalin.app.net.login;

import com.obsalin.app.net.BaseMeassage;

public class UserInfo extends BaseMeassage {
    private String account;
    private String avatar;
    private String nickname;
    private String realname;
    private String sex;
    /**
     * Age, height and weight are text, so numeric use needs parsing and a fallback for empty or
     * malformed values.
     */
    private String age;
    private String height;
    private String weight;

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}
