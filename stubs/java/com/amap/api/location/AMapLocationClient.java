// Stand-in for AMap's AMapLocationClient (com.amap.api.location), whose fixes need AMap's service and servers: the fix
// comes from Android's LocationManager (GPS if on, else network): its last known location, then its updates, on the
// main thread; a once-only option stops after the first fix. Without location permission it reports error 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliver(new AMapLocation(fix));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            final Location last = manager.getLastKnownLocation(provider);
            manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            if (last != null) main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(new AMapLocation(last));
                }
            });
        } catch (SecurityException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
                }
            });
        }
    }

    private void deliver(AMapLocation location) {
        if (option.isOnceLocation() && location.getErrorCode() == 0) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
