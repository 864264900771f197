/*
 * Registers one system location listener with every enabled provider. That listener wraps each fix
 * as an AMapLocation and forwards provider events to the caller's listener. Call startLocating
 * first and stopLocating to end all updates; the same systemListener instance ties both calls
 * together.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

/**
 * Locates the user through Android's LocationManager (GPS and network) and hands each fix to its
 * listener as a map SDK location, until stopLocating().
 */
public class LocationHelper {
    public interface LocationListener {
        void onLocationChanged(AMapLocation location);

        void onStatusChanged(String provider, int status, Bundle extras);

        void onProviderEnabled(String provider);

        void onProviderDisabled(String provider);
    }

    private final LocationManager manager;
    private final LocationListener listener;
    /**
     * A single instance is registered for every provider so removeUpdates can cancel them all at
     * once.
     */
    private final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Each fix from any provider is passed on, so the listener may hear GPS and network
            // fixes mixed together.
            listener.onLocationChanged(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
        }
    };

    public LocationHelper(Context context, LocationListener listener) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    public boolean startLocating() {
        boolean started = false;
        // Both providers are tried in turn; each one that is enabled gets its own request.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    // At most one update per 1000 ms, with no minimum distance. Callbacks run on
                    // the main looper, whatever thread started this.
                    manager.requestLocationUpdates(provider, 1000, 0, systemListener, Looper.getMainLooper());
                    started = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
            }
        }
        return started;
    }

    public void stopLocating() {
        // Cancels updates from every provider that was registered with this listener.
        manager.removeUpdates(systemListener);
    }
}
