package com.amap.api.services.geocoder;

/**
 * Stand-in for the map SDK's forward-geocoding result; the app never asks for one.
 */
public class GeocodeResult {
}
