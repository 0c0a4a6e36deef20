/*
 * Describes one live-stream entry: ids, texts, image and play links, start time, counters, the
 * viewer's praise flag and a distance. It is Serializable, so a whole entry can travel in an
 * Intent or Bundle between screens. Only type, praiseamount, ispraise and videoname can be changed
 * once the entry is filled; the rest are read-only.
 */
package com.obsalin.app.net.cg;

import java.io.Serializable;

public class LiveInfo implements Serializable {
    private String id;
    private String stadiumid;
    private String title;
    private String summary;
    private String type;
    private String state;
    private String merchant;
    private String url;
    private String shareurl;
    private String picture;
    private String liveico;
    private String livetiem;
    private String startdt;
    /**
     * The view, comment and praise counters are kept as text, so any arithmetic has to parse them
     * first and cope with empty or non-numeric values.
     */
    private String viewamount;
    private String commentamount;
    private String praiseamount;
    private String ispraise;
    private String videoname;
    /**
     * The only numeric field; it stays 0.0 when no value was filled in.
     */
    private double getdistance;

    public String getId() {
        return id;
    }

    public String getStadiumid() {
        return stadiumid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getUrl() {
        return url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getPicture() {
        return picture;
    }

    public String getLiveico() {
        return liveico;
    }

    public String getLivetiem() {
        return livetiem;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getViewamount() {
        return viewamount;
    }

    public String getCommentamount() {
        return commentamount;
    }

    public String getPraiseamount() {
        return praiseamount;
    }

    /**
     * Lets callers change the shown praise count in place without reloading the entry.
     */
    public void setPraiseamount(String praiseamount) {
        this.praiseamount = praiseamount;
    }

    public String getIspraise() {
        return ispraise;
    }

    public void setIspraise(String ispraise) {
        this.ispraise = ispraise;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public double getGetdistance() {
        return getdistance;
    }
}
