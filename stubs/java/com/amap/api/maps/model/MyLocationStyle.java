// Stand-in for AMap's MyLocationStyle (com.amap.api.maps): settings of the my-location dot (kept; the dot shows the last known fix).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int type;

    /**
     * Stored but never read, unlike AMap.
     */
    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
}
