/*
 * Venue record parsed by Gson. It serves as a list entry in CGData and, through BaseMeassage, also
 * as a full response with rsscode and msg. All values are strings except getdistance, and each
 * field stays null when its key is absent.
 */
package com.obsalin.app.net.cg;

import com.obsalin.app.net.BaseMeassage;

/**
 * The field names are the JSON keys, so renaming any field, however it is spelled, stops Gson from
 * filling it.
 */
public class ChuangGuaninfo extends BaseMeassage {
    private String id;
    private String relationid;
    private String title;
    private String summary;
    private String addr;
    private String telphone;
    private String url;
    private String ico;
    private String maxico;
    private String picture;
    private String chuangdifengbu;
    private String changguansheshi;
    private String chuangguanfuwu;
    private String typeid;
    private String price;
    /**
     * Coordinates are strings, so they must be parsed before any numeric use.
     */
    private String lat;
    private String lng;
    /**
     * Gson fills this from a JSON number and leaves 0.0 when the key is missing, so an absent
     * distance reads as zero.
     */
    private double getdistance;
    private String passengerflow;
    /**
     * Counts and statistics are kept as the text the server sent, so callers must parse them
     * before comparing or summing.
     */
    private String yuyueamount;
    private String todayfitness;
    private String yearfitness;
    private String thismonthaverage;
    private String thismonthmax;
    private String daymax;
    private String galleryful;
    private String openinghours;
    private String openstandard;
    private String physiquetest;
    private String skilltraining;
    private String sportsactivitiesamount;
    private String sportsactivitiesapplyamount;
    private String sportslecture;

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

    public String getAddr() {
        return addr;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getUrl() {
        return url;
    }

    public String getIco() {
        return ico;
    }

    public String getMaxico() {
        return maxico;
    }

    public String getPicture() {
        return picture;
    }

    public String getChuangdifengbu() {
        return chuangdifengbu;
    }

    public String getChangguansheshi() {
        return changguansheshi;
    }

    public String getChuangguanfuwu() {
        return chuangguanfuwu;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getPrice() {
        return price;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Named getGetdistance because the field itself is getdistance.
     */
    public double getGetdistance() {
        return getdistance;
    }

    public String getPassengerflow() {
        return passengerflow;
    }

    public String getYuyueamount() {
        return yuyueamount;
    }

    /**
     * This is the only setter, so yuyueamount is the one value that can be changed locally after
     * parsing.
     */
    public void setYuyueamount(String yuyueamount) {
        this.yuyueamount = yuyueamount;
    }

    public String getTodayfitness() {
        return todayfitness;
    }

    public String getYearfitness() {
        return yearfitness;
    }

    public String getThismonthaverage() {
        return thismonthaverage;
    }

    public String getThismonthmax() {
        return thismonthmax;
    }

    public String getDaymax() {
        return daymax;
    }

    public String getGalleryful() {
        return galleryful;
    }

    public String getOpeninghours() {
        return openinghours;
    }

    public String getOpenstandard() {
        return openstandard;
    }

    public String getPhysiquetest() {
        return physiquetest;
    }

    public String getSkilltraining() {
        return skilltraining;
    }

    public String getSportsactivitiesamount() {
        return sportsactivitiesamount;
    }

    public String getSportsactivitiesapplyamount() {
        return sportsactivitiesapplyamount;
    }

    public String getSportslecture() {
        return sportslecture;
    }
}
