/*
 * List response of TongDao entries with a row count, read from the JSON key data.
 */
package com.obsalin.app.net;

import java.util.ArrayList;
import java.util.List;

public class TongDaoData extends BaseMeassage {
    private String rowcount;
    private List<TongDao> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * When data was absent, this stores an empty list, so callers never see null and added items
     * are kept.
     */
    public List<TongDao> getList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setList(List<TongDao> data) {
        this.data = data;
    }
}
