/*
 * Read-only sign-up record with real name, phone, age and sex strings, each null when its key is
 * absent.
 */
package com.obsalin.app.net.act;

public class ActYIBaoming {
    private String realname;
    private String phonenum;
    private String age;
    private String sex;

    public String getRealname() {
        return realname;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }
}
