/*
 * Response body for the advert request in NetHome: it extends BaseMeassage and keeps a row count
 * as text plus a BananBean list. NetHome reports a null list as an error.
 */
package com.obsalin.app.net.home;

import com.obsalin.app.net.BaseMeassage;

import java.util.List;

public class NetData extends BaseMeassage {
    private String rowcount;
    private List<BananBean> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    public List<BananBean> getList() {
        return data;
    }

    public void setList(List<BananBean> data) {
        this.data = data;
    }
}
