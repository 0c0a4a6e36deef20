/* Stand-in for AMap's location SDK (com.amap.api.location): a fix, or an error code (0 = a fix). */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 satellite fix, 2 any other source */
    public int getLocationType() {
        // Every non-satellite fix gives 2 here; the real SDK reports other types too.
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 2;
    }
}
