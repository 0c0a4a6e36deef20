/*
 * Holds the server's detail record for an activity order, filled from the activity_order detail
 * request in Dindaninfoact6Activity. Every field is kept as a String, including coordinates and
 * counts, and the screen converts or splits them itself. Photo fields hold file names that are
 * appended to the upfile URL path.
 */
package com.obsalin.app.stadiumslease.activity.actdindaninfo;

import com.obsalin.app.net.BaseMeassage;

public class Act6OrderInfo extends BaseMeassage {

    private String changdiname;//场地名

    /**
     * Parsed with Double.valueOf by the detail screen, so it must be numeric whenever it and lat
     * are both non-null.
     */
    private String lng;//经度

    private String lat;//纬度

    /**
     * Read as entries separated by "|", each entry a pair separated by a comma, such as "a,1|b,2",
     * giving two list rows.
     */
    private String activityname;//活动内容

    /**
     * Shown as text exactly as received, with no number parsing.
     */
    private String activitynumber;//活动人数
    private String doorinformationphoto;

    private String siteappearancephoto;

    /**
     * A comma-separated list of file names. The first name fills one image and the second, if
     * there is one, fills another. Any further names are ignored.
     */
    private String internalsitephoto;//场地内部两张

    private String addr;//场地地址

    private String workunit;//单位名

    public String getChangdiname() {
        return changdiname;
    }

    public void setChangdiname(String changdiname) {
        this.changdiname = changdiname;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getActivitynumber() {
        return activitynumber;
    }

    public void setActivitynumber(String activitynumber) {
        this.activitynumber = activitynumber;
    }

    public String getDoorinformationphoto() {
        return doorinformationphoto;
    }

    public void setDoorinformationphoto(String doorinformationphoto) {
        this.doorinformationphoto = doorinformationphoto;
    }

    public String getSiteappearancephoto() {
        return siteappearancephoto;
    }

    public void setSiteappearancephoto(String siteappearancephoto) {
        this.siteappearancephoto = siteappearancephoto;
    }

    public String getInternalsitephoto() {
        return internalsitephoto;
    }

    public void setInternalsitephoto(String internalsitephoto) {
        this.internalsitephoto = internalsitephoto;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getWorkunit() {
        return workunit;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }
}
