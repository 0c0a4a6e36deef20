// Stand-in for the Ezviz open SDK's EZDeviceInfo (com.videogo): a device of the account and its cameras.
package com.videogo.openapi.bean;

import java.util.List;

public class EZDeviceInfo {
    private final String deviceSerial;
    private final List<EZCameraInfo> cameraInfoList;

    public EZDeviceInfo(String deviceSerial, List<EZCameraInfo> cameraInfoList) {
        this.deviceSerial = deviceSerial;
        this.cameraInfoList = cameraInfoList;
    }

    public String getDeviceSerial() { return deviceSerial; }
    public List<EZCameraInfo> getCameraInfoList() { return cameraInfoList; }
    public int getCameraNum() { return cameraInfoList.size(); }
}
