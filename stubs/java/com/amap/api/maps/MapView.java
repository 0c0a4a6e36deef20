// Stand-in for AMap's MapView (com.amap.api.maps): a FrameLayout drawing a plain, tile-less map in Web Mercator: the markers'
// icons, the my-location dot (last known fix) and its button; drag pans, a tap on a marker goes to the click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        AMap m = getMap();
        if (savedInstanceState != null && savedInstanceState.containsKey("map_zoom")) {
            m.zoom = savedInstanceState.getFloat("map_zoom");
            m.target = new LatLng(savedInstanceState.getDouble("map_lat"), savedInstanceState.getDouble("map_lng"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("map_zoom", getMap().zoom);
        outState.putDouble("map_lat", getMap().target.latitude);
        outState.putDouble("map_lng", getMap().target.longitude);
    }

    public void onResume() { invalidate(); }

    /**
     * Does nothing here, unlike AMap's MapView, which pauses map rendering.
     */
    public void onPause() { }

    public void onDestroy() {
        // Only drops the markers and the click listener, unlike AMap's MapView, which releases the
        // whole map.
        getMap().markers.clear();
        getMap().markerClickListener = null;
    }

    private double worldSize() { return 256 * Math.pow(2, getMap().zoom) * density; }

    private double[] world(LatLng p) {
        double s = worldSize(), sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * s, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * s};
    }

    float[] toScreen(LatLng p) {
        double[] w = world(p), c = world(getMap().target);
        return new float[]{(float) (w[0] - c[0] + getWidth() / 2.0), (float) (w[1] - c[1] + getHeight() / 2.0)};
    }

    private LatLng fromWorld(double x, double y) {
        double s = worldSize();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / s)))), x / s * 360 - 180);
    }

    private Location lastFix() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null; // no location permission: no dot
        }
        return best;
    }

    private float[] buttonCenter() { return new float[]{getWidth() - 32 * density, getHeight() - 32 * density}; }

    @Override
    protected void onDraw(Canvas canvas) {
        AMap m = getMap();
        // A plain fill with no map tiles, unlike AMap's MapView, which draws downloaded map tiles.
        canvas.drawColor(Color.rgb(242, 239, 233));
        for (Marker marker : m.markers) {
            if (marker.isRemoved() || marker.getPosition() == null) continue;
            float[] p = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1] - 8 * density, 8 * density, paint);
            }
        }
        if (!m.myLocationEnabled) return;
        // The dot takes the newest last-known fix from Android's LocationManager, rather than a
        // fix from AMap's own location service.
        Location fix = lastFix();
        if (fix != null) {
            float[] p = toScreen(new LatLng(fix.getLatitude(), fix.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 8 * density, paint);
            paint.setColor(Color.rgb(30, 120, 240));
            canvas.drawCircle(p[0], p[1], 6 * density, paint);
        }
        if (m.getUiSettings().myLocationButtonEnabled) {
            float[] b = buttonCenter();
            paint.setColor(Color.WHITE);
            canvas.drawCircle(b[0], b[1], 20 * density, paint);
            paint.setColor(Color.rgb(30, 120, 240));
            canvas.drawCircle(b[0], b[1], 5 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only one-finger drag and tap are handled here, with no pinch zoom, rotation or fling,
        // unlike AMap's MapView.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                if (dragging) {
                    double[] c = world(getMap().target);
                    getMap().target = fromWorld(c[0] - (e.getX() - lastX), c[1] - (e.getY() - lastY));
                    invalidate();
                }
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) tap(e.getX(), e.getY());
                return true;
        }
        return super.onTouchEvent(e);
    }

    private void tap(float x, float y) {
        AMap m = getMap();
        if (m.myLocationEnabled && m.getUiSettings().myLocationButtonEnabled) {
            float[] b = buttonCenter();
            Location fix = lastFix();
            if (Math.hypot(x - b[0], y - b[1]) <= 20 * density && fix != null) {
                m.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
                return;
            }
        }
        // The marker drawn last is on top, so it is hit first.
        for (int i = m.markers.size() - 1; i >= 0; i--) {
            Marker marker = m.markers.get(i);
            if (marker.isRemoved() || marker.getPosition() == null) continue;
            float[] p = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            float w = icon == null ? 16 * density : icon.getWidth(), h = icon == null ? 16 * density : icon.getHeight();
            if (x >= p[0] - w / 2 && x <= p[0] + w / 2 && y >= p[1] - h && y <= p[1]) {
                // A listener returning false leaves the default: the camera centres on the marker.
                if (m.markerClickListener == null || !m.markerClickListener.onMarkerClick(marker)) {
                    m.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                }
                return;
            }
        }
    }
}
