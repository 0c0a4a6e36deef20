/*
 * Booking order filled on the device through setters. It holds a list of chosen ChangDiInfo
 * entries alongside id, time, type and contact strings.
 */
package com.obsalin.app.net.cg;

import java.io.Serializable;
import java.util.List;

/**
 * 场地预订单（本地生成）
 */
public class ChangDIOreder implements Serializable {
    private String cgid;
    /**
     * setIds stores the caller's list itself, so later changes to that list show through getIds.
     */
    private List<ChangDiInfo> ids;
    private String startdt;
    private String enddt;
    private String typeid;
    private String realname;
    private String phone;

    public String getCgid() {
        return cgid;
    }

    public void setCgid(String cgid) {
        this.cgid = cgid;
    }

    public List<ChangDiInfo> getIds() {
        return ids;
    }

    public void setIds(List<ChangDiInfo> ids) {
        this.ids = ids;
    }

    public String getStartdt() {
        return startdt;
    }

    public void setStartdt(String startdt) {
        this.startdt = startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public void setEnddt(String enddt) {
        this.enddt = enddt;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * This class must stay Serializable. Serializing the order also writes every entry in ids, and
     * an entry that is not serializable would make that fail with NotSerializableException.
     */
    public static class ChangDiInfo implements Serializable {
        private String id;
        private String title;
        /**
         * Kept as text, so any total must be computed by parsing it.
         */
        private String prices;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }
    }
}
