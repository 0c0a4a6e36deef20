// Stand-in for AMap's Marker (com.amap.api.maps): a marker on the map, with an object the caller attaches.
package com.amap.api.maps.model;

import android.view.View;

public class Marker {
    private final MarkerOptions options;
    private final View mapView;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options, View mapView) {
        this.options = options;
        this.mapView = mapView;
    }

    public void setObject(Object object) { this.object = object; }
    public Object getObject() { return object; }
    public LatLng getPosition() { return options.getPosition(); }
    public BitmapDescriptor getIcon() { return options.getIcon(); }
    public boolean isRemoved() { return removed; }

    public void remove() {
        // Only flags the marker, unlike AMap's Marker, which removes it from the map.
        removed = true;
        mapView.invalidate();
    }
}
