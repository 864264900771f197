package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the map SDK's location fix: a plain Android Location, as delivered by the
 * LocationManager that the app's location helpers hand on to.
 */
public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }
}
