// Stand-in for AMap's AMap (com.amap.api.maps): the map's camera, markers, marker clicks and my-location switch, shown by MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<Marker>();
    LatLng target = new LatLng(39.9, 116.4);
    float zoom = 10;
    boolean myLocationEnabled;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
        uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) zoom = Math.max(3, Math.min(20, update.zoom));
        if (update.target != null) target = update.target;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers whose position is inside the view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> list = new ArrayList<Marker>();
        for (Marker m : markers) {
            if (m.isRemoved()) continue;
            float[] p = view.toScreen(m.getPosition());
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= view.getWidth() && p[1] <= view.getHeight()) list.add(m);
        }
        return list;
    }

    /**
     * In AMap this reloads the map itself; this stub only drops markers that were already removed
     * and redraws the view.
     */
    public void reloadMap() {
        for (int i = markers.size() - 1; i >= 0; i--) if (markers.get(i).isRemoved()) markers.remove(i);
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
}
