/*
 * Response that adds only a rowcount string to rsscode and msg.
 */
package com.obsalin.app.net.act;

import com.obsalin.app.net.BaseMeassage;

public class ACTApplyData extends BaseMeassage {
    private String rowcount;

    public String getRowcount() {
        return rowcount;
    }
}
