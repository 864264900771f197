/*
 * RegionLocator.locate registers this with LocationManager. The first location update ends
 * locating and is passed on, wrapped as an AMapLocation.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.location.Location;
import android.location.LocationListener;

import com.amap.api.location.AMapLocation;

/**
 * Takes the first fix for the locator: locating stops and the listener hears where the user is.
 */
class RegionFixListener implements LocationListener {
    final RegionLocator locator;
    final RegionLocator.LocateListener listener;

    RegionFixListener(RegionLocator locator, RegionLocator.LocateListener listener) {
        this.locator = locator;
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stopping comes first, so this listener is unregistered and fixListener cleared before
        // the callback runs.
        locator.stop();
        listener.onLocated(new AMapLocation(location));
    }
}
