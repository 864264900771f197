/*
 * Handles the result of an AMap reverse geocode search started by TougaoLocationListener. It
 * writes a readable place name into the tougao activity's address field. The name prefers the
 * building, then the neighborhood, then the full formatted address.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class RegeocodeResultListener implements GeocodeSearch.OnGeocodeSearchListener {

    final TougaoLocationListener locationListener;

    RegeocodeResultListener(TougaoLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {

        // Only a result code of 0 with a non-null address is used. Any other outcome leaves the
        // activity's address and addressType exactly as they were.
        if (0 == resultCode && null != regeocodeResult && null != regeocodeResult.getRegeocodeAddress()) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
            // Falls back in order. For example, an empty building with a non-empty neighborhood
            // stores the neighborhood. If both are empty, the formatted address is stored.
            if (TextUtils.isEmpty(address.getBuilding())) {
                String neighbor = address.getNeighborhood();
                if (TextUtils.isEmpty(neighbor)) {
                    locationListener.activity.address = address.getFormatAddress();
                } else {
                    locationListener.activity.address = neighbor;
                }
            } else {
                locationListener.activity.address = regeocodeResult.getRegeocodeAddress().getBuilding();
            }
            // Resets addressType to 0 whenever a reverse-geocoded address has just been stored.
            locationListener.activity.addressType = 0;
        }
    }

    /**
     * Forward geocode results are not used here, since only reverse searches are started with this
     * listener.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

    }
}
