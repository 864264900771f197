/*
 * Registers one RegionFixListener with the first usable provider, network before GPS, and that
 * listener stops the locator on its first fix. stop only removes updates while fixListener is set
 * and then clears it, so a second call does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

/**
 * Finds where the user is for the region list through Android's LocationManager (network, then
 * GPS): the listener hears the start, then the first fix, or the failure when no provider may be
 * asked.
 */
public class RegionLocator {
    public interface LocateListener {
        void onLocateStart();

        void onLocateFailed();

        void onLocated(AMapLocation aMapLocation);
    }

    final LocationManager locationManager;
    RegionFixListener fixListener;

    public RegionLocator(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void locate(LocateListener listener) {
        // Cancels any earlier request, so at most one fix listener is registered by this locator.
        stop();
        listener.onLocateStart();
        fixListener = new RegionFixListener(this, listener);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // Zero time and zero distance ask for updates as often as the provider gives
                    // them. Updates are delivered on the main thread.
                    locationManager.requestLocationUpdates(provider, 0, 0, fixListener, Looper.getMainLooper());
                    return;
                }
            } catch (SecurityException | IllegalArgumentException e) {
            }
        }
        // This is reached only when no provider was enabled or every request threw. fixListener is
        // still set at this point.
        listener.onLocateFailed();
    }

    public void stop() {
        if (fixListener != null) {
            locationManager.removeUpdates(fixListener);
            fixListener = null;
        }
    }
}
