/*
 * Stand-in for the AMap search SDK (not served): a latitude and longitude, written "lat,lon".
 */
package com.amap.api.services.core;

/**
 * Has no getLatitude or getLongitude, unlike the SDK's point.
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
