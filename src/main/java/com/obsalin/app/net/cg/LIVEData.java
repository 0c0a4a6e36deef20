/*
 * Holds a list of LiveInfo entries and a row count, on top of the fields BaseMeassage carries.
 */
package com.obsalin.app.net.cg;

import com.obsalin.app.net.BaseMeassage;
import java.util.ArrayList;
import java.util.List;

public class LIVEData extends BaseMeassage {
    private String rowcount;
    private List<LiveInfo> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    public List<LiveInfo> getList() {
        // Creates an empty list on first access, so callers never get null and items they add stay
        // in this object.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setList(List<LiveInfo> data) {
        this.data = data;
    }
}
