/*
 * Activity order record parsed by Gson. Every value is a string except baomingxinxi, and each
 * field stays null when its key is absent.
 */
package com.obsalin.app.net.act;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes baomingxinxi, which Gson fills with an ArrayList
 * that is itself Serializable.
 */
public class ACTDinddanitem implements Serializable {
    private String id;
    private String orderid;
    private String activityid;
    private String title;
    private String summary;
    private String ico;
    private String realname;
    private String sex;
    private String age;
    private String phonenum;
    private String shijian;
    private String startdt;
    private String enddt;
    private String state;
    /**
     * Prices and the view count are kept as text, so any arithmetic needs parsing by the caller.
     */
    private String totalprice;
    private String unitprice;
    private String viewamount;
    private String applytempleteid;
    private String activitytiem;
    /**
     * Unlike the getList methods of the list wrappers, this list is never created lazily, so
     * getBaomingxinxi returns null when the key is absent.
     */
    private List<String> baomingxinxi;

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getActivityid() {
        return activityid;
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

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getPhonenum() {
        return phonenum;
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

    public String getTotalprice() {
        return totalprice;
    }

    /**
     * Only totalprice, activitytiem and baomingxinxi have setters, so these three can be changed
     * locally after parsing while the rest stay as received.
     */
    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public String getViewamount() {
        return viewamount;
    }

    public String getApplytempleteid() {
        return applytempleteid;
    }

    public String getActivitytiem() {
        return activitytiem;
    }

    public void setActivitytiem(String activitytiem) {
        this.activitytiem = activitytiem;
    }

    public List<String> getBaomingxinxi() {
        return baomingxinxi;
    }

    public void setBaomingxinxi(List<String> baomingxinxi) {
        this.baomingxinxi = baomingxinxi;
    }
}
