/*
 * Entry with id, cdname and pices strings, which Gson reads from keys spelled exactly like the
 * fields.
 */
package com.obsalin.app.net.cg;

public class ChuangDIINFo {
    private String id;
    private String cdname;
    private String pices;

    public String getId() {
        return id;
    }

    public String getCdname() {
        return cdname;
    }

    public String getPices() {
        return pices;
    }
}
