/*
 * Response holder extending BaseMeassage, with a row count kept as text and a list of PinglunInfo
 * items, read and replaced through getList and setList.
 */
package com.obsalin.app.net.pinglun;

import com.obsalin.app.net.BaseMeassage;

import java.util.List;

public class PinglUNData extends BaseMeassage {
    private String rowcount;
    private List<PinglunInfo> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    public List<PinglunInfo> getList() {
        return data;
    }

    public void setList(List<PinglunInfo> data) {
        this.data = data;
    }
}
