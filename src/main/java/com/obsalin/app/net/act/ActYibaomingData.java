/*
 * List response of ActYIBaoming records with a row count, parsed from the JSON key data.
 */
package com.obsalin.app.net.act;

import com.obsalin.app.net.BaseMeassage;
import java.util.ArrayList;
import java.util.List;

public class ActYibaomingData extends BaseMeassage {
    private String rowcount;
    private List<ActYIBaoming> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * When data was absent, this stores an empty list, so callers can iterate without a null
     * check.
     */
    public List<ActYIBaoming> getList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setList(List<ActYIBaoming> data) {
        this.data = data;
    }
}
