/*
 * Version-check response with a download url, a version string and remark text, on top of rsscode
 * and msg.
 */
package com.obsalin.app.net;

public class DownLoadApk extends BaseMeassage {
    private String url;
    private String version;
    private String remark;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }
}
