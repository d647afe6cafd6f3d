/*
 * Stand-in for the AMap search SDK (not served): the places found for a query.
 */
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    /**
     * The query is dropped here; the SDK's result keeps it.
     */
    public GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
