/*
 * Mutable reply holding the replier's real name and the reply text, the form in which replies are
 * kept under a PinglunInfo.
 */
package com.obsalin.app.net.pinglun;

public class PinglunReply {
    private String realname;
    private String matter;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }
}
