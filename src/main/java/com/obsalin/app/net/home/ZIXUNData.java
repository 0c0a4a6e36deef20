/*
 * Response body for the article requests in NetHome, shaped like NetData but holding ZiXUN items.
 * A null list from getList makes NetHome report an error.
 */
package com.obsalin.app.net.home;

import com.obsalin.app.net.BaseMeassage;

import java.util.List;

public class ZIXUNData extends BaseMeassage {
    private String rowcount;
    private List<ZiXUN> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    public List<ZiXUN> getList() {
        return data;
    }

    public void setList(List<ZiXUN> data) {
        this.data = data;
    }
}
