/*
 * Filter option with a display title, a selection flag and an optional value.
 */
package com.obsalin.app.net;

/**
 * 筛选项
 */
public class SelectStringItem {
    private String titer;
    private boolean select;
    private String value;

    /**
     * Leaves value null; only the three-argument constructor sets it.
     */
    public SelectStringItem(String titer, boolean select) {
        this.titer = titer;
        this.select = select;
    }

    public SelectStringItem(String titer, boolean select, String value) {
        this(titer, select);
        this.value = value;
    }

    public String getTiter() {
        return titer;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only the flag can change, so a list of items can be toggled in place while the titles stay
     * fixed.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
