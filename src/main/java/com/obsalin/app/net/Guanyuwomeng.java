/*
 * Response with icon, matter and summary strings, each null when its key is missing.
 */
package com.obsalin.app.net;

public class Guanyuwomeng extends BaseMeassage {
    private String ico;
    private String matter;
    private String summary;

    public String getIco() {
        return ico;
    }

    public String getMatter() {
        return matter;
    }

    public String getSummary() {
        return summary;
    }
}
