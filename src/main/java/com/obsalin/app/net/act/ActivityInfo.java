/*
 * Activity record parsed by Gson. It serves as a list entry inside ACTData and, through
 * BaseMeassage, also as a full response with rsscode and msg.
 */
package com.obsalin.app.net.act;

import com.obsalin.app.net.BaseMeassage;

public class ActivityInfo extends BaseMeassage {
    private String id;
    private String relationid;
    private String title;
    private String summary;
    private String ico;
    private String picture;
    private String matter;
    private String addr;
    private String url;
    private String myid;
    /**
     * Price, counts and times are strings exactly as sent, so callers must parse them before doing
     * arithmetic or comparing dates.
     */
    private String price;
    private String shijian;
    private String startdt;
    private String enddt;
    private String state;
    private String viewamount;
    private String applytempleteid;
    /**
     * This is the only numeric field. Gson reads a JSON number into it and leaves 0.0 when the key
     * is absent, so a missing distance looks like zero. Its getter is getGetdistance because the
     * field is named getdistance.
     */
    private double getdistance;

    public String getId() {
        return id;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getIco() {
        return ico;
    }

    public String getPicture() {
        return picture;
    }

    public String getMatter() {
        return matter;
    }

    public String getAddr() {
        return addr;
    }

    public String getUrl() {
        return url;
    }

    public String getMyid() {
        return myid;
    }

    public String getPrice() {
        return price;
    }

    public String getShijian() {
        return shijian;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public String getState() {
        return state;
    }

    public String getViewamount() {
        return viewamount;
    }

    public String getApplytempleteid() {
        return applytempleteid;
    }

    public double getGetdistance() {
        return getdistance;
    }
}
