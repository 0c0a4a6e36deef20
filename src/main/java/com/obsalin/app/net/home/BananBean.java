/*
 * Read-only item with an icon, related id, title, summary, link and view count. It has no setters,
 * so only reflection-based filling can set it.
 */
package com.obsalin.app.net.home;

public class BananBean {
    private String ico;
    private String relationid;
    private String summary;
    private String title;
    private String url;
    /**
     * The view count is kept as text, under this exact spelling.
     */
    private String viewamout;

    public String getIco() {
        return ico;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getViewamout() {
        return viewamout;
    }
}
