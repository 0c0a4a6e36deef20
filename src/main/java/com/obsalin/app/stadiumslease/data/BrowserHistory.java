/*
 * Holds one stored history entry, an auto-assigned row id and a name, as filled in by
 * BrowserHistoryManager.findAllHistoryBrowser from columns 0 and 1 of a history table.
 */
package com.obsalin.app.stadiumslease.data;

public class BrowserHistory {

    private String historyGoodName;

    private int historyId;

    public String getHistoryGoodName() {
        return historyGoodName;
    }

    public void setHistoryGoodName(String historyGoodName) {
        this.historyGoodName = historyGoodName;
    }

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }


}
