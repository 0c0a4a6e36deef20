/*
 * Venue booking order record parsed by Gson; every field is a string and stays null when its key
 * is absent.
 */
package com.obsalin.app.net.cg;

import java.io.Serializable;

/**
 * Only String fields are held, so Java serialization carries the whole record.
 */
public class CGDinddanitem implements Serializable {
    private String id;
    private String orderid;
    private String stadiumid;
    private String stadiumtitle;
    private String title;
    private String addr;
    private String ico;
    private String orderrealname;
    private String ordertelphone;
    private String startdt;
    private String enddt;
    private String yudingshijian;
    /**
     * Prices and times are kept as text, so callers must parse them before doing arithmetic or
     * comparing dates.
     */
    private String totalprice;
    private String state;
    private String changdis;

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStadiumid() {
        return stadiumid;
    }

    public String getStadiumtitle() {
        return stadiumtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getAddr() {
        return addr;
    }

    public String getIco() {
        return ico;
    }

    public String getOrderrealname() {
        return orderrealname;
    }

    public String getOrdertelphone() {
        return ordertelphone;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public String getYudingshijian() {
        return yudingshijian;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getState() {
        return state;
    }

    /**
     * state and changdis are the only fields with setters, so these two can be updated locally
     * without reparsing.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getChangdis() {
        return changdis;
    }

    public void setChangdis(String changdis) {
        this.changdis = changdis;
    }
}
