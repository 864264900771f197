/*
 * Takes the first location fix for the tougao screen. It stores the coordinates on the activity,
 * then starts an AMap reverse geocode search whose result RegeocodeResultListener turns into the
 * activity's address.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dormevio.zhiyue.android.utils.LocationHelper.LocationListener;

class TougaoLocationListener implements LocationListener {
    final HelpTougaoActivity activity;

    TougaoLocationListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Locating stops on the first fix, so each locating run leads to at most one reverse
        // geocode request from this listener.
        activity.locationManager.stopLocating();

        // Coordinates are stored as latitude, then a comma, then longitude. For example, latitude
        // 31.2 and longitude 121.5 give the string "31.2,121.5".
        activity.coordinates = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
        GeocodeSearch search = new GeocodeSearch(activity);
        search.setOnGeocodeSearchListener(new RegeocodeResultListener(this));
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 100, "autonavi");
        // The search runs asynchronously, so the activity's address is filled in later by
        // RegeocodeResultListener and not before this method returns.
        search.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
