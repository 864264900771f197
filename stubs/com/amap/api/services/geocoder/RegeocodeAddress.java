package com.amap.api.services.geocoder;

import android.location.Address;

/**
 * Stand-in for the map SDK's reverse-geocoded address, read from an Android Address: the
 * building is its premises, the neighbourhood its sub-locality, the formatted address its
 * address lines joined.
 */
public class RegeocodeAddress {
    private final String building;
    private final String neighborhood;
    private final String formatAddress;

    public RegeocodeAddress(Address address) {
        building = address.getPremises();
        neighborhood = address.getSubLocality();
        StringBuilder lines = new StringBuilder();
        // The lines are joined with no separator, whereas the map SDK returns its formatted
        // address whole from its service.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.append(address.getAddressLine(i));
        }
        formatAddress = lines.toString();
    }

    public String getBuilding() {
        return building;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
