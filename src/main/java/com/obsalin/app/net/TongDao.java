/*
 * List entry with a device id, title and url; Gson reads the key deviceid, not the getter name.
 */
package com.obsalin.app.net;

public class TongDao {
    private String deviceid;
    private String title;
    private String url;

    public String getDeviceId() {
        return deviceid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
