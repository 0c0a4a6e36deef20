package com.obsalin.app.net.pinglun;

import com.obsalin.app.net.BaseMeassage;

import java.util.List;

public class PinglUNData extends BaseMeassage {
    private String rowcount;
    private List<PinglunInfo> data;

    public String getFadsfs() {
        return rowcount;
    }

    public void setFadsfs(String rowcount) {
        this.rowcount = rowcount;
    }

    public List<PinglunInfo> getList() {
        return data;
    }

    public void setList(List<PinglunInfo> data) {
        this.data = data;
    }
}
