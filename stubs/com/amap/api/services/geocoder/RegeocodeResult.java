package com.amap.api.services.geocoder;

/**
 * Stand-in for the map SDK's reverse-geocoding result: the address found.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
