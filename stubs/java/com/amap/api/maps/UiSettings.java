// Stand-in for AMap's UiSettings (com.amap.api.maps): the map's controls; only the my-location button is used.
package com.amap.api.maps;

import android.view.View;

public class UiSettings {
    private final View mapView;
    boolean myLocationButtonEnabled;

    UiSettings(View mapView) { this.mapView = mapView; }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        mapView.invalidate();
    }
}
