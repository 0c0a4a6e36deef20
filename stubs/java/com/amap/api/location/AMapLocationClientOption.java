/* Stand-in for AMap's location SDK (com.amap.api.location): how often the client reports. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving }

    private boolean onceLocation;

    /** one mode here: the last fix the device has */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        // Ignores the mode, unlike the AMap SDK, which keeps it.
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
