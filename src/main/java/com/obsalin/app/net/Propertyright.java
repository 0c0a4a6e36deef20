/*
 * Content response with icon, matter, summary, title and url strings. Gson fills each from the key
 * of the same name and leaves it null when that key is absent.
 */
package com.obsalin.app.net;

public class Propertyright extends BaseMeassage {
    private String ico;
    private String matter;
    private String summary;
    private String title;
    private String url;

    public String getIco() {
        return ico;
    }

    public String getMatter() {
        return matter;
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
