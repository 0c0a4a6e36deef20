/*
 * Paged response that holds Cityitem entries and a row count.
 */
package com.obsalin.app.net;

import java.util.ArrayList;
import java.util.List;

public class CityData extends BaseMeassage {
    /**
     * Kept as the text the server sent, so a caller must parse it before numeric use.
     */
    private String rowcount;
    private List<Cityitem> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * When the JSON had no data key, this creates an empty list and keeps it, so callers never get
     * null and added items stay.
     */
    public List<Cityitem> getList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setList(List<Cityitem> data) {
        this.data = data;
    }
}
