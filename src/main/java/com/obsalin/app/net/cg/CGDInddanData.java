/*
 * List response of CGDinddanitem entries with a row count, parsed from the JSON key data.
 */
package com.obsalin.app.net.cg;

import com.obsalin.app.net.BaseMeassage;
import java.util.ArrayList;
import java.util.List;

public class CGDInddanData extends BaseMeassage {
    private String rowcount;
    private List<CGDinddanitem> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * When the key was missing, this creates and keeps an empty list, so callers never get null
     * and additions persist.
     */
    public List<CGDinddanitem> getList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setList(List<CGDinddanitem> data) {
        this.data = data;
    }
}
