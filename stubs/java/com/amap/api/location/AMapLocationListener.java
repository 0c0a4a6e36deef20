/* Stand-in for AMap's location SDK (com.amap.api.location), whose client needs AMap's servers and gives no fix here:
 * the listener the client reports each fix to. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
