/*
 * List response of ActivityInfo entries with a rowcount string.
 */
package com.obsalin.app.net.act;

import com.obsalin.app.net.BaseMeassage;
import java.util.ArrayList;
import java.util.List;

public class ACTData extends BaseMeassage {
    private String rowcount;
    private List<ActivityInfo> data;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * When the JSON had no data key, this stores a new empty list, so iteration needs no null
     * check and additions persist.
     */
    public List<ActivityInfo> getList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setList(List<ActivityInfo> data) {
        this.data = data;
    }
}
