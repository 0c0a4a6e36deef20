/*
 * Read-only news item with an icon, picture, time, source, title, summary and link. It has no
 * setters, so only reflection-based filling, such as a JSON parser, can set its fields.
 */
package com.obsalin.app.net.home;

public class ZiXUN {
    private String ico;
    private String picture;
    private String shijian;
    private String source;
    private String summary;
    private String title;
    private String url;

    public String getIco() {
        return ico;
    }

    public String getPicture() {
        return picture;
    }

    public String getShijian() {
        return shijian;
    }

    public String getSource() {
        return source;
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
}
